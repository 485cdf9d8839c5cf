package com.galsarex.olympic.train;

import com.galsarex.olympic.model.train.traininfo.TrainInfoRequestModel;
import com.galsarex.olympic.request.train.TrainInfoRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import retrofit_rx.api.BaseApi;
import retrofit_rx.listener.HttpOnNextListener;

import rx.Observable;

/**
 * Sends a TrainInfoRequestModel through TrainInfoRequest.queryTrainInfo2. setModel must be called
 * before the observable is built.
 */
public class TrainInfoApi extends BaseApi {

    private TrainInfoRequestModel model;

    /**
     * 构造函数
     */
    public TrainInfoApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        // This request shows progress and has the cancel flag off.
        setShowProgress(true);
        setCancel(false);
        setCache(false);
        // The cookie time with a network is 60. With no network it is 24 * 60 * 60 = 86400, which
        // is one day in seconds.
        setMethod("AppFiftyToneGraph/videoLink");
        //cookie有网情况下的超时时间
        setCookieNetWorkTime(60);
        //cookie无网络情况下的超时时间
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    public void setModel(TrainInfoRequestModel model) {
        this.model = model;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(TrainInfoRequest.class)
                .queryTrainInfo2(model);
    }
}
