/*
 * Shows a paged list of training venues for one training program. The program's name and id arrive
 * as the intent extras "trainProgramName" and "trainProgramId". loadTrainList requests one page of
 * 10 and appends the rows to trainList, which the adapter shares. It also moves the adapter's load
 * state, which gates further paging. Pull-to-refresh restarts at page 1 on an emptied list, and
 * stopping a scroll at the last item raises pageIndex and fetches the next page; onLoadFailed
 * lowers it again so that page is retried. Tapping a row opens the details screen, and a finishing
 * result from it is passed on to this screen's caller.
 */
package com.galsarex.olympic.activity.train;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.train.TrainListAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.train.trainlist.TrainListBodyModel;
import com.galsarex.olympic.model.train.trainlist.TrainListModel;
import com.galsarex.olympic.model.train.trainlist.TrainListRequestModel;
import com.galsarex.olympic.model.train.trainlist.TrainListReturnModel;
import com.galsarex.olympic.request.train.TrainListRequest;
import com.galsarex.olympic.util.LocalStorage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_train_list)
    RecyclerView mRecyclerView;

    private TrainListAdapter adapter;

    /**
     * 1-based page number sent with each request; it is raised before a load-more, set back to 1
     * by a refresh and lowered again by onLoadFailed after a failed load-more.
     */
    private int pageIndex=1;
    /**
     * Backing list handed to the adapter in initRecyclerView; pages are appended here and adapter
     * positions index into it, so each change is followed by notifyDataSetChanged.
     */
    private List<TrainListModel> trainList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_list);
        tvTitle.setText(getIntent().getStringExtra("trainProgramName"));
        initSwipeRefresh();
        setupListeners();
        // The adapter is created here before loadTrainList runs; the listeners set up just before
        // only read it when a refresh or scroll actually fires.
        initRecyclerView();
        loadTrainList();
    }

    /**
     * 设置下拉刷新进度条颜色
     */
    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    }

    /**
     * 下拉刷新
     */
    private void setupRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh empties the list and redraws it before the request, so a failed
                // refresh leaves the screen empty with pageIndex at 1.
                pageIndex = 1;
                trainList.clear();
                adapter.notifyDataSetChanged();
                loadTrainList();
            }
        });

    }

    private void setupScrollListener() {
        //滚动监听
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written by onScrolled on every scroll step and read once scrolling stops.
            int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当屏幕停止滚动，加载更多
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // 判断是否滚动到底部
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        //加载更多功能的代码
                        if (adapter.loadState != 2 && adapter.loadState != 1) {
                            //修改adapter的加载更多状态
                            adapter.setLoadState(1);
                            //在这里开始加载更多
                            pageIndex++;
                            // Reached only when scrolling has stopped with the last adapter
                            // position visible and the load state is neither 1 nor 2. For example,
                            // with 20 rows and position 19 visible, state becomes 1 and page 3 is
                            // requested. State 1 blocks further loads until the response or
                            // onLoadFailed changes it.
                            loadTrainList();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager installed in initRecyclerView.
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取最后一个显示的view的位置
                lastVisiblePosition = llm.findLastVisibleItemPosition();

            }
        });
    }

    /**
     * 下拉刷新，滚动加载
     */
    private void setupListeners() {
        setupRefreshListener();
        setupScrollListener();
    }

    @OnClick(R.id.back)
    public void back(View view){
        finish();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView(){

        // The adapter gets the application context and the same trainList instance, so rows
        // appended later show up after a notify.
        adapter = new TrainListAdapter(getApplicationContext(),trainList);
        //设置模式ListView 模式
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置增加或删除条目的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        //设置adapter
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * 获取训练场服务信息
     */
    public void loadTrainList(){
        TrainListRequest trainListRequest = dataManager.createService(TrainListRequest.class);

        LocalStorage ls = new LocalStorage(getApplication());
        // The user id comes from the first stored LoginModel record. It is sent with the stored
        // "geoLng" and "geoLat" values, the page size "10", the current pageIndex and the program
        // id extra.
        LoginModel lm= LoginModel.first(LoginModel.class);
        TrainListRequestModel requestModel = new TrainListRequestModel(lm.getUserId(), ls.get("geoLng"),
                ls.get("geoLat"), "10", String.valueOf(pageIndex), getIntent().getStringExtra("trainProgramId"));

        Call<TrainListReturnModel> call = trainListRequest.queryTrainList(requestModel);

        call.enqueue(new Callback<TrainListReturnModel>() {
            @Override
            public void onResponse(Call<TrainListReturnModel> call, Response<TrainListReturnModel> response) {
                TrainListReturnModel returnModel = response.body();
                // Only a body whose header status is "0" counts as success. A missing body, header
                // or body model goes to onLoadFailed, as does a network failure; a non-"0" status
                // also shows the server's message first.
                if(returnModel != null) {
                    HeaderModel headerModel = returnModel.getHeader();
                    if (headerModel != null) {
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            TrainListBodyModel bodyModel = returnModel.getBody();
                            if (bodyModel != null) {
                                List<TrainListModel> list = bodyModel.getTrainList();
                                if (list != null) {
                                    trainList.addAll(list);
                                }
                                // The adapter is notified even when the page list is null, so the
                                // view matches trainList either way.
                                adapter.notifyDataSetChanged();

                                if (list != null&&list.size()>0) {

                                    if(pageIndex==1){
                                        adapter.setLoadState(0);
                                    }else{
                                        adapter.setLoadState(0);
                                    }


                                    // A page shorter than the page size of 10 sets state 2, which
                                    // stops the scroll listener from loading more. A page of 7
                                    // rows therefore ends paging, while exactly 10 rows leave
                                    // state 0 so the next page can load.
                                    if (list.size() < 10) {
                                        adapter.setLoadState(2);
                                    }

                                    // The listener is set again on each non-empty page. It reads
                                    // trainList at click time, so the position always maps to the
                                    // current contents.
                                    adapter.setOnItemClickListener(new TrainListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                          Intent trainDetailIntent = new Intent(getApplicationContext(),TrainDetailsActivity.class);
                                          trainDetailIntent.putExtra("trainId",trainList.get(position).getTrainId());
                                            trainDetailIntent.putExtra("trainName",trainList.get(position).getTrainName());
                                          // Request code 1001 is the one onActivityResult checks.
                                          startActivityForResult(trainDetailIntent,1001);
                                        }
                                    });
                                } else {
                                    // An empty or missing page also ends paging with state 2;
                                    // pageIndex keeps its raised value here.
                                    adapter.setLoadState(2);
                                }

                                mSwipeRefreshLayout.setRefreshing(false);

                            } else {
                                onLoadFailed();
                            }
                        } else {
                            Toast.makeText(TrainListActivity.this, headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                            onLoadFailed();
                        }
                    } else {
                        onLoadFailed();
                    }
                }else{
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<TrainListReturnModel> call, Throwable t) {
                onLoadFailed();
            }
        });
    }

    /**
     * A load that brought no page: a load-more page is requested again on the next scroll.
     */
    private void onLoadFailed() {
        // Only a load-more (page 2 or later) is undone. A failed page 3 sets pageIndex back to 2
        // and the state back to 0, so the next idle scroll at the bottom asks for page 3 again. A
        // failed page 1 leaves the page and state unchanged.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.setLoadState(0);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1001:
                // Only a 1001 result carrying isFinish true is forwarded. The activity's own
                // intent gets isFinish and goType (-1 when absent) and is set as this screen's
                // result before it finishes, so the caller receives the same signal.
                if(resultCode==1001 &&data !=null&&data.getBooleanExtra("isFinish",false)){
                    Intent intent = getIntent();
                    intent.putExtra("isFinish",true);
                    intent.putExtra("goType",data.getIntExtra("goType",-1));
                    setResult(1001,intent);
                    finish();
                }
                break;
        }
    }
}
