/*
 * Shows the details of one order and lets the user call the merchant or ask for a refund. onCreate
 * sends an order-info request keyed by the "bookNumber" intent extra. The asynchronous response
 * fills the image and text views, sets the status label and stores the status code in
 * currentStatus. A click on the status label reads currentStatus and may send a refund request for
 * the same book number; a click on the merchant phone starts a call to the shown number. Server
 * error messages and transport failures appear as toasts.
 */
package com.galsarex.olympic.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.common.askrefund.AskRefundRequestModel;
import com.galsarex.olympic.model.common.askrefund.AskRefundReturnModel;
import com.galsarex.olympic.model.common.orderinfo.OrderInfoBodyModel;
import com.galsarex.olympic.model.common.orderinfo.OrderInfoRequestModel;
import com.galsarex.olympic.model.common.orderinfo.OrderInfoReturnModel;
import com.galsarex.olympic.model.mine.myorderslist.GoodOrderListModel;
import com.galsarex.olympic.request.common.OrderInfoRequest;
import com.galsarex.olympic.request.mine.AskRefundRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *我的订单详情页
 */
public class MyOrderDetailsActivity extends BaseActivity {
    //订单状态
    private String currentStatus;

    @BindView(R.id.top_title)
    TextView tvTitle;//标题

    /**
     * These views are written only by the order-info response; until it succeeds they keep what
     * the layout shows.
     */
    @BindView(R.id.iv_my_order_details_img)
    ImageView ivGoodsImage;//商品图片

    @BindView(R.id.tv_my_order_details_order_name)
    TextView tvGoodsName;//商品名称

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;//订单状态

    @BindView(R.id.tv_my_order_details_goods_describe_first)
    TextView tvGoodsDescribeFirst; //商品描述1

    @BindView(R.id.tv_my_order_details_goods_describe_second)
    TextView tvGoodsDescribeSecond; //商品描述2

    @BindView(R.id.tv_my_order_details_total_price)
    TextView tvTotalPrice; //总价

    @BindView(R.id.tv_my_order_details_book_number)
    TextView tvBookNumber; //预订号

    @BindView(R.id.tv_my_order_details_buy_the_phone_number)
    TextView tvBuyThePhoneNumber; //购买者手机号码

    @BindView(R.id.tv_my_order_details_book_date)
    TextView tvBookDate; //下单时间

    @BindView(R.id.tv_my_order_details_merchants_location)
    TextView tvMerchantsLocation; //商家位置

    @BindView(R.id.tv_my_order_details_merchants_phone)
    TextView tvMerchantsPhone; //商家电话

    @BindView(R.id.tv_my_order_details_consignee_name)
    TextView tvConsigneeName; //收货人姓名

    @BindView(R.id.tv_my_order_details_consignee_phone)
    TextView tvConsigneePhone; //收货人手机

    @BindView(R.id.tv_my_order_details_consignee_location)
    TextView tvConsigneeLocation; //收货人地址

