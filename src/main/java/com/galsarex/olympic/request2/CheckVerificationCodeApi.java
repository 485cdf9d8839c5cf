package com.galsarex.olympic.request2;

import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeRequestModel;
import com.galsarex.olympic.request.user.CheckVerificationCodeRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import retrofit_rx.api.BaseApi;
import retrofit_rx.listener.HttpOnNextListener;

import rx.Observable;

/**
 * Sends a CheckVerificationCodeRequestModel through
 * CheckVerificationCodeRequest.checkLoginVerificationCode2. setModel must be called before the
 * observable is built.
 */
public class CheckVerificationCodeApi extends BaseApi {

    private CheckVerificationCodeRequestModel model;

    /**
     * 构造函数
     */
    public CheckVerificationCodeApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        // No progress is shown, and the cancel flag is on.
        setShowProgress(false);
        setCancel(true);
        setCache(false);
        // The no-network cookie time is 24 * 60 * 60 = 86400 (one day in seconds), against 60 with
        // a network.
        setMethod("AppFiftyToneGraph/videoLink");
        //cookie有网情况下的超时时间
        setCookieNetWorkTime(60);
        //cookie无网络情况下的超时时间
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    public void setModel(CheckVerificationCodeRequestModel model) {
        this.model = model;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(CheckVerificationCodeRequest.class)
                .checkLoginVerificationCode2(model);
    }
}
