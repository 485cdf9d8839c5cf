/*
 * Shows a vertical list of sign-in records for one training. onCreate inflates the layout and sets
 * the title. It then gives the RecyclerView a LinearLayoutManager and sends an asynchronous
 * request through the inherited dataManager, keyed by the "trainId" intent extra. On success the
 * callback replaces signInfoList and attaches a new TrainSignInfoListAdapter; failures and non-"0"
 * statuses are reported by toast. The back button finishes the activity.
 */
package com.galsarex.olympic.activity.mine;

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
import com.galsarex.olympic.adapter.mine.TrainSignInfoListAdapter;
import com.galsarex.olympic.model.mine.signinfolist.SignInfoListModel;
import com.galsarex.olympic.model.mine.signinfolist.SignInfoListRequestModel;
import com.galsarex.olympic.model.mine.signinfolist.SignInfoListReturnModel;
import com.galsarex.olympic.request.mine.SignInfoListRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainSignInfoListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;

    @BindView(R.id.bga_train_sign_info_list)
    BGARefreshLayout bGARefreshLayout;

    @BindView(R.id.rv_train_sign_info_list)
    RecyclerView recyclerView;
    /**
     * Starts as an empty list so the field is never null before a response arrives; a successful
     * response replaces the reference outright instead of adding to this list.
     */
    private List<SignInfoListModel> signInfoList = new ArrayList<>();
    /**
     * Built afresh on every successful load, so the RecyclerView has no adapter at all until the
     * first response that carries a body and a list.
     */
    private TrainSignInfoListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle is used right after setContentView, so the bound view fields must already be
        // filled by the time this call returns.
        setContentView(R.layout.activity_train_sign_info_list);
        tvTitle.setText(R.string.sign_details);

        // The layout manager goes in before the request is sent, so the adapter attached later in
        // the callback can lay out its rows at once.
        setupLayoutManager();
        loadSignInfoList();
    }

    /**
     * Asks the server for the sign-in records of the training passed as the "trainId" extra and
     * builds a new adapter over them. Any status but "0" shows the server's message.
     */
    public void loadSignInfoList() {
        // Retrofit queues the call off the main thread and, on Android, delivers both callbacks on
        // the main thread, which is why they can touch views and show toasts directly.
        dataManager.createService(SignInfoListRequest.class)
                .signInfoList(new SignInfoListRequestModel(getIntent().getStringExtra("trainId")))
                .enqueue(new Callback<SignInfoListReturnModel>() {
                    @Override
                    public void onResponse(Call<SignInfoListReturnModel> call, Response<SignInfoListReturnModel> response) {
                        SignInfoListReturnModel model = response.body();
                        // A null body or header, as with an HTTP error response where body()
                        // returns null, is dropped with no message to the user.
                        if (model != null && model.getHeader() != null) {
                            // Calling equals on the literal keeps a null status from throwing; a
                            // null status takes the else branch and shows the server message.
                            if ("0".equals(model.getHeader().getRetStatus())) {
                                // A "0" status without a body or list leaves the earlier list and
                                // adapter untouched.
                                if (model.getBody() != null && model.getBody().getSignInfoListModel() != null) {
                                    signInfoList = model.getBody().getSignInfoListModel();
                                    adapter = new TrainSignInfoListAdapter(TrainSignInfoListActivity.this, signInfoList);
                                    recyclerView.setAdapter(adapter);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), model.getHeader().getRetMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SignInfoListReturnModel> call, Throwable t) {
                        // toString() gives the exception class name followed by its message, so
                        // the toast is never blank.
                        Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setupLayoutManager() {
        // Vertical, not reversed: the first record returned is drawn at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.back)
    public void back(View v) {
        finish();
    }
}
