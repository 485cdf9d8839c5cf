/*
 * Shows the order that was just paid and gives the payment chain its close signal. onCreate sets
 * result 1001 with isFinish true and goType 1 before anything else, so the callers receive that
 * result however this screen closes. requestOrderInfo loads the order by the orderId extra. It
 * fills the name, number and amount only when the header status is "0" and a body is present; any
 * other reply, or a failure, leaves the labels as the layout set them.
 */
package com.galsarex.olympic.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.common.orderinfo.OrderInfoBodyModel;
import com.galsarex.olympic.model.common.orderinfo.OrderInfoRequestModel;
import com.galsarex.olympic.model.common.orderinfo.OrderInfoReturnModel;
import com.galsarex.olympic.request.common.OrderInfoRequest;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 支付成功界面：显示已支付的订单，离开时关闭整条支付界面链并打开我的订单（goType 1）
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView title;
    @BindView(R.id.tv_pay_success_name)
    TextView tvOrderName;
    @BindView(R.id.tv_pay_success_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_success_amount)
    TextView tvOrderAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        title.setText(getString(R.string.pay_success_title));

        Intent intent = getIntent();
        // Using getIntent() as the result data sends its orderId, type and paySource extras back
        // along with the two added here.
        intent.putExtra("isFinish", true);
        intent.putExtra("goType", 1);
        // Setting the result in onCreate rather than in back also covers the system back key,
        // which finishes the screen without calling back.
        setResult(1001, intent);

        requestOrderInfo();
    }

    /**
     * 请求接口：已支付订单的详情
     */
    private void requestOrderInfo() {
        dataManager.createService(OrderInfoRequest.class)
                .orderInfo(new OrderInfoRequestModel(getIntent().getStringExtra("orderId")))
                .enqueue(new retrofit2.Callback<OrderInfoReturnModel>() {
                    @Override
                    public void onResponse(Call<OrderInfoReturnModel> call, Response<OrderInfoReturnModel> response) {
                        OrderInfoReturnModel model = response.body();
                        if (model == null) {
                            return;
                        }
                        HeaderModel header = model.getHeader();
                        if (header == null || !"0".equals(header.getRetStatus()) || model.getBody() == null) {
                            return;
                        }
                        OrderInfoBodyModel body = model.getBody();
                        tvOrderName.setText(body.getSourceName());
                        // Each label is built by concatenation; for example, a total cut amount of
                        // 50 makes the amount label read the rmb string, then 50, then the
                        // price_company string.
                        tvOrderNumber.setText(getString(R.string.pay_order_number) + body.getBookNumber());
                        tvOrderAmount.setText(getString(R.string.rmb) + body.getTotalCutAmount() + getString(R.string.price_company));
                    }

                    @Override
                    public void onFailure(Call<OrderInfoReturnModel> call, Throwable t) {
                        //请求失败
                    }
                });
    }

    /**
     * 返回或查看订单：关闭本界面，结果已在创建时设好
     */
    @OnClick({R.id.back, R.id.btn_view_order})
    public void back(View view) {
        finish();
    }
}
