/*
 * Lets a user top up a card either by picking a package from a grid or by typing an amount, then
 * creates an order on the server and opens the payment-type screen. The card type from the intent
 * picks the mode: types "3" and "4" hide the amount field and load a package list through
 * queryListener, while "1" and "2" show the field and ask the server for a quote each time its
 * text changes. Both lookups store orgCode, which is sent with the order and passed to the payment
 * screen. submit builds the order from either selectedConditions or receivableMoney, and a finish
 * result from the payment screen is passed back to this screen's caller before it closes.
 */
package com.galsarex.olympic.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.adapter.ticketsale.MemberCardRechargeAdapter;
import com.galsarex.olympic.ticketsale.MemberCardRechargeApi;
import com.galsarex.olympic.ticketsale.QueryRechargeMoneyApi;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.ticketsale.cardrecharge.MemberCardRechargeBodyModel;
import com.galsarex.olympic.model.ticketsale.cardrecharge.MemberCardRechargeRequestModel;
import com.galsarex.olympic.model.ticketsale.queryrechargemoney.ConditionModel;
import com.galsarex.olympic.model.ticketsale.queryrechargemoney.QueryRechargeMoneyBodyModel;
import com.galsarex.olympic.model.ticketsale.queryrechargemoney.QueryRechargeMoneyRequestModel;
import com.galsarex.olympic.model.ticketsale.queryrechargemoney.QueryRechargeMoneyReturnModel;
import com.galsarex.olympic.request.ticketsale.QueryRechargeMoneyRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

