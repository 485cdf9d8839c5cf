/*
 * Shows the signed-in user's parking fees in a list and starts payment for a chosen entry.
 * onCreate reads the first stored LoginModel, builds the RecyclerView over the shared
 * parkingFeesList and sends a fee query through HttpManager, whose listener refills that list.
 * Tapping an item's pay button requests a park order for that row; its listener opens
 * PayTypeActivity with request code 1001, and onActivityResult hands a finished payment back to
 * this activity's own caller before closing. The other buttons open the car and payment-record
 * screens or show a toast.
 */
package com.galsarex.olympic.activity.parking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.adapter.parking.ParkingListAdapter;
import com.galsarex.olympic.parking.GetParkOrderApi;
import com.galsarex.olympic.parking.QueryParkingFeesApi;
import com.galsarex.olympic.model.parking.getparkorder.GetParkOrderBodyModel;
import com.galsarex.olympic.model.parking.getparkorder.GetParkOrderRequestModel;
import com.galsarex.olympic.model.parking.queryparkingfees.ParkingFeesListModel;
import com.galsarex.olympic.model.parking.queryparkingfees.QueryParkingFeesBodyModel;
import com.galsarex.olympic.model.parking.queryparkingfees.QueryParkingFeesRequestModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.util.recyclerview.DividerItemDecoration;
import com.galsarex.olympic.util.recyclerview.FullyLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

