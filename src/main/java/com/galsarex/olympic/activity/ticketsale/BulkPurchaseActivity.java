/*
 * Lets the user choose how many units of one card product to buy, keeps a running total, and
 * submits the purchase as an order. The product name, price and identifiers arrive as extras on
 * the launching intent. The minus and add handlers change the quantity and call refreshTotalPrice,
 * which recomputes totalPrice and payAmount. submitOrder packs those values into a
 * CreateOrderRequestModel and hands it to HttpManager, and orderListener then opens
 * PayTypeActivity with the returned order number. When that screen reports completion,
 * onActivityResult passes the result back to this page's caller and closes.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.createorder.CreateOrderApi;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.model.common.paytype.CouponListModel;
import com.galsarex.olympic.model.common.paytype.PayTypeListModel;
import com.galsarex.olympic.model.createorder.CreateOrderBodyModel;
import com.galsarex.olympic.model.createorder.CreateOrderRequestModel;
import com.galsarex.olympic.model.createorder.GoodOrderList;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.user.login.LoginBodyModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

/**
 * <p>批量购票页面</p>
 */

public class BulkPurchaseActivity extends BaseActivity {
    // 标题
    @BindView(R.id.top_title)
    TextView tvTitle;
    // 商品名称
    @BindView(R.id.tv_bulk_purchase_commodity_name)
    TextView tvCommodityName;
    // 购票数量
    @BindView(R.id.tv_bulk_purchase_quantity)
    TextView tvQuantity;
    // 商品原始价格
    @BindView(R.id.tv_bulk_ticket_price)
    TextView tvPrice;

    // 合计
    @BindView(R.id.tv_bulk_purchase_total_price)
    TextView tvTotalPrice;
    // 登陆用户信息
    private LoginModel loginUser;
    // 默认购买数量是1
    private int quantity = 1;
    // 原始价格（单价）
    private String unitPrice;
    // 合计金额
    private String totalPrice;
    // 支付金额
    private String payAmount;


    /**
     * With quantity starting at 1, the total and pay amount begin as the unit price string exactly
     * as received, without parsing, so the first arithmetic on it happens in refreshTotalPrice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are used right after this call, so the layout views must already be
        // bound once the layout is set.
        setContentView(R.layout.activity_bulk_purchase);
        // Takes the first stored LoginModel record; submitOrder later calls getUserId on it, so a
        // user record must exist before an order is submitted.
        loginUser = LoginModel.first(LoginModel.class);

        // 设置页面主标题
        tvTitle.setText(getResources().getString(R.string.commodity_purchase));

        // 获取产品信息并且设置
        tvCommodityName.setText(getIntent().getStringExtra("cardName"));

        // 获取单价
        unitPrice = getIntent().getStringExtra("price");

        // 设置合计价格
        totalPrice = unitPrice;

        // 给支付金额赋值
        payAmount = totalPrice;

        // 将单价值设置给该组件
        tvPrice.setText(unitPrice + getResources().getString(R.string.bulk_ticket_unit));

        // 将合计部分的价值设置给该组件
        tvTotalPrice.setText(getResources().getString(R.string.total)
                                                + unitPrice
                                                + getResources().getString(R.string.price_company));

    }

    /**
     * 减号点击时事件
     */
    @OnClick(R.id.rl_bulk_purchase_minus)
    public void minus(View view) {
        // Quantity never drops below 1; a tap at 1 does nothing and leaves the display untouched.
        if(quantity>1){
            quantity--;
            refreshTotalPrice();
        }
    }

    /**
     * 加号点击时事件
     */
    @OnClick(R.id.rl_bulk_purchase_add)
    public void add(View view) {
        // No upper bound is applied here; each tap adds one and recomputes the total.
        quantity++;
        refreshTotalPrice();
    }

    /**
     * 返回上一页面
     */
    @OnClick(R.id.back)
    public void back(View view) {
        // Closes without calling setResult, so the caller gets the default cancelled result.
        finish();
    }

