/*
 * Shows a paged, pull-to-refresh list of venues of one type, chosen by the venueTypeCode extra.
 * onCreate wires the refresh and scroll listeners, builds the adapter over venueList and loads
 * page 1; a refresh resets to page 1 and clears the list, and coming to rest at the last item
 * requests the next page. Each request is recorded in currentCall, and callbacks from an older
 * call are dropped, so page, loading and venueList follow only the latest request. Tapping a venue
 * opens VenueDetailsActivity with request code 1001, and a child result asking to finish is passed
 * back up with result code 1001.
 */
package com.galsarex.olympic.activity.venue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.venue.VenueListAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.venue.venuelist.VenueEntityListModel;
import com.galsarex.olympic.model.venue.venuelist.VenueListBodyModel;
import com.galsarex.olympic.model.venue.venuelist.VenueListRequestModel;
import com.galsarex.olympic.model.venue.venuelist.VenueListReturnModel;
import com.galsarex.olympic.request.venue.VenueListRequest;
import com.galsarex.olympic.util.LocalStorage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *场馆列表
 */

public class VenueListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_venue_list)
    RecyclerView mRecyclerView;
    /**
     * Hidden in onCreate; when visible, clicking it runs screen(), which finishes without calling
     * setResult.
     */
    @BindView(R.id.right_screen)
    ImageView rightScreen;

    /**
     * Used only to choose the title text.
     */
    private String venueTypeName;
    private VenueListAdapter adapter;

    /**
     * Shared with the adapter by reference and changed in place with addAll and clear, followed by
     * notifyDataSetChanged; assigning a new list to this field would detach it from the adapter.
     */
    private List<VenueEntityListModel> venueList = new ArrayList<>();
    /**
     * One-based page number sent with each request; raised before a load-more request and lowered
     * by onLoadFailed if that page fails, e.g. a failed page 3 goes back to 2.
     */
    private int page = 1;
    /**
     * The most recent request; both callbacks compare their own call against it and return early
     * once a newer request has replaced it, e.g. a refresh issued while page 2 is still loading.
     */
    private Call<VenueListReturnModel> currentCall;
    /**
     * True from enqueue until the latest call's callback runs; the scroll listener checks it so
     * that reaching the bottom again does not start a second page while one is pending.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_list);

        // Falls back to the generic title when the extra is missing or empty, as when opened from
        // the screening button, which sends only venueTypeCode "0".
        venueTypeName = getIntent().getStringExtra("venueTypeName");
        if(venueTypeName!=null && !venueTypeName.isEmpty()){
            tvTitle.setText(venueTypeName);
        }else{
            tvTitle.setText(getString(R.string.venue_list_title));
        }
        rightScreen.setVisibility(View.GONE);

        // setupAdapter must run before loadVenues because the response callbacks use adapter; the
        // listeners only read adapter later, when they fire.
        setRefreshColors();
        initListeners();
        setupAdapter();
        loadVenues();
    }

    // 设置刷新进度条颜色变化
    private void setRefreshColors() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    }

    // 初始化公用监听事件
    private void initListeners(){
        setRefreshListener();
        setScrollListener();
    }


    // 设置刷新监听事件
    private void setRefreshListener(){
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and empties the shared list before loading page 1; because
                // loadVenues replaces currentCall, a load-more still in flight is ignored when it
                // answers.
                page = 1;
                venueList.clear();
                adapter.notifyDataSetChanged();
                loadVenues();
            }
        });
    }


    // 设置滚动监听事件
    private void setScrollListener(){
        // 滑动到最底部加载更多
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set in onScrolled from the layout manager; it starts at 0, so with one item the
            // bottom check can pass before any scroll has happened.
            int lastVisiblePosition; // 最后可见项

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last item visible, e.g. last visible
                // position 9 plus 1 equals an item count of 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        ) { // 判断滚动到底部
                    // 状态2：没有更多数据
                    if (adapter.loadState != 2 && !loading) {
                        // State 1 is set before the request starts; the response sets it back to 0
                        // or to 2.
                        adapter.setLoadState(1);
                        page++;
                        loadVenues();
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager installed in setupAdapter.
                lastVisiblePosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }


    @OnClick(R.id.right_screen)
    public void screen(View v){
        finish();
    }

    //返回
    @OnClick(R.id.back)
    public void back(View v){
        // Reuses the launching intent as result data; isFinish false makes the caller's
        // onActivityResult stay open, since it acts only on isFinish true.
        Intent intent = getIntent();
        intent.putExtra("isFinish",false);
        intent.putExtra("isBack",true);
        // Result code 1001 is the value the callers' onActivityResult checks.
        setResult(1001, intent);
        finish();
    }

    private void setupAdapter(){

        // The adapter keeps the venueList reference, so later addAll and clear calls show up after
        // notifyDataSetChanged.
        adapter = new VenueListAdapter(VenueListActivity.this, venueList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VenueListActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Requests one page of 10 venues near the stored geoLng/geoLat for the venueTypeCode extra.
     * Each response to the latest request is appended to venueList.
     */
    private void loadVenues() {
        VenueListRequest venueListRequest = dataManager.createService(VenueListRequest.class);
        // Coordinates are read from storage on every call, so each page and each refresh uses the
        // latest stored geoLng and geoLat.
        LocalStorage ls = new LocalStorage(getApplication());
        final Call<VenueListReturnModel> venueListCall = venueListRequest.venueList(
                new VenueListRequestModel(
                        ls.get("geoLng"),
                        ls.get("geoLat"),
                        String.valueOf(10),
                        String.valueOf(page),
                        getIntent().getStringExtra("venueTypeCode")
                )
        );

        // Marks this call as the latest before enqueueing; the callbacks below compare against it.
        currentCall = venueListCall;
        loading = true;
        venueListCall.enqueue(new Callback<VenueListReturnModel>() {
            @Override
            public void onResponse(Call<VenueListReturnModel> call, Response<VenueListReturnModel> response) {
                // A newer request has replaced this one, so its result is dropped and loading is
                // left for the newer call to clear.
                if (venueListCall != currentCall) {
                    return;
                }
                loading = false;
                VenueListReturnModel responseData = response.body();
                // A null body, as with a non-2xx HTTP status, shows the HTTP status message and
                // rolls the page back through onLoadFailed.
                if(responseData == null){
                    Toast.makeText(VenueListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    onLoadFailed();
                }
                if(responseData != null){
                    HeaderModel header = responseData.getHeader();
                    if(header != null){
                        // retStatus "0" means success; any other status shows retMessage and stops
                        // the spinner but leaves page and loadState unchanged.
                        if(header.getRetStatus() != null && "0".equals(header.getRetStatus())){
                            VenueListBodyModel body = responseData.getBody();
                            if(body != null){
                                List<VenueEntityListModel> bodyList = body.getVenueEntityList();

                                if(bodyList != null){
                                    // Appended, not replaced; page 1 after a refresh starts from
                                    // the list cleared in onRefresh.
                                    venueList.addAll(bodyList);
                                }
                                adapter.notifyDataSetChanged();

                                if(bodyList != null && bodyList.size()>0){
                                    // Both branches set 0; a page shorter than 10 then overrides
                                    // it with 2, e.g. 7 items sets 2 and stops further scroll
                                    // loads, while exactly 10 leaves 0 so the next bottom reach
                                    // asks for page plus one.
                                    if(page == 1){
                                        adapter.setLoadState(0);
                                    }else{
                                        adapter.setLoadState(0);
                                    }
                                    // 不足一页，说明没有更多数据
                                    if(bodyList.size() < 10){
                                        adapter.setLoadState(2);
                                    }
                                    // Set again on each non-empty page; it reads venueList by
                                    // position when clicked, so it also covers items added later.
                                    adapter.setItemClickListener(new VenueListAdapter.OnVenueItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            Intent intent = new Intent(VenueListActivity.this, VenueDetailsActivity.class);
                                            intent.putExtra("venueId", venueList.get(position).getVenueId());
                                            intent.putExtra("venueName", venueList.get(position).getVenueName());
                                            // Request code 1001 matches the case handled in
                                            // onActivityResult.
                                            startActivityForResult(intent, 1001);
                                        }
                                        @Override
                                        public void onItemLongClick(View view, int position) {
                                        }
                                    });
                                }else{
                                    // An empty or missing list marks the end; page is not lowered,
                                    // so only a refresh loads again.
                                    adapter.setLoadState(2);
                                }
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }else{
                            Toast.makeText(VenueListActivity.this, header.getRetMessage(), Toast.LENGTH_SHORT).show();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VenueListReturnModel> call, Throwable t) {
                if (venueListCall != currentCall) {
                    return;
                }
                loading = false;
                onLoadFailed();
            }
        });
    }

    /**
     * Shared by the null-body and network-failure paths. On page 1 nothing is rolled back; on
     * later pages page goes back one and loadState returns to 0, so scrolling to the bottom
     * retries the same page, e.g. a failed page 3 leaves page at 2 and the retry asks for 3.
     */
    private void onLoadFailed() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            adapter.setLoadState(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Same result as back(): isFinish false tells the caller to stay open.
        Intent intent = getIntent();
        intent.putExtra("isFinish",false);
        intent.putExtra("isBack",true);
        setResult(1001, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == 1001) {
                    // Only a child result with isFinish true closes this screen as well, passing
                    // isFinish and goType (-1 if absent) one level up with the same 1001 code.
                    if(data != null && data.getBooleanExtra("isFinish",false)){
                        Intent intent = getIntent();
                        intent.putExtra("isFinish", true);
                        intent.putExtra("goType", data.getIntExtra("goType",-1));
                        setResult(1001, intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
