/*
 * Stand-in for the retrofit_rx result listener, which no registry serves. Written from its
 * callers: onNext gets the answer's body; the default onError shows the failure to the user.
 */
package retrofit_rx.listener;

import android.widget.Toast;

import retrofit_rx.RxRetrofitApp;

public abstract class HttpOnNextListener<T> {

    public abstract void onNext(T t);

    public void onCacheNext(String cache) {
    }

    public void onError(Throwable e) {
        if (RxRetrofitApp.getApplication() != null) {
            Toast.makeText(RxRetrofitApp.getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onCancel() {
    }
}
