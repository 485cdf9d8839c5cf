/*
 * Shows a paged list of the user's cards or tickets. Two tabs switch between them, and the screen
 * has pull-to-refresh, load-more on scroll and a QR code dialog for each item. cardType (1 cards,
 * 2 tickets) and pageNumber are shared state. Every request uses the stored user id, a page size
 * of 10, pageNumber and cardType, and goes through requestCardList, which wraps httpListener and
 * drops replies for a type that is no longer selected. httpListener appends each page to cardList
 * and sets the adapter's load state, which the scroll listener reads before asking for the next
 * page. Refresh, a tab switch and a successful identity check each reset to page 1, clear the list
 * and request again.
 */
package com.galsarex.olympic.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.mine.MyCardPackageListApi;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.mine.MyCardPackageAdapter;
import com.galsarex.olympic.model.mine.mycardpackagelist.MyCardPackageListBodyModel;
import com.galsarex.olympic.model.mine.mycardpackagelist.MyCardPackageListModel;
import com.galsarex.olympic.model.mine.mycardpackagelist.MyCardPackageListRequestModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.user.login.LoginBodyModel;
import com.galsarex.olympic.view.dialog.CommonDialog;
import com.galsarex.olympic.zxing.encoding.QrCodeEncoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

/**
 * 我的卡包 Activity
 */
