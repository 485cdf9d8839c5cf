/*
 * Stand-in for the retrofit_rx request runner (RxRetrofitApp), which no registry serves.
 * Written from its callers: it keeps the Application for the runner's messages.
 */
package retrofit_rx;

import android.app.Application;

public class RxRetrofitApp {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
