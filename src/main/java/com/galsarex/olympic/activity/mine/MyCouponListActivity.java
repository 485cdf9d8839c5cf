package com.galsarex.olympic.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.mine.MyCouponListAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.mine.mycouponlist.MyCouponListBodyModel;
import com.galsarex.olympic.model.mine.mycouponlist.MyCouponListModel;
import com.galsarex.olympic.model.mine.mycouponlist.MyCouponListRequestModel;
import com.galsarex.olympic.model.mine.mycouponlist.MyCouponListReturnModel;
import com.galsarex.olympic.request.mine.MyCouponListRequest;
import com.galsarex.olympic.view.LoadingRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的优惠券列表页面
 */
public class MyCouponListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.top_title)
    TextView tvTitle; //标题栏标题

    @BindView(R.id.tv_not_used)
    TextView tvNotUsed; //未使用文字

    @BindView(R.id.iv_not_used)
    ImageView ivNotUsed; //未使用底边横线

    @BindView(R.id.tv_already_use)
    TextView tvAlreadyUse; //已使用文字

    @BindView(R.id.iv_already_use)
    ImageView ivAlreadyUse; //已使用底边横线

    @BindView(R.id.tv_expired)
    TextView tvExpired; //已过期文字

    @BindView(R.id.iv_expired)
    ImageView ivExpired; //已过期底边横线

    @BindView(R.id.bga_my_coupon_list)
    BGARefreshLayout bGARefreshLayout;//下拉刷新上拉加载

    @BindView(R.id.rv_my_coupon_list)
    RecyclerView recyclerView; //优惠券列表

    private MyCouponListAdapter couponAdapter; //优惠券列表适配器

    private LoadingRefreshViewHolder refreshViewHolder; //下拉上拉加载

    private List<MyCouponListModel> couponList = new ArrayList<>(); //优惠券列表数据源

    /**
     * Page index sent with every list request, starting at 1. It is static, so all instances of
     * this activity share one value. Load-more increments it; opening the screen, switching tab
     * and pull-to-refresh reset it to 1.
     */
    private static int pageNumber = 1;

    /**
     * status is the first field of each list request. selectedTab records which tab last triggered
     * a reload, so tapping the current tab again does not refetch.
     */
    private int status = 0; //优惠券使用状态 0=未使用，1=已使用，2=已过期
    private int selectedTab = 0; //为当前选中使用状态的下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound views can only be used after the layout is set, so this must stay before the first
        // access to tvTitle.
        setContentView(R.layout.activity_my_coupon_list);

        tvTitle.setText(getString(R.string.coupon));

        //初始化RecyclerView
        initRecyclerView();

        //初始化刷新控件
        initRefreshLayout();

        // The first load uses status 0 (not used) and page 1.
        pageNumber = 1;
        requestCouponList();
    }

    /*
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    /*
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // The view holder gets the application context, not the activity.
        refreshViewHolder = new LoadingRefreshViewHolder(getApplicationContext(), true, true);
        bGARefreshLayout.setDelegate(this);
        bGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshViewHolder.setLoadingText(getResources().getString(R.string.load_more));
        refreshViewHolder.showLoadingText();
        // Message 0 is handled after 500 ms. It clears couponList, requests page 1 again and ends
        // the refreshing state.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 加载更多数据
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A page holds at most 10 items, matching the "10" page size in the request. A non-empty
        // list that is not a whole number of pages means the last page was partial, so no more
        // pages are asked for. A null or empty list, or full pages, take the else branch. For
        // example, 7 items shows "no more data", while 10 items moves pageNumber from 1 to 2.
        if (couponList != null && couponList.size() > 0 && couponList.size() % 10 != 0) {
            refreshViewHolder.setLoadingText(getResources().getString(R.string.no_more_data));
            refreshViewHolder.showLoadingText();
        } else {
            // This branch increments pageNumber, requests that page and posts message 1. Message 1
            // only ends the loading state.
            pageNumber++;
            requestCouponList();
            handler.sendEmptyMessageDelayed(1, 500);
            return true;
        }
        return false;
    }

    /**
     * 数据加载客户端处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //刷新
                case 0:
                    couponList.clear();
                    if (couponAdapter != null) {
                        couponAdapter.notifyDataSetChanged();
                    }
                    pageNumber = 1;
                    requestCouponList();
                    bGARefreshLayout.endRefreshing();
                    break;
                //加载
                case 1:
                    bGARefreshLayout.endLoadingMore();
                    break;
            }
        }
    };

    /*
     * 未使用
     */
    @OnClick(R.id.tv_not_used)
    public void notUsed(View view) {
        // updateTabs always runs, so the highlight is redrawn even on the current tab. It must
        // come before requestCouponList because it sets the status that the request sends. The
        // list is only cleared and refetched when the tab actually changes.
        updateTabs(0);
        if (selectedTab != 0) {
            couponList.clear();
            pageNumber = 1;
            requestCouponList();
            selectedTab = 0;
        }
    }

    /*
     * 已使用
     */
    @OnClick(R.id.tv_already_use)
    public void alreadyUse(View view) {
        // Same order as notUsed: status 1 is set before the request reads it.
        updateTabs(1);
        if (selectedTab != 1) {
            couponList.clear();
            pageNumber = 1;
            requestCouponList();
            selectedTab = 1;
        }
    }

    /*
     * 已过期
     */
    @OnClick(R.id.tv_expired)
    public void expired(View view) {
        // Same order as notUsed: status 2 is set before the request reads it.
        updateTabs(2);
        if (selectedTab != 2) {
            couponList.clear();
            pageNumber = 1;
            requestCouponList();
            selectedTab = 2;
        }
    }

    /**
     * 状态栏更新 0：未使用；1：已使用；2：已过期
     */
    private void updateTabs(int status) {
        // Store status first, because requestCouponList reads it. Any value other than 0, 1 or 2
        // leaves all three tabs black with no underline.
        this.status = status;
        tvNotUsed.setTextColor(getResources().getColor(R.color.common_text_black));
        tvAlreadyUse.setTextColor(getResources().getColor(R.color.common_text_black));
        tvExpired.setTextColor(getResources().getColor(R.color.common_text_black));

        ivNotUsed.setVisibility(View.GONE);
        ivAlreadyUse.setVisibility(View.GONE);
        ivExpired.setVisibility(View.GONE);

        switch (status) {
            case 0:
                tvNotUsed.setTextColor(getResources().getColor(R.color.common_red));
                ivNotUsed.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvAlreadyUse.setTextColor(getResources().getColor(R.color.common_red));
                ivAlreadyUse.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvExpired.setTextColor(getResources().getColor(R.color.common_red));
                ivExpired.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    /**
     * 请求优惠券列表
     */
    private void requestCouponList() {
        MyCouponListRequest couponListRequest = dataManager.createService(MyCouponListRequest.class);

        // Arguments in order are status, page size "10", page number, and a fixed "0". The page
        // size must match the "< 10" check in the load-more handler.
        MyCouponListRequestModel myCouponListRequestModel = new MyCouponListRequestModel(
                String.valueOf(status),
                "10",
                String.valueOf(pageNumber),
                "0"
        );

        Call<MyCouponListReturnModel> call = couponListRequest.myCouponList(myCouponListRequestModel);
        // enqueue returns at once. On Android, Retrofit delivers callbacks on the main thread, so
        // onResponse may update views.
        call.enqueue(new Callback<MyCouponListReturnModel>() {
            @Override
            public void onResponse(Call<MyCouponListReturnModel> call, Response<MyCouponListReturnModel> response) {
                MyCouponListReturnModel couponListReturnModel = response.body();
                if (couponListReturnModel != null) {
                    HeaderModel header = couponListReturnModel.getHeader();
                    if (header != null) {
                        // retStatus "0" means success. Any other status shows retMessage as a
                        // toast.
                        if (header.getRetStatus() != null && "0".equals(header.getRetStatus())) {
                            MyCouponListBodyModel myCouponListBodyModel = couponListReturnModel.getBody();
                            if (myCouponListBodyModel != null) {
                                // Page 1 replaces the list; a later page is appended to it. A
                                // missing list counts as empty.
                                List<MyCouponListModel> page = myCouponListBodyModel.getMyCouponListModel();
                                if (page == null) {
                                    page = new ArrayList<>();
                                }
                                if (pageNumber > 1 && couponAdapter != null) {
                                    couponList.addAll(page);
                                    couponAdapter.notifyDataSetChanged();
                                } else {
                                    couponList = page;
                                    couponAdapter = new MyCouponListAdapter(MyCouponListActivity.this, couponList);
                                    recyclerView.setAdapter(couponAdapter);
                                }
                            }
                        } else {
                            Toast.makeText(MyCouponListActivity.this, header.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Retrofit gives a null body for unsuccessful HTTP responses. In that case the
                    // HTTP status message is shown.
                    Toast.makeText(MyCouponListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure changes nothing and shows the error.
            @Override
            public void onFailure(Call<MyCouponListReturnModel> call, Throwable t) {
                Toast.makeText(MyCouponListActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