public class MyCardPackageListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.right_add)
    ImageView ivRightButton;
    @BindView(R.id.iv_my_card_package)
    ImageView ivCardPackage;
    @BindView(R.id.tv_my_card_pack)
    TextView tvCardPackage;
    @BindView(R.id.iv_my_ticket)
    ImageView ivMyTicket;
    @BindView(R.id.tv_my_ticket)
    TextView tvMyTicket;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_my_card_package_list)
    RecyclerView mRecyclerView;

    private MyCardPackageAdapter cardAdapter;
    private LoginModel loginModel;
    private List<MyCardPackageListModel> cardList = new ArrayList<>();
    /**
     * Page numbers start at 1; the scroll listener increments this before it requests the next
     * page.
     */
    private int pageNumber = 1;  // 页码
    private int cardType = 1;  //  1:卡包;2:票据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_card_package_list);
        tvTitle.setText(getResources().getString(R.string.my_ticket_card));
        ivRightButton.setVisibility(View.GONE);
        // The listeners only use cardAdapter once they fire, and setupRecyclerView creates the
        // adapter before any refresh or scroll event can happen.
        setupSwipeRefresh();
        setupListeners();
        setupRecyclerView();

        // loginModel must be set before the first request, because the refresh, scroll, tab and
        // result handlers all read its user id.
        loginModel = LoginModel.first(LoginModel.class);
        requestCardList(new MyCardPackageListRequestModel(loginModel.getUserId(),String.valueOf(10),String
                .valueOf(pageNumber),String.valueOf(cardType)));
    }

    /**
     * 下拉刷新设置
     */
    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.RED,
                Color.BLUE,
                Color.GREEN
        );
    }

    /**
     * 设置监听事件
     */
    private void setupListeners() {
        setupRefreshListener();
        setupScrollListener();
    }

    /**
     * 设置刷新事件
     */
    private void setupRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied first because handleBody appends pages, so page 1 must start
                // from an empty list.
                pageNumber = 1;
                cardList.clear();
                cardAdapter.notifyDataSetChanged();
                requestCardList(new MyCardPackageListRequestModel(loginModel.getUserId(),String.valueOf(10),String
                        .valueOf(pageNumber),String.valueOf(cardType)));
            }
        });
    }

    /**
     * 设置滚动事件
     */
    private void setupScrollListener() {
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled writes this value and onScrollStateChanged reads it, so the load-more
            // check uses the last position seen while scrolling.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load-more fires when scrolling stops on the adapter's final item: with
                // getItemCount 11 and last visible position 10, 10 + 1 == 11 triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == cardAdapter.getItemCount()) {
                    // 加载状态 2: 已全部加载
                    if (cardAdapter.loadState != 2) {
                        // 加载状态 1: 加载中
                        cardAdapter.setLoadState(1);

                        // pageNumber advances before the request; if the request fails, onError
                        // sets load state 2, which stops later loads.
                        pageNumber++;
                        // 加载下一页数据
                        requestCardList(new MyCardPackageListRequestModel(loginModel.getUserId(),String.valueOf(10),String
                                .valueOf(pageNumber),String.valueOf(cardType)));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast depends on setupRecyclerView having installed a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * recyclerView 初始化
     */
    private void setupRecyclerView() {
        // In this file cardList is only changed in place (clear, addAll) and never reassigned, so
        // notifyDataSetChanged refreshes the same list object that was given to the adapter.
        cardAdapter = new MyCardPackageAdapter(this, cardList,cardType);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(cardAdapter);

       cardAdapter.setItemClickListener(new MyCardPackageAdapter.CardItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only clicks on qrcode_img do anything; other item views are ignored.
                int id=view.getId();
                switch (id){
                    // 生成二维码
                    case R.id.qrcode_img:
                        if(cardType==1){
                            showQrCode(cardList.get(position).getCardId());
                        }else if(cardType==2){
                            // For tickets the QR text is the card id followed by a comma; for
                            // cards it is the bare id.
                            showQrCode(cardList.get(position).getCardId()+",");
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 卡二维码
     */
    private void showQrCode(String qrcode){
        // 生成二维码
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 350 dp is converted to pixels, so at density 2.0 the code is 700 × 700 px.
        int width = (int) (350 * dm.density);
        int height = width;
        Bitmap bitmap = QrCodeEncoder.createQrCode(qrcode,width,height,null);
        // 生成二维码对话框
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setBitmap(bitmap);
        CommonDialog qrDialog = builder.create();
        // Lets the user close the dialog by touching outside it.
        qrDialog.setCanceledOnTouchOutside(true);
        qrDialog.show();
    }
    /**
     * 绑定会员卡
     * @param view
     */
    @OnClick(R.id.right_add)
    public void bind(View view){
        Intent intent = new Intent(this,MembershipCardBindOrLossReporting.class);
        intent.putExtra("type","bind");    // bind：绑卡
        // Each pass overwrites the same extra, so the intent carries the id of the last card in
        // cardList, or no id when the list is empty.
        for(int i=0 ;i<cardList.size();i++){
            intent.putExtra("membershipCardId",cardList.get(i).getCardId());
                }
        startActivity(intent);
    }
    /**
     * 返回
     * @param view
     */
    @OnClick(R.id.back)
    public void back(View view){
        this.finish();
    }

    /**
     * 我的卡包
     * @param view
     */
    @OnClick(R.id.tv_my_card_pack)
    public void myCardPackage(View view){
        switchCardType(1);
    }

    /**
     * 我的票据
     * @param view
     */
    @OnClick(R.id.tv_my_ticket)
    public void myTicket(View view){
        switchCardType(2);
    }

    // 切换卡类型（1:卡包;2:票据）
    private void switchCardType(int cardType){
        // Tapping the tab that is already selected does nothing and starts no reload.
        if(this.cardType!=cardType){
            pageNumber = 1;
            this.cardType = cardType;
            cardAdapter.setDisplayMode(this.cardType);
            // Both tabs are first set to the plain style, then the selected one is turned red and
            // its indicator shown.
            tvCardPackage.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.common_text_black));
            tvMyTicket.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.common_text_black));
            ivCardPackage.setVisibility(View.GONE);
            ivMyTicket.setVisibility(View.GONE);
            switch(cardType){
                case 1:
                    tvCardPackage.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.common_red));
                    ivCardPackage.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvMyTicket.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.common_red));
                    ivMyTicket.setVisibility(View.VISIBLE);
                    break;
            }
            // The activity's list and the adapter's items are both cleared before the new type's
            // first page is requested.
            cardList.clear();
            cardAdapter.clearItems();
            requestCardList(new MyCardPackageListRequestModel(loginModel.getUserId(),String.valueOf(10),
                    String.valueOf(pageNumber),String.valueOf(this.cardType)));
        }
    }

    /**
     * 获取卡包列表
     *
     */
    private void requestCardList(MyCardPackageListRequestModel model){
        // The type is captured when the request is sent; if the tab changes before the reply
        // arrives, onNext, onCacheNext and onError drop the reply. onCancel is always passed on so
        // the refresh indicator still stops.
        final int requestType = cardType;
        MyCardPackageListApi listApi = new MyCardPackageListApi(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                if (requestType == cardType) httpListener.onNext(o);
            }

            @Override
            public void onCacheNext(String string) {
                if (requestType == cardType) httpListener.onCacheNext(string);
            }

            @Override
            public void onError(Throwable e) {
                if (requestType == cardType) httpListener.onError(e);
            }

            @Override
            public void onCancel() {
                httpListener.onCancel();
            }
        }, this);
        listApi.setRequest(model);
        HttpManager.getInstance().doHttpDeal(listApi);
    }

    /**
     * These methods use cardAdapter and mSwipeRefreshLayout, which exist only after onCreate;
     * requests are sent only from onCreate onward, so no callback arrives before that.
     */
    HttpOnNextListener httpListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            // The cast assumes the API delivers a MyCardPackageListBodyModel.
            MyCardPackageListBodyModel bodyModel = (MyCardPackageListBodyModel) o;
            handleBody(bodyModel);
        }

        // 处理Body数据（加载状态 0:加载完成；2:已全部加载）
        public void handleBody(MyCardPackageListBodyModel body){
            if(body!=null){
                List<MyCardPackageListModel> cardList = body.getMyCardPackageList();
                // A non-empty page is appended and load state 0 allows further loads; a total
                // below 10 marks the list as fully loaded. The test uses the total size, so pages
                // of 10 and then 3 give 13 items and stay at 0, and the next scroll asks for page
                // 3, whose empty reply sets state 2.
                if (cardList != null&&cardList.size()>0) {
                    MyCardPackageListActivity.this.cardList.addAll(cardList);
                    cardAdapter.notifyDataSetChanged();
                    if (pageNumber==1) {
                        cardAdapter.setLoadState(0);
                    } else {
                        cardAdapter.setLoadState(0);
                    }
                    if (MyCardPackageListActivity.this.cardList.size() < 10) {
                        cardAdapter.setLoadState(2);
                    }
                } else {
                    cardAdapter.setLoadState(2);
                }
            }
            // The refresh indicator is stopped in every case, including a null body.
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onCacheNext(String string) {
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResultEntity<MyCardPackageListBodyModel>>() {
            }.getType();
            BaseResultEntity<MyCardPackageListBodyModel> body = gson.fromJson(string, type);
        }

        @Override
        public void onError(Throwable e) {
            // An error stops load-more and the spinner, then opens IdentityAuthActivity with code
            // 1002, whose success result reloads the list in onActivityResult.
            cardAdapter.setLoadState(2);
            mSwipeRefreshLayout.setRefreshing(false);
            /*请求失败时跳转身份认证页面*/
            Intent bindCard = new Intent(MyCardPackageListActivity.this.getApplicationContext(), IdentityAuthActivity.class);
            bindCard.putExtra("phoneNumber", LoginModel.first(LoginModel.class).getPhoneNumber());
            MyCardPackageListActivity.this.startActivityForResult(bindCard,1002);
            super.onError(e);
        }

        @Override
        public void onCancel() {
            // A cancelled request still clears the refresh indicator.
            mSwipeRefreshLayout.setRefreshing(false);
            super.onCancel();
        }
    };
    /**
     * 页面请求回调函数
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For code 1001, if the child reports isFinish, this screen passes goType and isFinish on
        // to its own caller with result 1001 and finishes. For code 1002, a successful identity
        // check reloads from page 1.
        switch (requestCode) {
            case 1001:
                if (resultCode == 1001) {
                    if (data != null) {
                        boolean isFinish = data.getBooleanExtra("isFinish", false);
                        if (isFinish) {
                            Intent intent = getIntent();
                            // goType falls back to -1 when the child did not supply it.
                            intent.putExtra("goType", data.getIntExtra("goType", -1));
                            intent.putExtra("isFinish", true);
                            setResult(1001, intent);
                            finish();
                        }
                    }
                }
                break;
            case 1002:
                if(resultCode==1001){
                    if(data!=null){
                        boolean isSuccess = data.getBooleanExtra("isSuccess",false);
                        if(isSuccess){
                            pageNumber = 1;
                            cardList.clear();
                            cardAdapter.notifyDataSetChanged();
                            requestCardList(new MyCardPackageListRequestModel(loginModel.getUserId(),String.valueOf(10),
                                    String.valueOf(pageNumber),String.valueOf(cardType)));
                        }
                    }
                }
                break;
        }
    }
}
