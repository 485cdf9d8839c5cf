package com.galsarex.olympic.request2;

import com.galsarex.olympic.model.user.login.LoginRequestModel;
import com.galsarex.olympic.request.user.LoginRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import retrofit_rx.api.BaseApi;
import retrofit_rx.listener.HttpOnNextListener;

import rx.Observable;

/**
 * Sends a LoginRequestModel through LoginRequest.login2. setModel must be called before the
 * observable is built.
 */
public class LoginApi extends BaseApi {

    private LoginRequestModel model;

    /**
     * 构造函数
     */
    public LoginApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        // Progress is shown, and the cancel flag is on.
        setShowProgress(true);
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

    public void setModel(LoginRequestModel model) {
        this.model = model;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(LoginRequest.class)
                .login2(model);
    }
}
