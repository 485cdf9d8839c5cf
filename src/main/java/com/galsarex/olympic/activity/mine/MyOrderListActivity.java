/*
 * Shows the signed-in user's orders as a paged list that can be filtered by order type, and starts
 * refunds from single rows. Every load goes through requestOrders with the user id, orderType,
 * pageNum and a page size of 10. The response reaches ordersListListener, which appends the page
 * in onOrdersResult or rolls pageNum back on error or cancel. Pull-to-refresh, a tab change and an
 * accepted refund each set pageNum to 1 and clear orders before they request. An idle scroll at
 * the bottom asks for the next page. A refund goes from the row's button to an amount query, then
 * to a confirm dialog, then to a refund request, and ends with a reload.
 */
package com.galsarex.olympic.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.mine.AskRefundApi;
import com.galsarex.olympic.mine.GetRefundMoneyApi;
import com.galsarex.olympic.mine.MyOrdersListApi;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.mine.MyOrderListAdapter;
import com.galsarex.olympic.model.common.askrefund.AskRefundBodyModel;
import com.galsarex.olympic.model.common.askrefund.AskRefundRequestModel;
import com.galsarex.olympic.model.common.getrefundmoney.GetRefundMoneyBodyModel;
import com.galsarex.olympic.model.common.getrefundmoney.GetRefundMoneyRequestModel;
import com.galsarex.olympic.model.mine.myorderslist.MyOrdersListBodyModel;
import com.galsarex.olympic.model.mine.myorderslist.MyOrdersListModel;
import com.galsarex.olympic.model.mine.myorderslist.MyOrdersListRequestModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.user.login.LoginBodyModel;
import com.galsarex.olympic.util.recyclerview.WrapContentLinearLayoutManager;
import com.galsarex.olympic.view.dialog.ConfirmDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

