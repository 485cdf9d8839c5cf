package com.galsarex.olympic.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.mine.TrainSignInfoListAdapter;
import com.galsarex.olympic.model.mine.signinfolist.SignInfoListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a training's sign-in records in a vertical list. The refresh layout is bound but gets no
 * delegate here.
 */
public class TrainSignInfoListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;

    @BindView(R.id.bga_train_sign_info_list)
    BGARefreshLayout bGARefreshLayout;

    @BindView(R.id.rv_train_sign_info_list)
    RecyclerView recyclerView;
    private List<SignInfoListModel> signInfoList = new ArrayList<>();
    private TrainSignInfoListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_sign_info_list);
        tvTitle.setText(R.string.sign_details);

        // The layout manager is set before loadSignInfoList attaches the adapter, because a
        // RecyclerView with no layout manager lays out no rows.
        setupLayoutManager();
        loadSignInfoList();
    }

    /**
     * Each call appends the same six sample entries to the existing list and builds a new adapter
     * over it, so a second call shows twelve rows.
     */
    public void loadSignInfoList() {
        // 示例签到数据
        signInfoList.add(new SignInfoListModel("2017-1-2", "14:00", "0"));
        signInfoList.add(new SignInfoListModel("2017-1-3", "14:00", "0"));
        signInfoList.add(new SignInfoListModel("2017-1-4", "14:00", "0"));
        signInfoList.add(new SignInfoListModel("2017-1-5", "14:00", "1"));
        signInfoList.add(new SignInfoListModel("2017-1-6", "14:00", "1"));
        signInfoList.add(new SignInfoListModel("2017-1-7", "14:00", "0"));
        adapter = new TrainSignInfoListAdapter(TrainSignInfoListActivity.this, signInfoList);
        recyclerView.setAdapter(adapter);
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The back arrow in the title bar closes this screen.
     */
    @OnClick(R.id.back)
    public void back(View v) {
        finish();
    }
}
