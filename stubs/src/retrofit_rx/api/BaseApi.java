/*
 * Stand-in for the retrofit_rx request description, which no registry serves. Written from its
 * callers: a request is its listener, its screen, its progress and cancel flags and its observable.
 * The cache settings are kept as given; no answer is ever cached (every caller turns the cache off).
 */
package retrofit_rx.api;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;
import retrofit_rx.listener.HttpOnNextListener;
import rx.Observable;

public abstract class BaseApi {
    private final HttpOnNextListener listener;
    private final RxAppCompatActivity context;
    private boolean showProgress = true;
    private boolean cancel;
    private boolean cache;
    private String method;
    private int cookieNetWorkTime;
    private int cookieNoNetWorkTime;

    public BaseApi(HttpOnNextListener listener, RxAppCompatActivity context) {
        this.listener = listener;
        this.context = context;
    }

    public abstract Observable getObservable(Retrofit retrofit);

    public HttpOnNextListener getListener() {
        return listener;
    }

    public RxAppCompatActivity getContext() {
        return context;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setCookieNetWorkTime(int cookieNetWorkTime) {
        this.cookieNetWorkTime = cookieNetWorkTime;
    }

    public void setCookieNoNetWorkTime(int cookieNoNetWorkTime) {
        this.cookieNoNetWorkTime = cookieNoNetWorkTime;
    }
}
