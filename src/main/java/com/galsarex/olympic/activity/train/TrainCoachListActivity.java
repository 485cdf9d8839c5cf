/*
 * Lists the coaches of one training, identified by the "trainId" intent extra, and opens a coach's
 * details when a row is tapped. onCreate sets the layout, the title and a vertical list, then
 * starts a single Retrofit request. The callback runs on the main thread, builds the adapter from
 * the returned coach list and attaches the tap handler. The handler reads coachList, the same list
 * the adapter shows, so a row position maps to the coach at that index, whose id is passed on as
 * "coachId". Non-"0" statuses and HTTP errors show a toast, and a null or empty list leaves the
 * screen blank.
 */
package com.galsarex.olympic.activity.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.train.TrainCoachListAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.train.coachlistbyid.CoachListByIdBodyModel;
import com.galsarex.olympic.model.train.coachlistbyid.CoachListByIdRequestModel;
import com.galsarex.olympic.model.train.coachlistbyid.CoachListByIdReturnModel;
import com.galsarex.olympic.model.train.coachlistbyid.CoachListModel;
import com.galsarex.olympic.request.train.CoachListByIdRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 教练(简介)列表界面
 */
public class TrainCoachListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;  //标题
    @BindView(R.id.bga_train_coach_list)
    BGARefreshLayout bGARefreshLayout;//下拉刷新控件
    @BindView(R.id.rv_train_coach_list)
    RecyclerView recyclerView;   //列表View
    private TrainCoachListAdapter adapter;  //训练教练列表的适配器
    /**
     * Replaced by the server's list on success; the row tap handler reads it at tap time, so it
     * must stay the list given to the adapter.
     */
    private List<CoachListModel> coachList = new ArrayList<>(); //训练教练列表实体集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_coach_list);
        tvTitle.setText(R.string.coach_list);
        initRecyclerView();
        loadCoachList();
    }

    private void initRecyclerView() {
        // Vertical and not reversed, so the first coach in the list appears at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 关闭当前页面
     */
    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    private void loadCoachList() {
        // A missing "trainId" extra sends the request with a null id; enqueue returns at once and
        // the list fills in later.
        dataManager.createService(CoachListByIdRequest.class).coachListById(new CoachListByIdRequestModel(getIntent().getStringExtra("trainId"))).enqueue(new Callback<CoachListByIdReturnModel>() {
            @Override
            public void onResponse(Call<CoachListByIdReturnModel> call, Response<CoachListByIdReturnModel> response) {
                // Null for non-2xx HTTP responses or an empty payload, which leads to the status
                // message.
                CoachListByIdReturnModel trainCoachListReturnModel = response.body();
                if (trainCoachListReturnModel != null) {
                    HeaderModel headerModel = trainCoachListReturnModel.getHeader();
                    if (headerModel != null) {
                        // Only retStatus "0" is success; any other value toasts the server's
                        // retMessage, and a null header shows nothing at all.
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            //加载数据
                            CoachListByIdBodyModel listBodyModel = trainCoachListReturnModel.getBody();
                            if (listBodyModel != null) {
                                coachList = listBodyModel.getCoachListModel();
                                // With a null or empty list no adapter is set, so the RecyclerView
                                // stays empty and no message is shown.
                                if (coachList != null && coachList.size() > 0) {
                                    adapter = new TrainCoachListAdapter(getApplicationContext(), coachList);
                                    recyclerView.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new TrainCoachListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // The application context only names the target class
                                            // here; startActivity is still called on this
                                            // activity, so no new-task flag is needed.
                                            Intent intent = new Intent(getApplication(), TrainCoachDetailsActivity.class);
                                            // The key must match the "coachId" that
                                            // TrainCoachDetailsActivity reads; for a tap on
                                            // position 2, the id of coachList.get(2) is sent.
                                            intent.putExtra("coachId", coachList.get(position).getCoachId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } else {
                            Toast.makeText(TrainCoachListActivity.this, headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(TrainCoachListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure shows the error message and leaves the list empty.
            @Override
            public void onFailure(Call<CoachListByIdReturnModel> call, Throwable t) {
                Toast.makeText(TrainCoachListActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
