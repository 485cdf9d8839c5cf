/*
 * Stand-in for the retrofit_rx request runner, which no registry serves. Written from its callers:
 * it builds Retrofit on the app's server setting, runs the api's observable off the main thread,
 * unwraps the envelope (retStatus "0" gives the body, anything else fails with retMessage) and
 * delivers on the main thread while the screen lives, with a progress dialog when asked.
 */
package retrofit_rx.http;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.galsarex.olympic.config.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit_rx.api.BaseApi;
import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.listener.HttpOnNextListener;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpManager {
    private static HttpManager instance;

    public static HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public void doHttpDeal(final BaseApi api) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        final HttpOnNextListener listener = api.getListener();
        final ProgressDialog progress = api.isShowProgress() ? new ProgressDialog(api.getContext()) : null;
        Observable<BaseResultEntity> observable = api.getObservable(retrofit);
        final Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseResultEntity, Object>() {
                    @Override
                    public Object call(BaseResultEntity entity) {
                        if (entity.getHeader() == null || !"0".equals(entity.getHeader().getRetStatus())) {
                            throw new RuntimeException(entity.getHeader() == null ? null : entity.getHeader().getRetMessage());
                        }
                        return entity.getBody();
                    }
                })
                .compose(api.getContext().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object body) {
                        listener.onNext(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss(progress);
                        listener.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        dismiss(progress);
                    }
                });
        if (progress != null) {
            progress.setCancelable(api.isCancel());
            progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    subscription.unsubscribe();
                    listener.onCancel();
                }
            });
            progress.show();
        }
    }

    private static void dismiss(ProgressDialog progress) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }
}
