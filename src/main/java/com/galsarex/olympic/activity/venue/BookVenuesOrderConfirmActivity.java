/*
 * Shows a venue booking order for confirmation and turns it into a create-order request.
 * readIntentData copies the caller's extras and builds one GoodOrderList per SaleOrderMxList, and
 * onCreate shows the lines and the total. A tap on the confirm button sends the request through
 * HttpManager. On success orderListener opens PayTypeActivity with request code 1001. When that
 * activity returns result 1001 with isFinish set, this screen passes the result to its own caller
 * and finishes.
 */
package com.galsarex.olympic.activity.venue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.createorder.CreateOrderApi;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.adapter.venue.BookVenuesOrderAdapter;
import com.galsarex.olympic.model.common.paytype.CouponListModel;
import com.galsarex.olympic.model.common.paytype.PayTypeListModel;
import com.galsarex.olympic.model.createorder.CreateOrderBodyModel;
import com.galsarex.olympic.model.createorder.CreateOrderRequestModel;
import com.galsarex.olympic.model.createorder.GoodOrderList;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.venue.bookvenue.SaleOrderMxList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

/**
 * 预定场馆订单确认
 */
public class BookVenuesOrderConfirmActivity extends BaseActivity {

    /**
     * Assigned by BookVenuesOrderConfirmActivity_ViewBinding and usable only while that binding is
     * in place.
     */
    @BindView(R.id.top_title)
    TextView title;
    @BindView(R.id.lv_venues_order_confirm)
    ListView lvVenuesOrderConfirm;
    @BindView(R.id.tv_venues_order_total_price)
    TextView tvTotalPrice;

