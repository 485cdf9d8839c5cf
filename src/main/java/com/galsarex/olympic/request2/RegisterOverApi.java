package com.galsarex.olympic.request2;

import com.galsarex.olympic.model.user.registerover.RegisterOverRequestModel;
import com.galsarex.olympic.request.user.RegisterOverRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import retrofit_rx.api.BaseApi;
import retrofit_rx.listener.HttpOnNextListener;

import rx.Observable;

/**
 * Sends a RegisterOverRequestModel through RegisterOverRequest.registerOver2. setModel must be
 * called before the observable is built.
 */
public class RegisterOverApi extends BaseApi {

    private RegisterOverRequestModel model;

    /**
     * 构造函数
     */
    public RegisterOverApi(HttpOnNextListener listener, RxAppCompatActivity context) {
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

    public void setModel(RegisterOverRequestModel model) {
        this.model = model;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(RegisterOverRequest.class)
                .registerOver2(model);
    }
}