public class MembershipCardRechargeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.tv_membership_card_recharge_names)
    TextView tvRechargeItems;
    @BindView(R.id.tv_membership_card_recharge_number)
    TextView tvRechargeCard;
    @BindView(R.id.recharge_amount)
    EditText rechargeAmount;
    @BindView(R.id.recharge_amount_line)
    TextView rechargeAmountLine;
    @BindView(R.id.tv_membership_card_to_card_amount)
    TextView toCardAmountLabel;
    @BindView(R.id.to_card_amount)
    TextView toCardAmount;
    @BindView(R.id.tv_membership_card_recharge_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.gv_membership_card_recharge_price)
    GridView gvRechargePrice;
    /**
     * Server-quoted amount to charge for the typed value; set only by a successful by-amount
     * lookup and sent as the order amount for types "1" and "2".
     */
    private String receivableMoney;
    /**
     * The typed amount that receivableMoney was calculated for.
     */
    private String receivableAmount;
    /**
     * Created in showConditionGrid; it stays null for types "1" and "2", where the grid is never
     * filled.
     */
    private MemberCardRechargeAdapter adapter;
    private String cardType;
    private String cardId;
    private String cardName;
    /**
     * Organisation code from the latest lookup of either kind that returned a body; null until
     * then, and passed unchanged into the order and to the payment screen.
     */
    private String orgCode;
    //单套商品数据
    private List<ConditionModel> selectedConditions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card_recharge);
        // The card type picks both the title and which input mode is shown; a value outside "1" to
        // "4" leaves the layout's default visibility and starts no lookup.
        cardType = getIntent().getStringExtra("cardType");
        // 判断跳转是否是“续费”提示语的修改
        if ("4".equals(cardType)) {
            tvTitle.setText(getString(R.string.membership_card_renewal));
        } else {
            tvTitle.setText(getString(R.string.membership_card_recharge));
        }
        cardId = getIntent().getStringExtra("cardId");
        cardName = getIntent().getStringExtra("cardName");
        tvRechargeItems.setText(cardName);
        tvRechargeCard.setText(cardId);
        // For the package modes the lookup is sent with only the card id and a null amount; the
        // reply goes to queryListener, which builds the grid.
        if ("3".equals(cardType) || "4".equals(cardType)) {
            rechargeAmount.setVisibility(View.INVISIBLE);
            rechargeAmountLine.setVisibility(View.INVISIBLE);
            toCardAmountLabel.setVisibility(View.GONE);
            toCardAmount.setVisibility(View.GONE);
            gvRechargePrice.setVisibility(View.VISIBLE);
            //获取套餐列表
            queryRechargeMoneyRequest(new QueryRechargeMoneyRequestModel(cardId, null));
        } else if ("1".equals(cardType) || "2".equals(cardType)) {
            rechargeAmount.setVisibility(View.VISIBLE);
            rechargeAmountLine.setVisibility(View.VISIBLE);
            toCardAmountLabel.setVisibility(View.VISIBLE);
            toCardAmount.setVisibility(View.VISIBLE);
            gvRechargePrice.setVisibility(View.GONE);
        }
    }

    //充值金额真实发生改变的时候，触发
    @OnTextChanged(value = R.id.recharge_amount,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text, int start, int before,
                       int count) {
        // Reads the field directly rather than the callback's text. Empty input clears the to-card
        // amount and shows a zero total without a server call; any other text starts a new
        // by-amount lookup on every change.
        String money = rechargeAmount.getText().toString();
        if (money.isEmpty()) {
            toCardAmount.setText("");
            tvTotalPrice.setText(getResources().getString(R.string.total) + "0" + getResources().getString(R.string.price_company));
        } else {
            queryRechargeMoneyByAmount();
        }

    }

    @OnClick(R.id.back)
        public void back(View view){
        finish();
    }

    /**
     * 提交充值订单
     */
    @OnClick(R.id.iv_membership_card_recharge_submit_order)
    public void submit(View view) {
        //获取确认当前Login的用户
        LoginModel loginModel = LoginModel.first(LoginModel.class);
        // For package modes the single entry in selectedConditions supplies the goods id and
        // price. For amount modes the order is sent only when receivableAmount equals the field,
        // so a quote for an older value is never submitted: typing 100 and then 1000 blocks submit
        // until the reply for 1000 has arrived.
        if ("3".equals(cardType) || "4".equals(cardType)) {
            if (selectedConditions == null || selectedConditions.size() == 0) {
                Toast.makeText(getApplicationContext(), "请先选择一个商品", Toast.LENGTH_SHORT).show();
            }else {
                ConditionModel model = selectedConditions.get(0);
                //商品ID、商品金额给当前选中的商品信息即可
                submitMemberCardRecharge(new MemberCardRechargeRequestModel(loginModel.getUserId(), model.getGoodId(), cardType, cardId, model.getPrice(), null, null, orgCode));
            }
        } else if ("1".equals(cardType) || "2".equals(cardType)) {
            if (rechargeAmount.getText().toString() == null || rechargeAmount.getText().toString().isEmpty()) {
                Toast.makeText(this.getApplicationContext(), "请先输入充值金额", Toast.LENGTH_SHORT).show();
            } else if (!rechargeAmount.getText().toString().equals(receivableAmount)) {
                Toast.makeText(this.getApplicationContext(), "充值金额计算中，请稍后再试", Toast.LENGTH_SHORT).show();
            }else {
                //商品ID、商品金额上传为空，金额使用充值金额，该金额通过充值金额后进行计算
                submitMemberCardRecharge(new MemberCardRechargeRequestModel(loginModel.getUserId(), null, cardType, cardId, null, receivableMoney, rechargeAmount.getText().toString(), orgCode));
            }
        }
    }

    /**
     * 根据条件生成宫格
     *
     * @param conditions 数据来源
     */
    private void showConditionGrid(final List<ConditionModel> conditions) {
        // A new adapter replaces any earlier one each time a list arrives. The click listener
        // keeps only the tapped condition, shows its price as the total, and marks that position
        // so the adapter redraws the highlight.
        adapter = new MemberCardRechargeAdapter(this, conditions, cardType);
        gvRechargePrice.setAdapter(adapter);
        gvRechargePrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing before adding keeps the list to one entry, which submit relies on when
                // it reads index 0.
                selectedConditions.clear();
                selectedConditions.add(conditions.get(position));
                tvTotalPrice.setText(getResources().getString(R.string.total) + conditions.get(position).getPrice() + getResources().getString(R.string.price_company));
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 提交月票充值等
     */
    private void submitMemberCardRecharge(MemberCardRechargeRequestModel requestModel) {
        // Sent through HttpManager with submitListener, whose onNext opens the payment screen.
        MemberCardRechargeApi api = new MemberCardRechargeApi(submitListener, MembershipCardRechargeActivity.this);
        api.setRequest(requestModel);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 查询对应匹配商品
     */
    private void queryRechargeMoneyRequest(QueryRechargeMoneyRequestModel queryRechargeMoneyRequestModel) {
        // Same pattern with queryListener; its reply fills the grid only when the returned card
        // type is "3" or "4".
        QueryRechargeMoneyApi api = new QueryRechargeMoneyApi(queryListener, MembershipCardRechargeActivity.this);
        api.setRequest(queryRechargeMoneyRequestModel);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Unlike the package lookup, this one calls the Retrofit service directly and handles the
     * reply inline. The amount is captured before sending so the reply can be matched against the
     * field's text when it arrives.
     */
    private void queryRechargeMoneyByAmount() {
        final String amount = rechargeAmount.getText().toString();
        dataManager.createService(QueryRechargeMoneyRequest.class).queryRechargeMoney(new QueryRechargeMoneyRequestModel(cardId, amount)).enqueue(new Callback<QueryRechargeMoneyReturnModel>() {
            @Override
            public void onResponse(Call<QueryRechargeMoneyReturnModel> call, Response<QueryRechargeMoneyReturnModel> response) {
                QueryRechargeMoneyReturnModel queryRechargeMoneyReturnModel = response.body();
                if (queryRechargeMoneyReturnModel != null) {
                    HeaderModel headerModel = queryRechargeMoneyReturnModel.getHeader();
                    if (headerModel != null) {
                        // Any status other than "0", including a missing one, shows the server's
                        // message; a null body or header is ignored without feedback.
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            // If the field was cleared or changed before the response came back,
                            // the reply is dropped, so the zero total set on empty input stays.
                            if (amount.equals(rechargeAmount.getText().toString())) {
                                QueryRechargeMoneyBodyModel body = queryRechargeMoneyReturnModel.getBody();
                                if (body != null) {
                                    //获取订单获取的参数值
                                    orgCode = body.getOrgCode();
                                    // The to-card amount, the receivable money and the amount they
                                    // were quoted for are stored together, which lets submit check
                                    // that receivableMoney belongs to the current text.
                                    toCardAmount.setText(body.getToCardMoney());
                                    receivableMoney = body.getReceivableMoney();
                                    receivableAmount = amount;
                                    tvTotalPrice.setText(getResources().getString(R.string.total) + receivableMoney + getResources().getString(R.string.price_company));
                                }
                            }
                        } else {
                            Toast.makeText(MembershipCardRechargeActivity.this, headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryRechargeMoneyReturnModel> call, Throwable t) {
                // A failure only shows a toast; receivableAmount keeps its older value, so submit
                // refuses while the field differs from the last amount that was quoted.
                Toast.makeText(MembershipCardRechargeActivity.this, "充值金额查询失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles the order-creation reply: the result is cast to MemberCardRechargeBodyModel and,
     * when it is not null, the payment-type screen is opened.
     */
    HttpOnNextListener submitListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            MemberCardRechargeBodyModel rechargeBodyModel = (MemberCardRechargeBodyModel) o;
            openPayType(rechargeBodyModel);
        }
        /**
         * 打开支付方式选择页
         */
        public void openPayType(MemberCardRechargeBodyModel body) {
            // orgCode comes from this screen's field, set by the last lookup, not from the order
            // reply; request code 1001 is matched again in onActivityResult.
            if (body != null) {
                Intent intent = new Intent(MembershipCardRechargeActivity.this, PayTypeActivity.class);
                //机构code
                intent.putExtra("orgCode", orgCode);
                //订单编号
                intent.putExtra("bookNumber", body.getBookNumber());
                //订单金额
                intent.putExtra("price", body.getTotalAmount());
                //可用支付方式列表
                intent.putExtra("payTypeList", (Serializable) body.getPayTypeList());
                //支付来源
                intent.putExtra("paySource", "14");
                startActivityForResult(intent, 1001);
            }
        }

        @Override
        public void onCacheNext(String string) {
            Type type = new TypeToken<BaseResultEntity<MemberCardRechargeBodyModel>>() {}.getType();
            BaseResultEntity<MemberCardRechargeBodyModel> responseBodyModel = new Gson().fromJson(string,type);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }
    };
    /**
     * Handles the package-list reply. orgCode is stored from any non-null body, but the grid is
     * built only when the body's own card type is "3" or "4", so the server's type decides here,
     * not the intent's.
     */
    HttpOnNextListener queryListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            QueryRechargeMoneyBodyModel rechargeBodyModel = (QueryRechargeMoneyBodyModel) o;
            handleQueryBody(rechargeBodyModel);
        }

        public void handleQueryBody(QueryRechargeMoneyBodyModel body) {
            if (body != null) {
                String memberCardType = body.getMemberCardType();
                orgCode = body.getOrgCode();
                if ("3".equals(memberCardType) || "4".equals(memberCardType)) {
                    showConditionGrid(body.getConditionList());
                }
            }
        }

        @Override
        public void onCacheNext(String string) {
            Type type = new TypeToken<BaseResultEntity<QueryRechargeMoneyBodyModel>>() {}.getType();
            BaseResultEntity<QueryRechargeMoneyBodyModel> responseBodyModel = new Gson().fromJson(string,type);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }
    };

    /**
     * 请求返回数据处理
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode,
                                    final Intent data) {
        switch (requestCode) {
            case 1001:
                // Only a 1001 result carrying isFinish true is passed on. This screen then returns
                // its own launching intent with goType (−1 if absent) and isFinish added, handing
                // the payment screen's outcome to whichever screen started this one.
                if (resultCode == 1001 && data != null && data.getBooleanExtra("isFinish", false)) {
                    Intent intent = getIntent();
                    intent.putExtra("goType", data.getIntExtra("goType", -1));
                    intent.putExtra("isFinish", true);
                    setResult(1001, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }


}