    private BookVenuesOrderAdapter orderAdapter;
    private List<SaleOrderMxList> saleOrders;
    private String sourceFkId;
    private String sourceName;
    private String orgCode;
    private String paySource;
    private String totalAmount;
    /**
     * Its user id is the first argument of every create-order request.
     */
    private LoginModel loginModel;
    /**
     * Replaced in readIntentData by whatever the isCollect extra holds.
     */
    private String isCollect = "0";
    private String saleDate;
    /**
     * Filled once in readIntentData, in the same order as saleOrders, and sent unchanged with each
     * create request.
     */
    private List<GoodOrderList> goodOrderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venues_order_confirm);
        loginModel = LoginModel.first(LoginModel.class);
        title.setText(getString(R.string.venue_confirm_order));
        // Must run before the adapter is built, because it supplies saleOrders, sourceName and
        // saleDate.
        readIntentData();
        orderAdapter = new BookVenuesOrderAdapter(BookVenuesOrderConfirmActivity.this, saleOrders, sourceName, saleDate);

        lvVenuesOrderConfirm.setAdapter(orderAdapter);

        // The total is shown as the total label, then the raw totalAmount extra, then the price
        // unit. For example, an extra of "120" is shown between those two strings.
        tvTotalPrice.setText(getResources().getString(R.string.total) + totalAmount +
                getResources().getString(R.string.price_company));
    }
    @OnClick(R.id.back)
    public void back(View view){
        finish();
    }
    private void readIntentData() {
        // The caller must put an ArrayList of SaleOrderMxList under "data"; the cast and the loop
        // below rely on it being present.
        saleOrders = (ArrayList<SaleOrderMxList>) getIntent().getSerializableExtra("data");
        paySource = getIntent().getStringExtra("paySource");
        sourceFkId = getIntent().getStringExtra("sourceFkId");
        sourceName = getIntent().getStringExtra("sourceName");
        orgCode = getIntent().getStringExtra("orgCode");
        totalAmount = getIntent().getStringExtra("totalAmount");
        isCollect = getIntent().getStringExtra("isCollect");
        saleDate = getIntent().getStringExtra("saleDate");

        // Makes one GoodOrderList per sale line, in order, so three lines produce three entries.
        // The venueSaleId is placed third, and an empty string is passed as the last argument.
        for (int i = 0; i < saleOrders.size(); i++) {
            String goodFkid = saleOrders.get(i).getGoodFkid();
            String goodId = saleOrders.get(i).getGoodId();
            String goodType = saleOrders.get(i).getGoodType();
            String goodPrice = saleOrders.get(i).getGoodPrice();
            String originPrice = saleOrders.get(i).getGoodPrice();
            String goodName = saleOrders.get(i).getGoodName();
            String goodCount = saleOrders.get(i).getGoodCount();
            String venueSaleId = saleOrders.get(i).getVenueSaleId();
            goodOrderList.add(new GoodOrderList(goodFkid, goodId, venueSaleId, goodType, goodPrice, originPrice, goodName, goodCount, ""));
        }
    }

    @OnClick(R.id.venues_order_confirm_ok)
    public void createOrderRequest(View view) {
        // Builds a fresh request on each tap from the stored fields. totalAmount is passed for two
        // parameters, so both carry the same value.
        CreateOrderRequestModel createOrderRequestModel = new CreateOrderRequestModel(loginModel.getUserId(), goodOrderList, paySource, sourceFkId, sourceName, orgCode, totalAmount, totalAmount, isCollect);
        requestCreateOrder(createOrderRequestModel);
    }

    // 生成订单
    private void requestCreateOrder(CreateOrderRequestModel createOrderRequestModel) {
        // The activity and orderListener go to the API object, and HttpManager delivers the
        // outcome to that listener's callbacks.
        CreateOrderApi createOrderApi = new CreateOrderApi(orderListener, BookVenuesOrderConfirmActivity.this);
        createOrderApi.setRequest(createOrderRequestModel);
        HttpManager.getInstance().doHttpDeal(createOrderApi);
    }

    /**
     * Initialized as a field, so it exists before any click can trigger requestCreateOrder.
     */
    HttpOnNextListener orderListener = new HttpOnNextListener() {

        @Override
        public void onNext(Object o) {
            // Assumes the successful result is a CreateOrderBodyModel; a different type would fail
            // the cast.
            goToPay((CreateOrderBodyModel) o);
        }

        // A null body ends here without navigating. The local totalAmount shadows the field, so
        // the price sent on is the server's figure rather than the one this screen showed.
        public void goToPay(CreateOrderBodyModel createOrderBodyModel) {
            if (createOrderBodyModel != null) {
                String bookNumber = createOrderBodyModel.getBookNumber();
                String totalAmount = createOrderBodyModel.getTotalAmount();
                String haveBody = createOrderBodyModel.getHaveBody();
                String takeGoodsAddress = createOrderBodyModel.getTakeGoodsAddress();
                List<PayTypeListModel> payTypeList = createOrderBodyModel.getPayTypeList();
                List<CouponListModel> couponList = createOrderBodyModel.getCouponList();
                Intent intent = new Intent(BookVenuesOrderConfirmActivity.this, PayTypeActivity.class);
                intent.putExtra("orgCode", orgCode);
                intent.putExtra("bookNumber", bookNumber);
                intent.putExtra("price", totalAmount);
                intent.putExtra("paySource", paySource);
                // The lists are cast to Serializable for the Intent extra, so their runtime type
                // must be serializable or this cast throws.
                intent.putExtra("payTypeList", (Serializable) payTypeList);
                intent.putExtra("couponList", (Serializable) couponList);
                // Request code 1001 ties this launch to the case handled in onActivityResult.
                startActivityForResult(intent, 1001);
            }

        }

        @Override
        public void onCacheNext(String response) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type, so Gson can build a
            // BaseResultEntity whose body is a CreateOrderBodyModel.
            Type type = new TypeToken<BaseResultEntity<CreateOrderBodyModel>>() {
            }.getType();
            BaseResultEntity<CreateOrderBodyModel> baseResult = gson.fromJson(response, type);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == 1001) {
                    if (data != null) {
                        boolean isFinish = data.getBooleanExtra("isFinish", false);
                        if (isFinish) {
                            Intent intent = getIntent();
                            intent.putExtra("isFinish", true);
                            intent.putExtra("goType", data.getIntExtra("goType", -1));
                            setResult(1001, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }
}