    /**
     * 刷新合计价格(数量/合计)
     */
    public void refreshTotalPrice(){
        // 设置最新数量
        tvQuantity.setText(String.valueOf(quantity));
        // 将单价和数量算乘法
        BigDecimal data1 = new BigDecimal(unitPrice);
        // Multiplying BigDecimals keeps the price's decimal scale instead of rounding through
        // double; for example, unitPrice "12.50" and quantity 3 give 37.50, so totalPrice becomes
        // "37.50". unitPrice must be a plain numeric string or the BigDecimal constructor throws
        // NumberFormatException.
        BigDecimal data2 = new BigDecimal(String.valueOf(quantity));
        BigDecimal result = data2.multiply(data1);
        totalPrice = String.valueOf(result);

        // 支付金额 = 合计金额
        payAmount = totalPrice;

        // 合计
        tvTotalPrice.setText(getResources().getString(R.string.total)+totalPrice+getResources().getString(R.string.price_company));
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.iv_bulk_purchase_total_submit_orders)
    public void submitOrder(View view){
        // All order identifiers are read again from the launching intent at submit time rather
        // than kept in fields.
        String cardId = getIntent().getStringExtra("cardId");
        String cardName = getIntent().getStringExtra("cardName");
        String orgCode = getIntent().getStringExtra("orgCode");
        String goodId = getIntent().getStringExtra("goodId");
        String goodType = getIntent().getStringExtra("goodType");
        String cardCode = getIntent().getStringExtra("cardCode");
        List<GoodOrderList> goodOrderList = new ArrayList<>();
        // The single order line holds this product; the unit price fills both price arguments and
        // the quantity is passed as a string, while the order-level totals come from the fields
        // kept current by refreshTotalPrice.
        goodOrderList.add(new GoodOrderList(cardId,goodId,"",goodType,unitPrice,unitPrice,cardName,String.valueOf(quantity),cardCode));
        CreateOrderRequestModel model = new CreateOrderRequestModel(loginUser.getUserId(),
                goodOrderList,
                "3",
                cardId,
                cardName,
                orgCode,
                totalPrice,
                payAmount,
                "0",
                "",
                "",
                "", "", "", "",
                "",
                null,"");
        submitOrderRequest(model);
    }

    /**
     * 创建订单请求
     */
    private void submitOrderRequest(CreateOrderRequestModel model) {
        // The listener is given to the API object here, so the response reaches
        // orderListener.onNext once doHttpDeal runs the request.
        CreateOrderApi createOrderApi = new CreateOrderApi(orderListener, BulkPurchaseActivity.this);
        createOrderApi.setRequest(model);
        HttpManager.getInstance().doHttpDeal(createOrderApi);
    }

    HttpOnNextListener orderListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            // A null body skips navigation entirely, so the user stays on this page.
            CreateOrderBodyModel body = (CreateOrderBodyModel) o;
            if (body != null) {
                // 订单号
                String bookNumber = body.getBookNumber();
                // 总价
                String price = body.getTotalAmount();
                // 是否有实物商品
                body.getHaveBody();
                // 实物的话送货地址
                body.getTakeGoodsAddress();
                // 可用支付方式
                List<PayTypeListModel> payTypeList = body.getPayTypeList();
                // 可用优惠券
                List<CouponListModel> couponList = body.getCouponList();
                Intent intent = new Intent(BulkPurchaseActivity.this,PayTypeActivity.class);
                intent.putExtra("orgCode",BulkPurchaseActivity.this.getIntent().getStringExtra("orgCode"));
                intent.putExtra("bookNumber", bookNumber);
                intent.putExtra("price", price);
                // The literal "3" also used in the request model built by submitOrder is passed on
                // as paySource.
                intent.putExtra("paySource", "3");
                // These casts succeed only if the returned list objects are Serializable at
                // runtime.
                intent.putExtra("payTypeList", (Serializable) payTypeList);
                intent.putExtra("couponList", (Serializable) couponList);
                // Request code 1001 is the value onActivityResult matches on.
                BulkPurchaseActivity.this.startActivityForResult(intent,1001);
            }
        }

        @Override
        public void onCacheNext(String string) {
            BaseResultEntity<CreateOrderBodyModel> body = new Gson().fromJson(string, new TypeToken<BaseResultEntity<CreateOrderBodyModel>>() {
            }.getType());
        }

        @Override
        public void onError(Throwable e) {
            // Errors and cancellation fall through to the HttpOnNextListener defaults; this class
            // shows nothing of its own.
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1001:
                // Only result code 1001 with data continues; any other result leaves this page
                // open.
                if(resultCode == 1001&&null!=data){
                    if(data.getBooleanExtra("isFinish",false)){
                        // The page's own launching intent is reused as the result, so the caller
                        // gets back its original extras plus goType (-1 when the payment screen
                        // sent none) and isFinish.
                        Intent intent = getIntent();
                        intent.putExtra("goType", data.getIntExtra("goType",-1));
                        intent.putExtra("isFinish",true);
                        setResult(1001,intent);
                        finish();
                    }
                }

                break;
        }
    }
}
