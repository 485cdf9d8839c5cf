/*
 * Lists the training programs and opens TrainListActivity for the tapped one. loadTrainPrograms
 * runs once from onCreate. It appends a non-empty result to programList, which the adapter shares.
 * A non-"0" status shows the server's message and a network failure shows a toast; a missing body,
 * header or list changes nothing. A finishing result from the opened list screen is passed on to
 * this screen's caller, and then this screen closes as well.
 */
package com.galsarex.olympic.activity.train;

import android.content.Intent;
import android.os.Bundle;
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
import com.galsarex.olympic.adapter.train.TrainProgramListAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.train.trainprogramlist.TrainProgramListBodyModel;
import com.galsarex.olympic.model.train.trainprogramlist.TrainProgramListModel;
import com.galsarex.olympic.model.train.trainprogramlist.TrainProgramListRequestModel;
import com.galsarex.olympic.model.train.trainprogramlist.TrainProgramListReturnModel;
import com.galsarex.olympic.request.train.TrainProgramListRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainProgramListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.rv_train_list)
    RecyclerView mRecyclerView;

    private TrainProgramListAdapter adapter;
    /**
     * Shared with the adapter; entries are only ever appended here, and nothing in this class
     * clears it.
     */
    private List<TrainProgramListModel> programList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_program_list);
        tvTitle.setText(R.string.train_program_list);
        initRecyclerView();
        loadTrainPrograms();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView(){
        // The adapter gets this activity as context and the same programList instance.
        adapter = new TrainProgramListAdapter(this,programList);
        //设置模式ListView 模式
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置增加或删除条目的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        //设置adapter
        mRecyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new TrainProgramListAdapter.OnTrainItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent trainServiceIntent = new Intent(getApplicationContext(),TrainListActivity.class);
                // TrainListActivity reads these two extras for its title and for its request.
                // Request code 1001 links its result back to onActivityResult.
                trainServiceIntent.putExtra("trainProgramName",programList.get(position).getTrainProgramName());
                trainServiceIntent.putExtra("trainProgramId",programList.get(position).getTrainProgramId());
                startActivityForResult(trainServiceIntent,1001);
            }
        });
    }

    @OnClick(R.id.back)
    public void back(View view){
        finish();
    }

    private void loadTrainPrograms(){

        TrainProgramListRequest trainProgramListRequest = dataManager.createService(TrainProgramListRequest.class);


        // The request model is sent as constructed, with no fields set in this class.
        TrainProgramListRequestModel requestModel = new TrainProgramListRequestModel();
        Call<TrainProgramListReturnModel> call = trainProgramListRequest.queryTrainProgramList(requestModel);

        call.enqueue(new Callback<TrainProgramListReturnModel>() {
            @Override
            public void onResponse(Call<TrainProgramListReturnModel> call, Response<TrainProgramListReturnModel> response) {
                TrainProgramListReturnModel returnModel = response.body();
                if(returnModel != null) {
                    HeaderModel headerModel = returnModel.getHeader();
                    if (headerModel != null) {
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {

                            TrainProgramListBodyModel bodyModel = returnModel.getBody();
                            if(bodyModel !=null){
                                List<TrainProgramListModel> list = bodyModel.getTrainProgramList();
                                // An empty or null list leaves programList and the view as they
                                // were.
                                if(list!=null&&list.size()>0){
                                    programList.addAll(list);

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A non-"0" status only shows the server's message; the list is not
                            // changed.
                            Toast.makeText(TrainProgramListActivity.this, headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }

            // A network failure shows a short message; the list stays as it was.
            @Override
            public void onFailure(Call<TrainProgramListReturnModel> call, Throwable t) {
                Toast.makeText(TrainProgramListActivity.this, "培训项目加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1001:
                // Same forwarding as in TrainListActivity: a 1001 result with isFinish true copies
                // isFinish and goType (-1 when absent) into this screen's own result and finishes
                // it.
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
