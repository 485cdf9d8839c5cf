/*
 * Lists membership cards for one module type in pages of 10, with pull-to-refresh, load-more when
 * scrolling stops at the last row, and two sort popups. pageNumber and the adapter's loadState are
 * the shared state. Refresh resets to page 1 and clears cardList, reaching the bottom increments
 * the page, and loadCardList appends the results and sets the state. rollBackPage undoes the
 * increment when a request brings no page. Each successful response also rebuilds the popup
 * adapters from its price-sort and card-type lists. Tapping a card opens
 * MembershipCardDetailsActivity with request code 1001, and a finishing result is passed further
 * up in the same way.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.ticketsale.ItemPricePopupWindowAdapter;
import com.galsarex.olympic.adapter.ticketsale.ItemTypePopupWindowAdapter;
import com.galsarex.olympic.adapter.ticketsale.MembershipCardListAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.ticketsale.membershipcard.CardListModel;
import com.galsarex.olympic.model.ticketsale.membershipcard.CardTypeListModel;
import com.galsarex.olympic.model.ticketsale.membershipcard.MembershipCardListBodyModel;
import com.galsarex.olympic.model.ticketsale.membershipcard.MembershipCardListRequestModel;
import com.galsarex.olympic.model.ticketsale.membershipcard.MembershipCardListReturnModel;
import com.galsarex.olympic.model.ticketsale.membershipcard.PriceSortListModel;
import com.galsarex.olympic.request.ticketsale.MembershipCardListRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会员卡列表界面
 */