    @BindView(R.id.tv_my_order_details_goods_count)
    TextView tvGoodsCount;//商品数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_details);
        tvTitle.setText(getString(R.string.order_details));
        //请求订单详情
        requestOrderInfo();
    }

    /**
     * 返回
     */
    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    /*
     * 商家电话
     */
    @OnClick(R.id.tv_my_order_details_merchants_phone)
    public void merchantsPhone(View view) {
        // The number comes from tvMerchantsPhone, which the order-info response fills with the
        // merchant phone; the call starts only when that text is present.
        if (tvMerchantsPhone.getText() != null && !tvMerchantsPhone.getText().equals("")) {
            // ACTION_CALL dials at once without the dialer screen, so it needs the CALL_PHONE
            // permission.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvMerchantsPhone.getText()));
            startActivity(intent);
        }
    }

    /*
     * 订单状态
     */
    @OnClick(R.id.tv_order_status)
    public void orderStatus(View view) {
        // currentStatus holds the code from the last successful order-info response. Only "2",
        // whose label is the refund application text, sends a refund request; "1", "3", "4", "5"
        // and any other code do nothing.
        switch (currentStatus) {
            case "1":
            case "3":
            case "4":
            case "5":
                break;

            case "2":
                requestRefund();
                break;
        }
    }

    /**
     * 请求订单详情
     */
    private void requestOrderInfo(){
        // dataManager builds the Retrofit service that performs the order-info call.
        OrderInfoRequest orderInfoRequest=dataManager.createService(OrderInfoRequest.class);

        // The order is identified only by the "bookNumber" extra of the starting intent;
        // requestRefund sends the same value.
        OrderInfoRequestModel orderInfoRequestModel=new OrderInfoRequestModel(getIntent().getStringExtra("bookNumber"));

        Call<OrderInfoReturnModel> call=orderInfoRequest.orderInfo(orderInfoRequestModel);
        // enqueue returns at once; the callbacks run later on the main thread, so they can update
        // views directly.
        call.enqueue(new Callback<OrderInfoReturnModel>() {
            @Override
            public void onResponse(Call<OrderInfoReturnModel> call, Response<OrderInfoReturnModel> response) {
                OrderInfoReturnModel orderInfoReturnModel=response.body();
                // A null body, as Retrofit gives for an unsuccessful HTTP status, or a null header
                // leaves the page as it is with no message.
                if (orderInfoReturnModel!=null){
                    HeaderModel header=orderInfoReturnModel.getHeader();
                    if (header!=null){
                        // A retStatus of "0" means success; any other value, including an empty
                        // one, shows the header's retMessage instead.
                        if (header.getRetStatus()!=null&&"0".equals(header.getRetStatus())){
                            OrderInfoBodyModel orderInfoBodyModel=orderInfoReturnModel.getBody();
                            if (orderInfoBodyModel!=null){
                                //商品图片
                                Glide.with(MyOrderDetailsActivity.this)
                                        .load(orderInfoBodyModel.getSourcePicture())
                                        .placeholder(R.mipmap.app_icon)
                                        .into(ivGoodsImage);
                                //商品名称
                                tvGoodsName.setText(orderInfoBodyModel.getSourceName());
                                // Every item writes to the same three text views, so after the
                                // loop they show only the last item. For example, with two items
                                // the descriptions and count come from the second one. A null or
                                // empty list leaves them unchanged.
                                List<GoodOrderListModel> goodsOrderModels=orderInfoBodyModel.getGoodOrderList();
                                //商品描述集合
                                if (goodsOrderModels!=null&&goodsOrderModels.size()>0){
                                    for (int i=0;i<goodsOrderModels.size();i++){
                                        //描述1
                                        tvGoodsDescribeFirst.setText(goodsOrderModels.get(i).getGoodDescribeFirst());
                                        //描述2
                                        tvGoodsDescribeSecond.setText(goodsOrderModels.get(i).getGoodDescribeSecond());
                                        //商品数量
                                        tvGoodsCount.setText("2131165232" + goodsOrderModels.get(i).getGoodCount() + "2131165315");
                                    }
                                }
                                //总金额
                                tvTotalPrice.setText("-32636302" + orderInfoBodyModel.getTotalCutAmount());
                                //订单状态
                                currentStatus=orderInfoBodyModel.getOrderStatus();
                                // Each known code from "1" to "10" either shows the label with its
                                // own text or, for "6", hides it. A code outside that set leaves
                                // the label's visibility and text as the layout or an earlier
                                // response left them. For example, "4" shows the
                                // pending_evaluation text.
                                switch (currentStatus) {
                                    //待支付
                                    case "1":
                                        tvOrderStatus.setVisibility(View.VISIBLE);
                                        tvOrderStatus.setText(R.string.pending_payment);
                                        break;

                                    //申请退款
                                    case "2":
                                        // This is the only status for which a click on the label
                                        // sends a refund request.
                                        tvOrderStatus.setVisibility(View.VISIBLE);
                                        tvOrderStatus.setText(R.string.apply_for_refund);
                                        break;

                                    //等待确认
                                    case "3":
                                        tvOrderStatus.setVisibility(View.VISIBLE);
                                        tvOrderStatus.setText(R.string.delivery_confirmation_waiting_for_delivery_confirmation);
                                        break;

                                    //等待评价
                                    case "4":
                                        tvOrderStatus.setVisibility(View.VISIBLE);
                                        tvOrderStatus.setText(R.string.pending_evaluation);
                                        break;

                                    //订单完结
                                    case "5":
                                        tvOrderStatus.setVisibility(View.VISIBLE);
                                        tvOrderStatus.setText(R.string.assessed);
                                        break;

                                    //不显示状态
                                    case "6":
                                        // A GONE view takes no clicks, so orderStatus cannot run
                                        // while status "6" is shown.
                                        tvOrderStatus.setVisibility(View.GONE);
                                        break;

                                    //申请退货
                                    case "7":
                                        tvOrderStatus.setVisibility(View.VISIBLE);
                                        tvOrderStatus.setText(R.string.applied_for_return);
                                        break;

                                    //退货成功
                                    case "8":
                                        tvOrderStatus.setVisibility(View.VISIBLE);
                                        tvOrderStatus.setText(R.string.return_success);
                                        break;

                                    //退货失败
                                    case "9":
                                        tvOrderStatus.setVisibility(View.VISIBLE);
                                        tvOrderStatus.setText(R.string.return_failure);
                                        break;

                                    //订单过期
                                    case "10":
                                        tvOrderStatus.setVisibility(View.VISIBLE);
                                        tvOrderStatus.setText(R.string.order_expired);
                                        break;
                                }
                                //预定号
                                tvBookNumber.setText("2131165387"+orderInfoBodyModel.getBookNumber());
                                //购买者手机号
                                tvBuyThePhoneNumber.setText("2131165249"+orderInfoBodyModel.getReceiptPhoneNumber());
                                //下单时间
                                tvBookDate.setText("2131165546"+orderInfoBodyModel.getBookDate());
                                //商家位置
                                tvMerchantsLocation.setText(orderInfoBodyModel.getSourceAddress());
                                //商家电话
                                tvMerchantsPhone.setText(orderInfoBodyModel.getSourcePhoneNumber());
                                //收货人姓名
                                tvConsigneeName.setText("2131165273"+orderInfoBodyModel.getReceiptGoodName());
                                //收货人手机号
                                tvConsigneePhone.setText("2131165274"+orderInfoBodyModel.getReceiptPhoneNumber());
                                //收货地址
                                tvConsigneeLocation.setText("2131165272"+orderInfoBodyModel.getReceiptAddress());
                            }
                        }else {
                            // The server's own message explains the failed lookup; the page stays
                            // unfilled.
                            Toast.makeText(MyOrderDetailsActivity.this,header.getRetMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // Transport failures leave the page unfilled and show the error.
            @Override
            public void onFailure(Call<OrderInfoReturnModel> call, Throwable t) {
                Toast.makeText(MyOrderDetailsActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 申请退款请求
     */
    public void requestRefund() {
        // Built the same way as the order-info service, through dataManager.
        AskRefundRequest askRefundRequest = dataManager.createService(AskRefundRequest.class);

        // Refunds the order named by the same "bookNumber" extra that loaded this page.
        AskRefundRequestModel askRefundRequestModel = new AskRefundRequestModel(getIntent().getStringExtra("bookNumber"));

        Call<AskRefundReturnModel> call = askRefundRequest.askRefund(askRefundRequestModel);
        call.enqueue(new Callback<AskRefundReturnModel>() {
            @Override
            public void onResponse(Call<AskRefundReturnModel> call, Response<AskRefundReturnModel> response) {
                // A null body or header ends the callback with no message and no change to the
                // page.
                AskRefundReturnModel askRefundReturnModel = response.body();
                if (askRefundReturnModel != null) {
                    HeaderModel header = askRefundReturnModel.getHeader();
                    if (header != null) {
                        if (header.getRetStatus() != null && "0".equals(header.getRetStatus())) {
                            // On success nothing further happens: currentStatus and the status
                            // label stay as they were, so another click on the label sends another
                            // refund request.
                            if (askRefundReturnModel.getBody() != null) {
                            }
                        } else {
                            // A non-"0" retStatus shows the server's message for the rejected
                            // refund.
                            Toast.makeText(MyOrderDetailsActivity.this, header.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // A failed refund request shows the error.
            @Override
            public void onFailure(Call<AskRefundReturnModel> call, Throwable t) {
                Toast.makeText(MyOrderDetailsActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
