/*
 * Shows an order's number and price, lets the user pick a payment method from a list passed in the
 * starting intent, and hands the payment to Alipay, WeChat or a further in-app screen. On creation
 * it registers a broadcast receiver for WeChat results, reads the stored login record, fills the
 * views from intent extras and asks the server for the order's remaining seconds, which a
 * one-second Timer counts down until the screen closes itself. Tapping a list item stores the
 * method's id, type and discount in fields that the pay button sends to the pay-order service, and
 * the reply is routed by that type. Alipay results come back through a main-thread Handler and
 * WeChat results through the broadcast; on success both open a success screen with request code
 * 1001, and onActivityResult passes a finishing result from that code back to this screen's
 * caller. onDestroy unregisters the receiver and cancels the timer.
 */
package com.galsarex.olympic.activity.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.common.PayTypeAdapter;
import com.galsarex.olympic.config.AppConfig;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.common.countdown.CountDownBodyModel;
import com.galsarex.olympic.model.common.countdown.CountDownRequestModel;
import com.galsarex.olympic.model.common.countdown.CountDownReturnModel;
import com.galsarex.olympic.model.common.payorder.PayOrderBodyModel;
import com.galsarex.olympic.model.common.payorder.PayOrderRequestModel;
import com.galsarex.olympic.model.common.payorder.PayOrderReturnModel;
import com.galsarex.olympic.model.common.paytype.PayTypeListModel;
import com.galsarex.olympic.model.payment.AuthResult;
import com.galsarex.olympic.model.payment.PayResult;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.request.common.CountDownRequest;
import com.galsarex.olympic.request.common.PayOrderRequest;
import com.galsarex.olympic.util.NumberFormatUtil;
import com.galsarex.olympic.util.recyclerview.FullyLinearLayoutManager;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 支付方式选择界面
 */
public class PayTypeActivity extends BaseActivity
{
    @BindView(R.id.top_title)
    TextView title;
    @BindView(R.id.rv_pay_type_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.listview_parking_self_help_pay)
    ListView rlParkingListView;
    @BindView(R.id.rl_parking_coupons)
    RelativeLayout rlParkingCoupons;
    @BindView(R.id.right_automatically_pay)
    TextView tvAutomaticallyPay;
    @BindView(R.id.pay_type_order_view)
    RelativeLayout payTypeOrderView;
    @BindView(R.id.listview_parking_coupons)
    ListView listViewParkingCoupons;
    @BindView(R.id.tv_the_actual_amount_paid)
    TextView tvTheActualAmountPaid;
    @BindView(R.id.payment_number)
    TextView paymentNo;
    @BindView(R.id.payment_price)
    TextView paymentPrice;
    @BindView(R.id.payment_text)
    TextView paymentTime;
    /**
     * The list read from the intent; the same instance is given to the adapter, so an adapter
     * position is also an index into this list.
     */
    private List<PayTypeListModel> payTypeList;
    /**
     * Amount after any discount of the picked method, recomputed on each pick and written to the
     * actual-amount label.
     */
    private Float actualAmount;
    private PayTypeAdapter adapter;
    //支付方式id
    private String payTypeId;
    /**
     * Type of the picked method; after the pay reply it selects Alipay ("2"), WeChat ("3") or the
     * PayOrderActivity screen ("6").
     */
    private String payType;
    /**
     * Created again on every WeChat payment from the app id in the server reply.
     */
    private IWXAPI wxApi;
    /**
     * Discount of the picked method, used both to scale the shown amount and as a field of the pay
     * request.
     */
    private String discountAmount;
    //提示信息
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    //倒计时
    private int remainingSeconds;//剩余时间的秒数
    /**
     * Null until the server returns a usable count; onDestroy checks for that.
     */
    private Timer countDownTimer;
    //支付渠道
    private String paySource;
    //登录实体
    private LoginModel loginUser;
    private String payMode = "1";
    /**
     * Sent unchanged as a field of the pay request.
     */
    private String extraInfo = "";