public class MembershipCardListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.rv_membership_card_purchase)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_sort_price)
    RelativeLayout rlSortPrice;
    @BindView(R.id.lv_sort)
    LinearLayout linearLayout;
    @BindView(R.id.tv_sort_price)
    TextView tvSortPrice;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;
    @BindView(R.id.iv_sort_price)
    ImageView ivSortPrice;
    @BindView(R.id.iv_sort_type)
    ImageView ivSortType;

    /**
     * It is built over the same cardList instance, so every clear or addAll on that list has to be
     * followed by a notify call for the rows to match.
     */
    private MembershipCardListAdapter cardAdapter;

    private List<CardListModel> cardList = new ArrayList<>();
    /**
     * Both sort lists are replaced by each response. Their popup adapters are rebuilt only when a
     * list is non-empty, so an empty reply leaves the earlier adapter in place.
     */
    private List<PriceSortListModel> priceSortList = new ArrayList<>();
    private List<CardTypeListModel> cardTypeList = new ArrayList<>();
    private ItemPricePopupWindowAdapter priceAdapter;
    private ItemTypePopupWindowAdapter typeAdapter;
    /**
     * A new popup is built on every sort tap; this field holds only the latest one.
     */
    private PopupWindow sortPopup;
    String moduleType;
    /**
     * The page index is 1-based. It is sent with a fixed page size of 10, so page 3 asks for items
     * 21 to 30.
     */
    private int pageNumber = 1;
    /**
     * Set to "price" or "type" by the tab handlers before showSortPopup reads it; showSortPopup
     * dereferences it, so that read must come after the assignment.
     */
    private String sortKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card_purchase_list);
        moduleType = getIntent().getStringExtra("moduleType");
        // The first request is sent before initRecyclerView creates cardAdapter. Retrofit delivers
        // the callback on the main thread after onCreate returns, so the adapter exists by the
        // time the response is handled.
        loadCardList();
        // Module "2" gets the membership-card title, and every other module gets the bulk-purchase
        // title.
        if (moduleType.equals("2")) {
            tvTitle.setText(getString(R.string.membership_card_purchase));
        } else {
            tvTitle.setText(getString(R.string.bulk_purchase));
        }
        initRefreshColors();
        initListeners();
        initRecyclerView();
    }

    private void initRefreshColors() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    }

    private void initListeners() {
        initRefreshListener();
        initScrollListener();
    }

    private void initRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 and empties the shared list before reloading, so the
                // new first page replaces the old rows instead of being appended.
                pageNumber = 1;
                cardList.clear();
                cardAdapter.notifyDataSetChanged();
                loadCardList();
            }
        });
    }

    private void initScrollListener() {
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so that the idle check knows whether the last adapter
            // position is on screen.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisiblePosition + 1 == cardAdapter.getItemCount()) {
                        // 滑动到最底部; 加载状态 2 为已全部加载, 1 为加载中
                        if (cardAdapter.loadState != 2 && cardAdapter.loadState != 1) {
                            // The state is marked loading before the page is incremented, so
                            // further idle events cannot send a second request until the response
                            // resets it.
                            cardAdapter.setLoadState(1);
                            pageNumber++;
                            loadCardList();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initRecyclerView() {
        cardAdapter = new MembershipCardListAdapter(this, cardList, moduleType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(cardAdapter);
        // This listener does nothing; it is replaced in loadCardList once a non-empty page
        // arrives, so taps before then have no effect.
        cardAdapter.setOnItemClickListener(new MembershipCardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * This mirrors the details screen: a 1001 result with isFinish closes this screen too and
     * returns goType to its own caller.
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

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.rl_sort_price)
    public void sortPrice(View view) {
        // The chosen tab is highlighted red and the other greyed before the popup opens.
        tvSortPrice.setTextColor(getResources().getColor(R.color.common_red));
        ivSortPrice.setBackgroundResource(R.color.common_red);
        tvSortType.setTextColor(getResources().getColor(R.color.common_text_gray));
        ivSortType.setBackgroundResource(R.color.common_text_gray);
        sortKey = "price";
        showSortPopup();
        // The popup drops down under the sort bar, offset 1 pixel to the right.
        sortPopup.showAsDropDown(linearLayout, 1, 0);
    }

    @OnClick(R.id.rl_sort_type)
    public void sortType(View view) {
        tvSortPrice.setTextColor(getResources().getColor(R.color.common_text_gray));
        ivSortPrice.setBackgroundResource(R.color.common_text_gray);
        tvSortType.setTextColor(getResources().getColor(R.color.common_red));
        ivSortType.setBackgroundResource(R.color.common_red);
        sortKey = "type";
        showSortPopup();
        sortPopup.showAsDropDown(linearLayout, 1, 0);
    }

    /**
     * The popup is focusable and has a background drawable, so tapping outside it or pressing back
     * closes it.
     */
    protected void showSortPopup() {
        // 用于PopupWindow的View
        View contentView = getLayoutInflater().inflate(R.layout.membership_card_purchase_popup_window, null, false);
        sortPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_item_membership_card_purchase);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With no adapter yet, because no response has arrived or its list was empty, a no-data
        // toast shows while the caller still opens an empty popup.
        if (sortKey.equals("price")) {
            if (priceAdapter != null) {
                recyclerView.setAdapter(priceAdapter);
                priceAdapter.setOnItemClickListener(new ItemPricePopupWindowAdapter.OnItemActionListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Picking a price entry reloads the whole list from page 1, clearing it
                        // first just as a refresh does.
                        pageNumber = 1;
                        cardList.clear();
                        cardAdapter.notifyDataSetChanged();
                        loadCardList();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            } else {
                Toast.makeText(getApplication(), R.string.no_data, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (typeAdapter != null) {
                recyclerView.setAdapter(typeAdapter);
                typeAdapter.setOnItemClickListener(new ItemTypePopupWindowAdapter.OnItemActionListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            } else {
                Toast.makeText(getApplication(), R.string.no_data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The sort codes are sent as fixed strings, together with the page size 10, the current
     * pageNumber and moduleType.
     */
    public void loadCardList() {
        Call<MembershipCardListReturnModel> cityListCall = dataManager.createService(MembershipCardListRequest.class).membershipCardList(
                new MembershipCardListRequestModel("priceSortCode", "cardTypeCode", String.valueOf(10)
                        , String.valueOf(pageNumber), moduleType));
        cityListCall.enqueue(new Callback<MembershipCardListReturnModel>() {
            @Override
            public void onResponse(Call<MembershipCardListReturnModel> call, Response<MembershipCardListReturnModel> response) {
                final MembershipCardListReturnModel model = response.body();
                if (model != null) {
                    HeaderModel header = model.getHeader();
                    if (header != null) {
                        String retStatus = header.getRetStatus();
                        if (retStatus != null && "0".equals(retStatus)) {
                            MembershipCardListBodyModel body = model.getBody();
                            if (body != null) {
                                priceSortList = body.getPriceSortList();
                                if (priceSortList != null && priceSortList.size() > 0) {
                                    priceAdapter = new ItemPricePopupWindowAdapter(getApplication(), priceSortList);
                                }
                                cardTypeList = body.getCardTypeList();
                                if (cardTypeList != null && cardTypeList.size() > 0) {
                                    typeAdapter = new ItemTypePopupWindowAdapter(getApplication(), cardTypeList);
                                }
                                List<CardListModel> cardListModels = body.getCardList();
                                // A non-empty page is appended and its state set to loaded. A
                                // short page then marks the end: for example, page 3 returning 4
                                // cards appends them and sets state 2, so no further loads start.
                                if (cardListModels != null && cardListModels.size() > 0) {
                                    cardList.addAll(cardListModels);
                                    cardAdapter.notifyDataSetChanged();
                                    // 加载状态 0 为加载完成, 2 为已全部加载
                                    if (pageNumber == 1) {
                                        cardAdapter.setLoadState(0);
                                        mSwipeRefreshLayout.setRefreshing(false);
                                    } else {
                                        cardAdapter.setLoadState(0);
                                    }
                                    if (cardListModels.size() < 10) {
                                        cardAdapter.setLoadState(2);
                                    }
                                    // This is set again on each page and looks up cardList at tap
                                    // time, so it covers rows from every page appended so far.
                                    cardAdapter.setOnItemClickListener(new MembershipCardListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            Intent intent = new Intent(MembershipCardListActivity.this, MembershipCardDetailsActivity.class);
                                            intent.putExtra("cardId", cardList.get(position).getCardId());
                                            intent.putExtra("goodId", cardList.get(position).getGoodId());
                                            intent.putExtra("goodType", cardList.get(position).getGoodType());
                                            intent.putExtra("price", cardList.get(position).getPrice());
                                            intent.putExtra("cardName", cardList.get(position).getCardName());
                                            intent.putExtra("cardCode", cardList.get(position).getCardCode());
                                            intent.putExtra("moduleType", moduleType);
                                            intent.putExtra("orgCode", cardList.get(position).getOrgCode());
                                            // The details screen uses htmlUrl for its web page and
                                            // purchaseNotice for its confirmation dialog.
                                            intent.putExtra("htmlUrl", cardList.get(position).getHtmlUrl());
                                            intent.putExtra("purchaseNotice", cardList.get(position).getPurchaseNotice());
                                            startActivityForResult(intent, 1001);
                                        }
                                    });
                                } else {
                                    // An empty page means nothing is left to load, so pageNumber
                                    // stays where it is and load-more stops.
                                    cardAdapter.setLoadState(2);
                                }
                            }
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            Toast.makeText(getApplicationContext(), header.getRetMessage(), Toast.LENGTH_SHORT).show();
                            mSwipeRefreshLayout.setRefreshing(false);
                            rollBackPage();
                        }
                    }
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                    rollBackPage();
                }
            }

            @Override
            public void onFailure(Call<MembershipCardListReturnModel> call, Throwable t) {
                mSwipeRefreshLayout.setRefreshing(false);
                rollBackPage();
            }
        });
    }

    /**
     * A load-more that brought no page: that page is asked for again on the next scroll.
     */
    private void rollBackPage() {
        // Page 1 is never rolled back, because a refresh sets it again. For example, a failed page
        // 3 returns pageNumber to 2 with state 0, and the next scroll to the bottom raises it to 3
        // once more.
        if (pageNumber > 1) {
            pageNumber--;
            cardAdapter.setLoadState(0);
        }
    }
}
