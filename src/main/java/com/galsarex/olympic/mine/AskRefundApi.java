/*
 * Describes one refund-request call for BaseApi. The constructor fixes its options, setRequest
 * stores the AskRefundRequestModel, and getObservable returns the Observable built from that
 * model.
 */
package com.galsarex.olympic.mine;

import com.galsarex.olympic.model.common.askrefund.AskRefundRequestModel;
import com.galsarex.olympic.request.mine.AskRefundRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import retrofit_rx.api.BaseApi;
import retrofit_rx.listener.HttpOnNextListener;

import rx.Observable;

public class AskRefundApi extends BaseApi {
    private AskRefundRequestModel request;

    public AskRefundApi(HttpOnNextListener onNextListener, RxAppCompatActivity appCompatActivity) {
        super(onNextListener, appCompatActivity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
        setMethod("AppFiftyToneGraph/videoLink");
        /*有网络时,设置缓存过期的时间,单位:秒*/
        setCookieNetWorkTime(60);
        /*无网络时,设置缓存过期时间,一天*/
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    public void setRequest(AskRefundRequestModel request) {
        this.request = request;
    }

    /**
     * Creates an AskRefundRequest proxy from the supplied Retrofit on each call and passes it
     * whatever model setRequest last stored, which is null if setRequest was never called.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AskRefundRequest.class).askRefund2(request);
    }
}