    /**
     * Order matters here: the layout is set before any view is touched, the receiver is registered
     * before a WeChat payment can be started, and the view data is filled before the asynchronous
     * countdown request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_payment);

        //注册微信支付广播接收者
        registerWxPayReceiver();

        // First stored LoginModel record; its user id is the first field of every pay request from
        // this screen.
        loginUser = LoginModel.first(LoginModel.class);

        title.setText(getString(R.string.payment_title));
        // Also creates the adapter, which payOrderRequest relies on for the selected position.
        initPayInfo();
        // Asynchronous; until it returns, the time text keeps its layout value.
        requestCountDown();
    }


    /**
     * 加载可选的支付方式列表
     * @param payTypeList 支付方式列表数据
     */
    private void initPayTypeList(List<PayTypeListModel> payTypeList)
    {
        // The adapter gets the list read from the intent, so rows and payTypeList indices line up.
        adapter = new PayTypeAdapter(PayTypeActivity.this, payTypeList);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(PayTypeActivity.this);

        // A fresh animator and layout manager are attached on each call; the method is called
        // once, from initPayInfo.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化界面上的数据
     */
    private void initPayInfo()
    {

        // paySource picks which of the switch branches below prepares the views.
        paySource = getIntent().getStringExtra("paySource");
        // Unchecked cast of the serialized extra; the result is kept in the field and read by
        // position in the click listener.
        payTypeList = (List<PayTypeListModel>) getIntent().getSerializableExtra("payTypeList");
        // Each of the six listed source values applies the same settings: hint, parking list,
        // coupon row and auto-pay label hidden, order panel shown, and the order number and price
        // taken from the "bookNumber" and "price" extras. Any other value leaves every view as the
        // layout defines it.
        switch (paySource) {
            case "1":
                ivHint.setVisibility(View.GONE);
                paymentTime.setTextColor(getResources().getColor(R.color.common_price));
                rlParkingListView.setVisibility(View.GONE);
                rlParkingCoupons.setVisibility(View.GONE);
                tvAutomaticallyPay.setVisibility(View.GONE);
                payTypeOrderView.setVisibility(View.VISIBLE);

                //订单编号
                paymentNo.setText(getIntent().getStringExtra("bookNumber"));
                //实际总额
                paymentPrice.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                // The actual-amount label starts at the full price and is replaced once a method
                // is picked.
                tvTheActualAmountPaid.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                break;
            case "2":
                ivHint.setVisibility(View.GONE);
                paymentTime.setTextColor(getResources().getColor(R.color.common_price));
                rlParkingListView.setVisibility(View.GONE);
                rlParkingCoupons.setVisibility(View.GONE);
                tvAutomaticallyPay.setVisibility(View.GONE);
                payTypeOrderView.setVisibility(View.VISIBLE);

                //订单编号
                paymentNo.setText(getIntent().getStringExtra("bookNumber"));
                //实际总额
                paymentPrice.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                tvTheActualAmountPaid.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                break;
            case "3":
                ivHint.setVisibility(View.GONE);
                paymentTime.setTextColor(getResources().getColor(R.color.common_price));
                rlParkingListView.setVisibility(View.GONE);
                rlParkingCoupons.setVisibility(View.GONE);
                tvAutomaticallyPay.setVisibility(View.GONE);
                payTypeOrderView.setVisibility(View.VISIBLE);

                //订单编号
                paymentNo.setText(getIntent().getStringExtra("bookNumber"));
                //实际总额
                paymentPrice.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                tvTheActualAmountPaid.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                break;
            case "9":
                ivHint.setVisibility(View.GONE);
                paymentTime.setTextColor(getResources().getColor(R.color.common_price));
                rlParkingListView.setVisibility(View.GONE);
                rlParkingCoupons.setVisibility(View.GONE);
                tvAutomaticallyPay.setVisibility(View.GONE);
                payTypeOrderView.setVisibility(View.VISIBLE);

                //订单编号
                paymentNo.setText(getIntent().getStringExtra("bookNumber"));
                //实际总额
                paymentPrice.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                tvTheActualAmountPaid.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                break ;
            case "10":
                ivHint.setVisibility(View.GONE);
                paymentTime.setTextColor(getResources().getColor(R.color.common_price));
                rlParkingListView.setVisibility(View.GONE);
                rlParkingCoupons.setVisibility(View.GONE);
                tvAutomaticallyPay.setVisibility(View.GONE);
                payTypeOrderView.setVisibility(View.VISIBLE);
                //订单编号
                paymentNo.setText(getIntent().getStringExtra("bookNumber"));
                //实际总额
                paymentPrice.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                tvTheActualAmountPaid.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                break;
            case "14":
                ivHint.setVisibility(View.GONE);
                paymentTime.setTextColor(getResources().getColor(R.color.common_price));
                rlParkingListView.setVisibility(View.GONE);
                rlParkingCoupons.setVisibility(View.GONE);
                tvAutomaticallyPay.setVisibility(View.GONE);
                payTypeOrderView.setVisibility(View.VISIBLE);
                //订单编号
                paymentNo.setText(getIntent().getStringExtra("bookNumber"));
                //实际总额
                paymentPrice.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                tvTheActualAmountPaid.setText(getResources().getString(R.string.rmb)+ getIntent().getStringExtra("price") + getResources().getString(R.string.price_company));
                break;
            // No extras are written for other source values, but the pay-type list is still loaded
            // after the switch.
            default:
                break;

        }

        //加载可选的支付方式列表
        initPayTypeList(payTypeList);

        // Must follow initPayTypeList, because the adapter only exists after that call.
        adapter.setOnPayTypeClickListener(new PayTypeAdapter.OnPayTypeClickListener() {
            //同时绑定了item本身和item中组件的点击监听
            @Override
            public void onItemClick(View view, int position) {
                // id, type and discount are all read from the same list row, so the three fields
                // always describe one method.
                payTypeId = payTypeList.get(position).getPaytypeId();
                payType = payTypeList.get(position).getPayType();
                discountAmount = payTypeList.get(position).getDiscountAmoun();
                // A non-empty discount scales the price by discount/10: price "100" with discount
                // "8" gives 100 * 8 / 10 = 80.0, shown with 2 passed as the digits argument to
                // NumberFormatUtil.format.
                if(discountAmount != null && discountAmount.length()>0){
                    actualAmount = Float.valueOf(getIntent().getStringExtra("price"))*Float.valueOf(discountAmount)/10;
                    tvTheActualAmountPaid.setText(getString(R.string.rmb)+ NumberFormatUtil.format(actualAmount,2));
                }else{
                    // No discount: the label shows the plain price, now formatted through
                    // NumberFormatUtil instead of the raw extra.
                    actualAmount = Float.valueOf(getIntent().getStringExtra("price"));
                    tvTheActualAmountPaid.setText(getString(R.string.rmb)+ NumberFormatUtil.format(actualAmount,2));
                }
                // The stored position is what payOrderRequest checks; notifyDataSetChanged rebinds
                // all rows so the change of selection is redrawn.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onItemLongClick(View view, int position) {
                //只绑定了item中组件的点击监听，不能响应item整个视图的点击
            }
        });
    }

    /**
     * Request code 1001 is shared by PayOrderActivity and PaySuccessActivity, so both report back
     * through this one branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // Only a child that returns result 1001 together with isFinish=true closes this
                // screen; any other return leaves the user here to pick again.
                if (resultCode == 1001 && data != null && data.getBooleanExtra("isFinish",false)) {
                    // The incoming intent is reused as the result, so the caller gets its own
                    // original extras plus isFinish and goType (-1 when the child sent none).
                    Intent intent = getIntent();
                    intent.putExtra("isFinish", true);
                    intent.putExtra("goType",data.getIntExtra("goType",-1));
                    setResult(1001, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 请求接口：获取 后台推送倒计时时间
     */
    private void requestCountDown(){
        // The order number from the intent is the only input to the countdown request.
        dataManager.createService(CountDownRequest.class)
                .countDown(new CountDownRequestModel(getIntent().getStringExtra("bookNumber")))
                .enqueue(new retrofit2.Callback<CountDownReturnModel>() {
                    @Override
                    public void onResponse(Call<CountDownReturnModel> call, Response<CountDownReturnModel> response) {
                        CountDownReturnModel model = response.body();
                        // A null body, a header status other than "0", a null body model or a
                        // network failure all leave the countdown unstarted and the screen open.
                        if (model != null) {
                            HeaderModel header = model.getHeader();
                            if (header != null && header.getRetStatus() != null && "0".equals(header.getRetStatus())) {
                                CountDownBodyModel body = model.getBody();
                                if (null != body) {
                                    // A negative count closes the screen at once; zero starts the
                                    // timer, whose first tick takes it to -1 and closes the
                                    // screen.
                                    remainingSeconds = Integer.parseInt(body.getCount());
                                    if(remainingSeconds >= 0){
                                        //开始倒计时
                                        startCountDownTimer();
                                    }else{
                                        //订单时间超时
                                        finish();
                                    }

                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<CountDownReturnModel> call, Throwable t) {
                        //请求失败
                    }
                });
    }

    /**
     * 开始倒计时
     */
    private void startCountDownTimer(){
        // A new Timer per call; requestCountDown runs once from onCreate, so only one timer
        // exists.
        countDownTimer = new Timer();
        // Delay 0 with a 1000 ms period, so the first tick runs at once: a count of 5 is first
        // shown as 4.
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread; runOnUiThread moves the decrement,
                // view update and finish() to the main thread, so remainingSeconds changes on one
                // thread only.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        remainingSeconds--;
                        // The timer stops when the count passes zero, e.g. 1 → 0 is still shown as
                        // "0:00", then 0 → -1 cancels and closes the screen.
                        if(remainingSeconds < 0){//时间结束
                            countDownTimer.cancel();//停止当前的计时任务
                            finish();
                        }else{//时间没结束
                            // The label is the string resource, three spaces, then the
                            // minutes:seconds text from formatCountDown.
                            paymentTime.setText(getResources().getString(R.string.pay_the_rest)+"   "+ formatCountDown(remainingSeconds));
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 返回格式化后的剩余时间字符串
     * @param countdownSecond 剩余秒数
     * @return 格式化后的字符串（分:秒）
     */
    public String formatCountDown(int countdownSecond){
        int h,m,s;
        // Minutes come from the remainder after whole hours, and only minutes and seconds go into
        // the returned string: 754 gives m=12, s=34, "12:34"; 65 gives "1:05"; 3725 gives h=1,
        // m=2, s=5 and returns "2:05".
        h = countdownSecond/3600;
        m=(countdownSecond%3600)/60;
        s=(countdownSecond%3600)%60;
        // Seconds are padded to two digits; minutes are not padded.
        String ssString = s<10 ? ("0"+s) :String.valueOf(s);
        String timeString = m + ":" + ssString;
        return timeString;
    }

    /**
     * 点击返回按钮，关闭当前界面
     */
    @OnClick(R.id.back)
    public void back(View view){
        // Closing here sets no result, so the caller sees no isFinish flag.
        finish();
    }


    /**
     * 调用支付接口,并加载第三方支付客户端
     */
    @OnClick(R.id.iv_immediate_payment)
    public void payOrderRequest(View view)
    {
        // -1 means no row has been picked, so payTypeId, payType and discountAmount have not been
        // set yet.
        if(adapter.getSelectedPosition() == -1){
            Toast.makeText(getApplicationContext(),"请先选择一个支付方式",Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends the user id, the picked method's id, type and discount, the order's "orgCode" and
        // "bookNumber" extras, and extraInfo, followed by the fixed values "0", null and null.
        dataManager.createService(PayOrderRequest.class)
                .payOrder(new PayOrderRequestModel(
                        loginUser.getUserId(),
                        payTypeId,
                        payType,
                        discountAmount,
                        getIntent().getStringExtra("orgCode"),
                        getIntent().getStringExtra("bookNumber"),
                        extraInfo,
                        "0",
                        null,
                        null
                ))
                .enqueue(new retrofit2.Callback<PayOrderReturnModel>() {
                    @Override
                    public void onResponse(Call<PayOrderReturnModel> call, Response<PayOrderReturnModel> response) {
                        PayOrderReturnModel model = response.body();

                        // A reply without a body returns silently, with no toast, unlike a bad
                        // status or a network failure.
                        if (model == null) {
                            return;
                        }
                        HeaderModel headerModel = model.getHeader();
                        // Any status other than "0", or a missing header or status, is reported as
                        // a failed payment.
                        if (headerModel == null || headerModel.getRetStatus() == null || !"0".equals(headerModel.getRetStatus())) {
                            Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        PayOrderBodyModel bodyModel = model.getBody();
                        if (null == bodyModel) {
                            return;
                        }

                        // payTn is passed to Alipay as the order string; the WeChat branch reads
                        // its fields from bodyModel itself.
                        String tn = bodyModel.getPayTn();//如果选择支付方式为支付宝支付，则给传过去的tn参数
                        String money = bodyModel.getActualMoney();
                        String sign = bodyModel.getSign();
                        String timestamp = bodyModel.getTimestamp();
                        String noncestr = bodyModel.getNoncestr();
                        String partnerid = bodyModel.getPartnerid();
                        String packageStr = bodyModel.getPackages();
                        String appid = bodyModel.getAppid();
                        String partnerKey = bodyModel.getPartnerKey();//apikey

                        //根据支付方式调起对应的支付
                        switch (payType) {
                            // Any payType other than "2", "3" or "6" ends here with no action and
                            // no message.
                            case "2":
                                payWithAlipay(PayTypeActivity.this, tn);
                                break;
                            case "3":
                                payWithWechat(bodyModel);
                                break;
                            case "6":
                                // Hands payment to PayOrderActivity with the discount under the
                                // key "discountAmoun", the order number as "orderId", the method
                                // id and the server timestamp; its outcome returns through
                                // onActivityResult under 1001.
                                Intent intent = new Intent(PayTypeActivity.this, PayOrderActivity.class);
                                intent.putExtra("discountAmoun",discountAmount);
                                intent.putExtra("orderId",getIntent().getStringExtra("bookNumber"));
                                intent.putExtra("payTypeId",payTypeId);
                                intent.putExtra("timestamp",timestamp);
                                startActivityForResult(intent, 1001);
                                break;
                        }

                    }

                    // Called for network or conversion errors, not for replies with a bad status.
                    @Override
                    public void onFailure(Call<PayOrderReturnModel> call, Throwable t) {
                        //请求失败
                        Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * 微信支付
     *
     * @param model
     */
    private void payWithWechat(PayOrderBodyModel model) {
        // Both checks below stop with a toast and send nothing, so no broadcast will follow.
        wxApi = WXAPIFactory.createWXAPI(this, model.getAppid(), false);
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(getApplicationContext(), "没有安装微信~", Toast.LENGTH_SHORT).show();
        } else if (!(wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT)) {
            Toast.makeText(getApplicationContext(), "当前微信版本不支持支付功能~", Toast.LENGTH_SHORT).show();
        } else {
            PayReq req = new PayReq();
            req.appId = model.getAppid();
            req.partnerId = model.getPartnerid();
            req.prepayId = model.getPrepayid();
            // The package value is fixed, while every other request field comes from the server
            // reply.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = model.getNoncestr();
            req.timeStamp = model.getTimestamp();
            // 签名由服务端用商户密钥生成，密钥不下发到客户端
            req.sign = model.getSign();
            // The app id is registered right before sending, using the same id the API object was
            // created with.
            wxApi.registerApp(req.appId);
            // A shared static flag set just before the request, so any code reading AppConfig
            // afterwards sees "2".
            AppConfig.platformType = "2";
            // sendReq returns at once; the outcome arrives later as a "wx_pay_callback_action"
            // broadcast handled by wxPayReceiver.
            wxApi.sendReq(req);
        }
    }

    /**
     * 支付宝支付
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler()
    {
        // The handler is built with no Looper argument while the activity is constructed on the
        // main thread, so handleMessage runs there and can start activities and show toasts.
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                {
                    // msg.obj is the map returned by PayTask.payV2 in payWithAlipay, which always
                    // sends what=1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        // Success opens the success screen with request code 1001; its finishing
                        // result then closes this screen through onActivityResult.
                        Intent payIntent = new Intent(getApplicationContext(), PaySuccessActivity.class);
                        payIntent.putExtra("orderId",getIntent().getStringExtra("bookNumber"));
                        payIntent.putExtra("type","1");
                        payIntent.putExtra("paySource","2");
                        startActivityForResult(payIntent, 1001);
                    }
                    else
                    {
                        //其他状态值则为支付失败
                        Toast.makeText(PayTypeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 2:
                {
                    // Builds an AuthResult from the message map and reports success only when the
                    // status is "9000" and the result code is "200"; either way the auth code is
                    // shown in a toast.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200"))
                    {
                        Toast.makeText(PayTypeActivity.this,"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayTypeActivity.this,"授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    /**
     * 支付宝支付业务
     *
     * @param activity
     * @param payInfo 支付订单信息
     */
    protected void payWithAlipay(final Activity activity, final String payInfo)
    {
        // payV2 blocks until the Alipay flow ends, so it runs on a separate thread and hands its
        // result back through payHandler.
        Runnable payRunnable = new Runnable()
        {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                // what=1 routes the result map to the payment branch of payHandler.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        // The thread is started and not joined; this method returns before the payment finishes.
        payThread.start();
    }

    /**
     * 微信支付回调
     */
    private BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        // Called on the main thread for every broadcast matching the filter registered in
        // registerWxPayReceiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wx_pay_callback_action")) {
                if (intent == null)
                    return;
                // A missing errCode reads as -1, so only an explicit 0 counts as success.
                int msgWhat = intent.getIntExtra("errCode", -1);
                switch (msgWhat) {
                    case 0:
                        // 返回码为0，表示支付成功
                        Intent wxIntent = new Intent(getApplicationContext(), PaySuccessActivity.class);
                        wxIntent.putExtra("orderId",getIntent().getStringExtra("bookNumber"));
                        wxIntent.putExtra("type","1");
                        wxIntent.putExtra("paySource","2");
                        startActivityForResult(wxIntent, 1001);
                        break;
                    // Any non-zero code leaves the user on this screen with no message, free to
                    // pick again.
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 注册微信支付广播接收者
     */
    public void registerWxPayReceiver() {
        // The filter accepts only the "wx_pay_callback_action" action that wxPayReceiver checks
        // for.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx_pay_callback_action");
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
        // long as the activity.
        registerReceiver(wxPayReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑广播接收者
        unregisterReceiver(wxPayReceiver);
        // Cancelling stops further ticks, so no tick calls finish() or updates views after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
