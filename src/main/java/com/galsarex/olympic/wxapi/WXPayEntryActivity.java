/*
 * Receives WeChat SDK callbacks addressed to this activity and rebroadcasts each response's
 * errCode under the action "wx_pay_callback_action". Intents from both onCreate and onNewIntent go
 * to the IWXAPI, which calls back into onResp. onResp then finishes the activity, so it lives only
 * for that hand-off.
 */
package com.galsarex.olympic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galsarex.olympic.config.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调界面：微信按类名调起，把支付结果以广播 "wx_pay_callback_action"（errCode）交给支付方式选择界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent when an existing instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent("wx_pay_callback_action");
        intent.putExtra("errCode", resp.errCode);
        // The broadcast is sent before finish, so any receiver gets errCode even as this activity
        // closes.
        sendBroadcast(intent);
        finish();
    }
}
