/*
 * Shows one membership card with its name, price and a descriptive web page in an embedded
 * WebView, all driven by the Intent extras that the card list supplies. The page URL comes from
 * the htmlUrl extra. For module types "1" and "2" a per-module default page replaces it when it is
 * null or empty. On buy, module "1" goes straight to bulk purchase. Any other module first asks
 * the server whether the user already holds usufruct, then opens either a member-information form
 * or a notice dialog that leads to the purchase screen. Every screen started here uses request
 * code 1001, and a result carrying isFinish is passed further up with its goType before this
 * activity closes.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.common.haveusufruct.HaveUsufructRequestModel;
import com.galsarex.olympic.model.common.haveusufruct.HaveUsufructReturnModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.request.common.HaveUsufructRequest;
import com.galsarex.olympic.view.dialog.ConfirmDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会员卡详情界面
 */

public class MembershipCardDetailsActivity extends BaseActivity {

    /**
     * These package-private fields are assigned directly by
     * MembershipCardDetailsActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.web_view_membership_card_details)
    WebView webView;
    @BindView(R.id.tv_membership_card_details_price)
    TextView tvPrice;
    @BindView(R.id.tv_membership_card_details_selling_price)
    TextView sellingPrice;

    /**
     * Overwritten in onCreate by the htmlUrl extra, which can be null when the extra is absent;
     * only the module "1" and "2" branches replace null or empty with a default.
     */
    private String htmlUrl = "";
    /**
     * Becomes the message of the notice dialog in the usufruct "1" branch; it is null if the
     * launching Intent did not carry it.
     */
    private String purchaseNotice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after this call, so they must already be attached by the
        // time it returns.
        setContentView(R.layout.activity_membership_card_details);
        getIntent().getStringExtra("cardId");
        String cardName = getIntent().getStringExtra("cardName");
        tvTitle.setText(cardName);
        String moduleType = getIntent().getStringExtra("moduleType");
        // The price extra is a plain string joined to the unit resource, so "199" followed by the
        // unit shows as one text, with no number formatting.
        tvPrice.setText(getIntent().getStringExtra("price") + getApplication().getResources().getString(R.string.price_company));
        htmlUrl = getIntent().getStringExtra("htmlUrl");
        purchaseNotice = getIntent().getStringExtra("purchaseNotice");

        // Module "1" shows the selling-price label with the price, and module "2" hides the price
        // behind a participation slogan. Modules "3" and any other value keep the layout defaults
        // and the URL exactly as passed.
        switch (moduleType) {
            case "1":
                sellingPrice.setText(getResources().getString(R.string.selling_price));
                tvPrice.setVisibility(View.VISIBLE);
                if (htmlUrl == null || htmlUrl.isEmpty()) {
                    htmlUrl = "http://www.venue.example/fit/aproject_b1.htm";
                }
                break;
            case "2":
                sellingPrice.setText(getResources().getString(R.string.wonderful_movement_waiting_for_you_to_participate));
                tvPrice.setVisibility(View.GONE);
                if (htmlUrl == null || htmlUrl.isEmpty()) {
                    htmlUrl = "http://www.venue.example/fit/aproject_b934.htm";
                }
                break;
            case "3":
                break;
            default:
                break;
        }