/**
 * Desc:我的订单（信息）
 */

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.rv_my_order_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_whole)
    TextView tvWhole;
    @BindView(R.id.iv_whole)
    ImageView ivWhole;

    @BindView(R.id.tv_pending_payment)
    TextView tvPendingPayment;
    @BindView(R.id.iv_pending_payment)
    ImageView ivPendingPayment;

    @BindView(R.id.tv_to_use)
    TextView tvToUse;
    @BindView(R.id.iv_to_use)
    ImageView ivToUse;

    @BindView(R.id.tv_pending_evaluation)
    TextView tvPendingEvaluation;
    @BindView(R.id.iv_pending_evaluation)
    ImageView ivPendingEvaluation;

    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.iv_refund)
    ImageView ivRefund;

    private MyOrderListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initRecyclerView. This class only changes
     * it in place and then calls notifyDataSetChanged, and never reassigns it.
     */
    private List<MyOrdersListModel> orders = new ArrayList<>();

    /**
     * Read once in onCreate from the first stored LoginModel; its user id goes into every order
     * request.
     */
    private LoginModel loginModel;

    /**
     * One-based page index sent with each request. Each page holds up to 10 orders.
     */
    private int pageNum = 1;

    private int orderType = 0;  /*订单类型(0:全部,1:待付款,2:待使用,3:待评价,4:退款)*/

    /**
     * This is the row tapped for refund. clickedOrder keeps that row's order for the dialog's
     * confirm.
     */
    private int clickedPosition = 0;

    /**
     * Stays set after the refund amount query, because the dialog's confirm button reads it later.
     */
    private MyOrdersListModel clickedOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);

        // Must be loaded before the first requestOrders below, which reads the user id from it.
        loginModel = LoginModel.first(LoginModel.class);

        tvTitle.setText(getString(R.string.my_order));

        initRefreshColors();
        initListeners();
        // The adapter must exist before any request is made, since both the result handlers and
        // the refresh listener touch it.
        initRecyclerView();

        // The first load asks for page 1 of type 0 (all orders), 10 per page.
        requestOrders(new MyOrdersListRequestModel(loginModel.getUserId(), String.valueOf(orderType),
                String.valueOf(pageNum), String.valueOf(10)));
    }

    /**
     * 初始化刷新控件的颜色
     **/
    private void initRefreshColors() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    }

    /**
     * 初始化监听
     **/
    private void initListeners() {
        initRefreshListener(); // 初始化刷新控件的监听
        initScrollListener(); // 初始化RecyclerView的滑动事件
    }

    /**
     * 初始化刷新控件的监听
     **/
    private void initRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and clearing first means the response, which is appended,
                // becomes the whole list.
                pageNum = 1;
                orders.clear();
                adapter.notifyDataSetChanged();

                requestOrders(new MyOrdersListRequestModel(loginModel.getUserId(),
                        String.valueOf(orderType), String.valueOf(pageNum), String.valueOf(10)));
            }
        });
    }

    /**
     * 初始化RecyclerView的滑动事件
     **/
    private void initScrollListener() {
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every onScrolled call and read when the scroll settles, so the bottom
            // check uses the last position seen.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // 判断是否到了最底部，即最后可见的item position再加1与总的条目数是否相等来判断是否到了底部
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {

                        // 判断当前的加载状态是不是'没有更多'(2)，如果不是再进行上拉加载
                        if (adapter.loadState != 2) {

                            // 更新当前的加载状态：正在加载(1)
                            pageNum++;
                            // pageNum is raised before the request. If the request fails or is
                            // cancelled, rollBackPage lowers it again.
                            adapter.setLoadState(1);
                            // 加载更多
                            requestOrders(new MyOrdersListRequestModel(loginModel.getUserId(),
                                    String.valueOf(orderType), String.valueOf(pageNum), String.valueOf(10)));
                        }

                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because initRecyclerView installs a
                // WrapContentLinearLayoutManager, which is a LinearLayoutManager.
                lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();

            }
        });
    }

    /**
     * 初始化RecyclerView控件
     **/
    private void initRecyclerView() {

        // The adapter receives the orders list and the orderType current at creation, which is 0.
        adapter = new MyOrderListAdapter(this, orders, orderType);

        LinearLayoutManager manager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new MyOrderListAdapter.OnOrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The delete-button id starts the refund flow. A tap on any other view in the row
                // opens the details screen.
                switch (view.getId()) {
                    case R.id.tv_item_my_order_delete: // 退款按钮点击
                        clickedPosition = position;
                        clickedOrder = orders.get(position);
                        // The tapped row's book number identifies the order for the refund
                        // amount query.
                        requestRefundMoney(new GetRefundMoneyRequestModel(orders.get(position).getBookNumber()));
                        break;
                    default: // 整行点击：订单详情
                        // The details screen gets the order's book number under the "bookNumber"
                        // extra.
                        startActivity(new Intent(MyOrderListActivity.this, MyOrderDetailsActivity.class)
                                .putExtra("bookNumber", orders.get(position).getBookNumber()));
                        break;
                }
            }
        });
    }

    HttpOnNextListener refundMoneyListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            // The cast matches GetRefundMoneyApi, the only api this listener is passed to.
            GetRefundMoneyBodyModel bodyModel = (GetRefundMoneyBodyModel) o;
            showRefundDialog(bodyModel);
        }

        @Override
        public void onCacheNext(String string) {
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResultEntity<GetRefundMoneyBodyModel>>() {
            }.getType();
            BaseResultEntity<GetRefundMoneyBodyModel> model = gson.fromJson(string, type);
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

    private void showRefundDialog(GetRefundMoneyBodyModel bodyModel) {
        // A null body shows no dialog, so the refund flow stops silently.
        if (bodyModel != null) {
            // The refund amount is shown as the dialog's message. Only the "confirm_btn" tag sends
            // the refund, for clickedOrder. Any other tag does nothing.
            ConfirmDialog dialog = new ConfirmDialog(this, R.style.dialog_exit, "退单须知", bodyModel.getRefundMoney(),
                    new ConfirmDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String tag) {
                            if ("confirm_btn".equals(tag)) {
                                requestAskRefund(new AskRefundRequestModel(clickedOrder.getBookNumber()));
                            }
                        }
                    });
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(lp);
            // Tapping outside the dialog or pressing back dismisses it without sending the refund
            // request.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    private void requestRefundMoney(GetRefundMoneyRequestModel model) {
        // The request runs through the shared HttpManager, and its result arrives in
        // refundMoneyListener.
        GetRefundMoneyApi refundMoneyApi = new GetRefundMoneyApi(refundMoneyListener, this);
        refundMoneyApi.setRequest(model);
        HttpManager.getInstance().doHttpDeal(refundMoneyApi);
    }

    HttpOnNextListener askRefundListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            // The cast matches AskRefundApi, the only api this listener is passed to.
            AskRefundBodyModel bodyModel = (AskRefundBodyModel) o;
            onAskRefundResult(bodyModel);
        }

        @Override
        public void onCacheNext(String string) {
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResultEntity<AskRefundBodyModel>>() {
            }.getType();
            BaseResultEntity<AskRefundBodyModel> model = gson.fromJson(string, type);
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

    private void onAskRefundResult(AskRefundBodyModel bodyModel) {
        // Only a non-null body reloads the list. The reload starts again from page 1 of the
        // current type so that it shows the orders' status after the refund.
        if (bodyModel != null) {
            pageNum = 1;
            orders.clear();
            adapter.notifyDataSetChanged();

            requestOrders(new MyOrdersListRequestModel(loginModel.getUserId(),
                    String.valueOf(orderType), String.valueOf(pageNum), String.valueOf(10)));
        }
    }

    private void requestAskRefund(AskRefundRequestModel model) {
        // The result arrives in askRefundListener, which reloads the list once the refund is
        // accepted.
        AskRefundApi askRefundApi = new AskRefundApi(askRefundListener, this);
        askRefundApi.setRequest(model);
        HttpManager.getInstance().doHttpDeal(askRefundApi);
    }

    /* **************************************************订单类型点击事件**************************************************/

    /**
     * 返回
     **/
    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    /**
     * 全部
     **/
    @OnClick(R.id.tv_whole)
    public void whole(View view) {
        selectOrderType(0);
    }

    /**
     * 待付款
     **/
    @OnClick(R.id.tv_pending_payment)
    public void pendingPayment(View view) {
        selectOrderType(1);
    }

    /**
     * 待使用
     **/
    @OnClick(R.id.tv_to_use)
    public void toUse(View view) {
        selectOrderType(2);
    }

    /**
     * 待评价
     **/
    @OnClick(R.id.tv_pending_evaluation)
    public void pendingEvaluation(View view) {
        selectOrderType(3);
    }

    /**
     * 退款
     **/
    @OnClick(R.id.tv_refund)
    public void refund(View view) {
        selectOrderType(4);
    }

    private void selectOrderType(int orderType) {
        // Tapping the tab that is already selected returns early, so it neither reloads nor
        // scrolls the list back to page 1.
        if (this.orderType == orderType) {
            return;
        }

        this.orderType = orderType;
        this.pageNum = 1;

        // All five tabs are reset to black text with hidden indicators, and then only the chosen
        // one is highlighted below.
        tvWhole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_text_black));
        tvPendingPayment.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_text_black));
        tvToUse.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_text_black));
        tvPendingEvaluation.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_text_black));
        tvRefund.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_text_black));

        ivWhole.setVisibility(View.GONE);
        ivPendingPayment.setVisibility(View.GONE);
        ivToUse.setVisibility(View.GONE);
        ivPendingEvaluation.setVisibility(View.GONE);
        ivRefund.setVisibility(View.GONE);

        // For example, pendingPayment passes 1, so 待付款 turns red with its indicator shown, and the
        // request below uses type "1", page "1".
        switch (orderType) {
            case 0:
                tvWhole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_red));
                ivWhole.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvPendingPayment.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_red));
                ivPendingPayment.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvToUse.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_red));
                ivToUse.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvPendingEvaluation.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_red));
                ivPendingEvaluation.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvRefund.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_red));
                ivRefund.setVisibility(View.VISIBLE);
                break;
            // The click handlers pass only 0 to 4. Any other value would leave every tab
            // unhighlighted but would still reload the list.
            default:
        }

        // The list is cleared before the request so that the page-1 result appended later replaces
        // the previous type's rows.
        orders.clear();
        adapter.notifyDataSetChanged();

        requestOrders(new MyOrdersListRequestModel(loginModel.getUserId(),
                String.valueOf(this.orderType), String.valueOf(pageNum), String.valueOf(10)));
    }

    HttpOnNextListener ordersListListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            // The cast matches MyOrdersListApi, the only api this listener is passed to.
            MyOrdersListBodyModel model = (MyOrdersListBodyModel) o;
            onOrdersResult(model);
        }

        @Override
        public void onCacheNext(String string) {
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResultEntity<MyOrdersListBodyModel>>() {
            }.getType();
            BaseResultEntity<MyOrdersListBodyModel> model = gson.fromJson(string, type);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Stops the pull-to-refresh spinner, because onOrdersResult is never reached on this
            // path.
            mSwipeRefreshLayout.setRefreshing(false);
            rollBackPage();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            // A cancel is handled like an error: the spinner stops and a failed load-more gives
            // back its page number.
            mSwipeRefreshLayout.setRefreshing(false);
            rollBackPage();
        }
    };

    /**
     * A load-more that brought no page: that page is asked for again on the next scroll.
     */
    private void rollBackPage() {
        // For example, a failed load of page 3 sets pageNum back to 2 and the load state to 0, so
        // the next idle scroll at the bottom asks for page 3 again. A failure on page 1 leaves
        // pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
            adapter.setLoadState(0);
        }
    }

    private void onOrdersResult(MyOrdersListBodyModel it) {
        if (it != null) {
            List<MyOrdersListModel> myOrdersList = it.getMyOrdersList();
            if (myOrdersList != null && myOrdersList.size() > 0) {
                // Each page is appended, so callers that want a fresh list must clear orders
                // first.
                orders.addAll(myOrdersList);
                adapter.notifyDataSetChanged();
                // 加载状态：0 加载完成，2 没有更多
                if (pageNum == 1) {
                    adapter.setLoadState(0);
                    mSwipeRefreshLayout.setRefreshing(false);

                } else {
                    adapter.setLoadState(0);
                }

                // A short page marks the end. For example, 7 orders set state 2, which blocks
                // further load-more. A full page of 10 leaves state 0, and if the next page then
                // comes back empty, the else branch sets state 2.
                if (myOrdersList.size() < 10) {
                    adapter.setLoadState(2);
                }

            } else {
                // An empty first page shows the cleared list with state 2. An empty later page
                // sets state 2 as well.
                if (pageNum == 1) {
                    adapter.notifyDataSetChanged();
                }
                adapter.setLoadState(2);
            }
        }
       // Runs for every result, including a null body, so the spinner never stays on after a
       // response.
       mSwipeRefreshLayout.setRefreshing(false);
    }

    private void requestOrders(MyOrdersListRequestModel model) {
        // Every list load goes through here, and the result always arrives in ordersListListener.
        MyOrdersListApi myOrdersListApi = new MyOrdersListApi(ordersListListener, this);
        myOrdersListApi.setRequest(model);
        HttpManager.getInstance().doHttpDeal(myOrdersListApi);
    }
}