public class ParkingListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;

    @BindView(R.id.scrollView)
    ScrollView mRecyclerScrollView;
    @BindView(R.id.rv_parking_list)
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list instance, so responses change it in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<ParkingFeesListModel> parkingFeesList = new ArrayList<>();
    private ParkingListAdapter adapter;

    /**
     * Read once in onCreate and reused by the fee query, every park-order request and the
     * payment-records intent.
     */
    private LoginModel loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_list);
        // Must run before the fee query below and before any row can be clicked, since both read
        // loginModel's user id and phone number.
        loginModel = LoginModel.first(LoginModel.class);
        tvTitle.setText(getString(R.string.parking_service));
        // The adapter is created here, before the query is sent, so showParkingFees always has an
        // adapter to notify when the response arrives.
        initRecyclerView();
        queryParkingFees(new QueryParkingFeesRequestModel(loginModel.getUserId(), loginModel.getPhoneNumber()));
    }

    private void initRecyclerView(){
        // Passing parkingFeesList itself lets later in-place updates plus notifyDataSetChanged
        // refresh the rows without building a new adapter.
        adapter = new ParkingListAdapter(this, parkingFeesList);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ParkingListAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps on a row's pay button start an order; any other click reported by the
                // adapter is ignored. The position indexes parkingFeesList, so row 2's plate, car
                // type and order number go into the request with an empty third field and the
                // user's id.
                if (view.getId() == R.id.to_pay_btn){
                    getParkOrder(new GetParkOrderRequestModel(parkingFeesList.get(position).getLicensePlate(),
                            parkingFeesList.get(position).getCarType(), "", parkingFeesList.get(position).getOrderNo(),
                            loginModel.getUserId()));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Scrolls the enclosing ScrollView back to its top once the list is set up.
        mRecyclerScrollView.smoothScrollTo(0,0);
    }

    @OnClick(R.id.back)
    public void back(View view){
        finish();
    }

    /**
     * 自助缴费
     * @param view
     */
    @OnClick(R.id.parking_list_self_help_pay)
    public void selfHelpPay(View view){
        Toast.makeText(getApplicationContext(), "请先进入我的车辆页面绑定车辆，成功绑定车辆后，如有停车信息，在底部会提示缴费", Toast.LENGTH_SHORT).show();
    }

    /**
     * 我的车辆
     * @param view
     */
    @OnClick(R.id.parking_list_my_car)
    public void myCar(View view){
        startActivity(new Intent(this, DeleteCarActivity.class));
    }

    /**
     * 缴费记录
     * @param view
     */
    @OnClick(R.id.parking_list_payment_records)
    public void paymentRecords(View view){
        Intent intent = new Intent(this, PaymentRecordsActivity.class);
        // Passes the stored phone number under the "phoneNumber" extra.
        intent.putExtra("phoneNumber", loginModel.getPhoneNumber());
        startActivity(intent);
    }

    /**
     * 优惠券
     * @param view
     */
    @OnClick(R.id.parking_list_coupons)
    public void coupons(View view){
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_open), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1001 is the one openPayType uses. The activity closes only when the result
        // code is also 1001, data is present and isFinish is true; for example a result carrying
        // goType 2 shows a toast, then returns isFinish true and goType 2 (or -1 if goType is
        // absent) on this activity's launching intent with result 1001. Any other result leaves
        // the list open.
        switch (requestCode){
            case 1001:
                if (resultCode == 1001 && data != null){
                    if (data.getBooleanExtra("isFinish", false)){
                        Toast.makeText(getApplicationContext(), "缴费成功", Toast.LENGTH_SHORT).show();
                        Intent intent = getIntent();
                        intent.putExtra("isFinish", true);
                        intent.putExtra("goType", data.getIntExtra("goType", -1));
                        setResult(1001, intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Wraps the request in QueryParkingFeesApi bound to queryParkingFeesListener; HttpManager runs
     * it and the answer arrives in that listener's onNext.
     */
    private void queryParkingFees(QueryParkingFeesRequestModel model){
        QueryParkingFeesApi queryParkingFeesApi = new QueryParkingFeesApi(queryParkingFeesListener, this);
        queryParkingFeesApi.setRequest(model);
        HttpManager.getInstance().doHttpDeal(queryParkingFeesApi);
    }

    private void getParkOrder(GetParkOrderRequestModel model){
        GetParkOrderApi getParkOrderApi = new GetParkOrderApi(getParkOrderListener, this);
        getParkOrderApi.setRequest(model);
        HttpManager.getInstance().doHttpDeal(getParkOrderApi);
    }

    /**
     * onNext casts its argument to QueryParkingFeesBodyModel, so the fee API must deliver exactly
     * that body type.
     */
    HttpOnNextListener queryParkingFeesListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            showParkingFees((QueryParkingFeesBodyModel) o);
        }

        @Override
        public void onCacheNext(String string) {
            BaseResultEntity<QueryParkingFeesBodyModel> bodyModel = new Gson().fromJson(string, new TypeToken<BaseResultEntity<QueryParkingFeesBodyModel>>(){}.getType());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

        // A null body leaves the current rows as they are; otherwise the whole list is replaced by
        // the new fees and the adapter is told everything changed.
        public void showParkingFees(QueryParkingFeesBodyModel bodyModel){
            if (bodyModel != null){
                parkingFeesList.clear();
                parkingFeesList.addAll(bodyModel.getParkingFeesList());
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Receives the park order created for a tapped row; onNext casts to GetParkOrderBodyModel and
     * opens the payment-type screen.
     */
    HttpOnNextListener getParkOrderListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            openPayType((GetParkOrderBodyModel) o);
        }

        @Override
        public void onCacheNext(String string) {
            BaseResultEntity<GetParkOrderBodyModel> bodyModel = new Gson().fromJson(string, new TypeToken<BaseResultEntity<GetParkOrderBodyModel>>(){}.getType());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

        // The order number travels as "bookNumber" and the fee as "price", with an empty "orgCode"
        // and a fixed "paySource" of "10". The pay-type list is cast to Serializable to fit in the
        // intent, so the list returned by the body model must be serializable.
        public void openPayType(GetParkOrderBodyModel bodyModel){
            if (bodyModel != null){
                Intent intent = new Intent(ParkingListActivity.this, PayTypeActivity.class);
                intent.putExtra("orgCode", "");
                intent.putExtra("bookNumber", bodyModel.getOrderNumber());
                intent.putExtra("price", bodyModel.getPayFee());
                intent.putExtra("paySource", "10");
                intent.putExtra("payTypeList", (Serializable) bodyModel.getPayTypeList());
                // Starting for a result with 1001 is what routes the payment outcome into
                // onActivityResult's single case.
                startActivityForResult(intent, 1001);
            }
        }
    };
}
