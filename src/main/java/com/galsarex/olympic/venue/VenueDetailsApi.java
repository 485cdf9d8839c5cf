package com.galsarex.olympic.venue;

import com.galsarex.olympic.model.venue.venuedetails.VenueDetailsRequestModel;
import com.galsarex.olympic.request.venue.VenueDetailsRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import retrofit_rx.api.BaseApi;
import retrofit_rx.listener.HttpOnNextListener;

import rx.Observable;

/**
 * Sends a VenueDetailsRequestModel through VenueDetailsRequest.venueDetails2. setModel must be
 * called before the observable is built.
 */
public class VenueDetailsApi extends BaseApi {

    private VenueDetailsRequestModel model;

    /**
     * 构造函数
     */
    public VenueDetailsApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
        // Progress is shown, and the cancel flag is off.
        setShowProgress(true);
        setCancel(false);
        setCache(false);
        // The no-network cookie time is 24 * 60 * 60 = 86400 (one day in seconds), against 60 with
        // a network.
        setMethod("AppFiftyToneGraph/videoLink");
        //cookie有网情况下的超时时间
        setCookieNetWorkTime(60);
        //cookie无网络情况下的超时时间
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    public void setModel(VenueDetailsRequestModel model) {
        this.model = model;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(VenueDetailsRequest.class)
                .venueDetails2(model);
    }
}
