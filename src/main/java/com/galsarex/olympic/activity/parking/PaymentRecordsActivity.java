/*
 * Loads the signed-in user's parking payment records and lists them inside a pull-to-refresh
 * layout. onCreate sets the layout manager and the refresh header, then loadPaymentRecords reads
 * the first stored LoginModel and sends the query through a Retrofit service obtained from
 * dataManager. The callback fills paymentRecordList and attaches a fresh adapter only when the
 * server reports success with a non-empty list; a failure status, a missing body or a network
 * error shows a toast instead.
 */
package com.galsarex.olympic.activity.parking;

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
import com.galsarex.olympic.adapter.parking.PaymentRecordsAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.parking.querypaymentrecords.PaymentRecordListModel;
import com.galsarex.olympic.model.parking.querypaymentrecords.QueryPaymentRecordsBodyModel;
import com.galsarex.olympic.model.parking.querypaymentrecords.QueryPaymentRecordsRequestModel;
import com.galsarex.olympic.model.parking.querypaymentrecords.QueryPaymentRecordsReturnModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.request.parking.QueryPaymentRecordsRequest;
import com.galsarex.olympic.view.fancycoverflow.CoverFlowRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentRecordsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.rv_payment_records)
    RecyclerView recyclerView;
    @BindView(R.id.bga_payment_records)
    BGARefreshLayout bGARefreshLayout;

    private List<PaymentRecordListModel> paymentRecordList = new ArrayList<>();
    /**
     * Stays null until the first successful response with records, because it is created in the
     * callback rather than in onCreate.
     */
    private PaymentRecordsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_records);
        tvTitle.setText(getString(R.string.payment_record));
        initLayoutManager();
        initRefreshLayout();
        loadPaymentRecords();
    }

    private void initLayoutManager(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initRefreshLayout(){
        // The two true flags are passed straight to CoverFlowRefreshViewHolder's constructor.
        CoverFlowRefreshViewHolder refreshViewHolder = new CoverFlowRefreshViewHolder(this, true, true);
        bGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @OnClick(R.id.back)
    public void back(View view){
        finish();
    }

    /**
     * Outcomes by case: status "0" with three records replaces the list and sets a new adapter;
     * status "0" with an empty or null list, a null body or a null header changes nothing and
     * shows nothing; any other status shows the server's message; no body at all shows the HTTP
     * status message.
     */
    public void loadPaymentRecords(){
        LoginModel loginModel = LoginModel.first(LoginModel.class);
        QueryPaymentRecordsRequest queryPaymentRecordsRequest = dataManager.createService(QueryPaymentRecordsRequest.class);
        Call<QueryPaymentRecordsReturnModel> call = queryPaymentRecordsRequest.queryPaymentRecords(new QueryPaymentRecordsRequestModel(loginModel.getPhoneNumber(), loginModel.getUserId()));
        // enqueue sends the request off the main thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new retrofit2.Callback<QueryPaymentRecordsReturnModel>() {
            @Override
            public void onResponse(Call<QueryPaymentRecordsReturnModel> call, Response<QueryPaymentRecordsReturnModel> response) {
                QueryPaymentRecordsReturnModel returnModel = response.body();
                if (returnModel != null){
                    HeaderModel headerModel = returnModel.getHeader();
                    if (headerModel != null){
                        // Only the exact string "0" counts as success; a null status takes the
                        // else branch and toasts getRetMessage.
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())){
                            QueryPaymentRecordsBodyModel bodyModel = returnModel.getBody();
                            if (bodyModel != null){
                                List<PaymentRecordListModel> list = bodyModel.getPaymentRecordListModel();
                                if (list != null && list.size() > 0){
                                    paymentRecordList.clear();
                                    paymentRecordList.addAll(list);
                                    // A new adapter is built and attached on every successful
                                    // load, wrapping the same list instance.
                                    adapter = new PaymentRecordsAdapter(PaymentRecordsActivity.this, paymentRecordList);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        }else{
                            Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    // no response body: show the HTTP status message
                    Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<QueryPaymentRecordsReturnModel> call, Throwable t) {
                // Reached on network or conversion failure; the toast shows the exception's class
                // and message from toString.
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