        // This must run after the switch so that the default URL chosen above is the one loaded.
        initWebView();
    }


    @OnClick(R.id.iv_membership_card_details_buy_online)
    public void buyOnline(View view) {
        // The module type is read again from the Intent rather than kept from onCreate; the same
        // "1" test decides between the direct bulk-purchase path and the usufruct check.
        if (getIntent().getStringExtra("moduleType").equals("1")) {
            Intent intent = new Intent(MembershipCardDetailsActivity.this, BulkPurchaseActivity.class);
            intent.putExtra("cardId", getIntent().getStringExtra("cardId"));
            intent.putExtra("cardName", getIntent().getStringExtra("cardName"));
            intent.putExtra("cardCode", getIntent().getStringExtra("cardCode"));
            intent.putExtra("price", getIntent().getStringExtra("price"));
            intent.putExtra("orgCode", getIntent().getStringExtra("orgCode"));
            intent.putExtra("goodId", getIntent().getStringExtra("goodId"));
            intent.putExtra("goodType", getIntent().getStringExtra("goodType"));
            // Request code 1001 routes the outcome to onActivityResult, which closes this screen
            // when the purchase flow reports isFinish.
            startActivityForResult(intent, 1001);
        } else {
            checkUsufruct();
        }
    }

    /**
     * The request carries the stored user's id, this card's id and the fixed type "2". The
     * response is handled asynchronously in the callback, so the method returns before any screen
     * opens.
     */
    public void checkUsufruct() {
        LoginModel loginModel = LoginModel.first(LoginModel.class);
        Call<HaveUsufructReturnModel> haveUsufructCall = dataManager.createService(HaveUsufructRequest.class).haveUsufruct(new HaveUsufructRequestModel(loginModel.getUserId(),
                getIntent().getStringExtra("cardId"), "2"));
        haveUsufructCall.enqueue(new Callback<HaveUsufructReturnModel>() {
            @Override
            public void onResponse(Call<HaveUsufructReturnModel> call, Response<HaveUsufructReturnModel> response) {
                // A null body or null header ends the handling silently. Only retStatus "0" counts
                // as success, and any other status shows the server's retMessage as a toast.
                final HaveUsufructReturnModel model = response.body();
                if (model != null) {
                    HeaderModel header = model.getHeader();
                    if (header != null) {
                        String retStatus = header.getRetStatus();
                        if (retStatus != null && "0".equals(retStatus)) {
                            if (model.getBody() != null) {
                                String haveUsufruct = model.getBody().getHaveUsufruct();
                                // The value "0" opens the member-information form and "1" opens
                                // the notice dialog; any other value does nothing.
                                if (haveUsufruct.equals("0")) {
                                    // Unlike the bulk-purchase path, this path forwards neither
                                    // price nor goodType.
                                    Intent intent = new Intent(MembershipCardDetailsActivity.this, MemberInformationActivity.class);
                                    intent.putExtra("cardId", getIntent().getStringExtra("cardId"));
                                    intent.putExtra("goodId", getIntent().getStringExtra("goodId"));
                                    intent.putExtra("orgCode", getIntent().getStringExtra("orgCode"));
                                    intent.putExtra("cardCode", getIntent().getStringExtra("cardCode"));
                                    intent.putExtra("cardName", getIntent().getStringExtra("cardName"));
                                    startActivityForResult(intent, 1001);
                                } else if (haveUsufruct.equals("1")) {
                                    // The dialog is titled with the booking and cancellation
                                    // notice and shows purchaseNotice. Only the button named
                                    // "confirm_btn" moves on to buying.
                                    ConfirmDialog confirmDialog = new ConfirmDialog(MembershipCardDetailsActivity.this,
                                            R.style.dialog_exit, "预订退订须知", purchaseNotice, new ConfirmDialog.ButtonClickListener() {
                                        @Override
                                        public void onButtonClick(String name) {
                                            if ("confirm_btn".equals(name)) {
                                                // The Intent is built from the application context,
                                                // but it is started through this activity, so the
                                                // 1001 result still comes back here.
                                                Intent intent = new Intent(getApplication(), MembershipCardToBuyGoodsActivity.class);
                                                intent.putExtra("cardId", getIntent().getStringExtra("cardId"));
                                                intent.putExtra("goodId", getIntent().getStringExtra("goodId"));
                                                intent.putExtra("orgCode", getIntent().getStringExtra("orgCode"));
                                                intent.putExtra("cardCode", getIntent().getStringExtra("cardCode"));
                                                intent.putExtra("cardName", getIntent().getStringExtra("cardName"));
                                                startActivityForResult(intent, 1001);
                                            }
                                        }
                                    });
                                    // The params are read and written back unchanged; the only
                                    // effect is centring the dialog.
                                    Window dialogWindow = confirmDialog.getWindow();
                                    WindowManager.LayoutParams params = dialogWindow.getAttributes();
                                    dialogWindow.setGravity(Gravity.CENTER);
                                    dialogWindow.setAttributes(params);
                                    // Touching outside or pressing back closes the dialog without
                                    // starting the purchase.
                                    confirmDialog.setCanceledOnTouchOutside(true);
                                    confirmDialog.setCancelable(true);
                                    confirmDialog.show();
                                }
                            }
                        } else {
                            Toast.makeText(MembershipCardDetailsActivity.this, header.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HaveUsufructReturnModel> call, Throwable t) {
                // A transport failure only shows a generic retry toast, and the user can tap buy
                // again.
                Toast.makeText(MembershipCardDetailsActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only request 1001 answered with result 1001 and isFinish true closes this screen. goType,
     * defaulting to -1, is copied onto this activity's own launch Intent and returned as result
     * 1001, so the list screen's identical handler closes in turn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == 1001) {
                    if (data != null) {
                        boolean isFinish = data.getBooleanExtra("isFinish", false);
                        if (isFinish) {
                            Intent intent = getIntent();
                            intent.putExtra("goType", data.getIntExtra("goType", -1));
                            intent.putExtra("isFinish", true);
                            setResult(1001, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * JavaScript and DOM storage are enabled so the card's web page can run its scripts.
     */
    public void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();
        // Wide viewport together with overview mode fits the whole page width to the screen at
        // first load, and zoom remains available.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // GBK is used only for pages that declare no charset of their own.
        webSettings.setDefaultTextEncodingName("gbk");
        webView.loadUrl(htmlUrl);
        // Every link is loaded into this same WebView and true is returned, so navigation stays
        // inside the screen and builds the history that onKeyDown walks back through.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history, and the activity closes only when no
        // earlier page remains.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
