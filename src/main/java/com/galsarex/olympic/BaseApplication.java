/*
 * Process-wide setup: onCreate initialises the Sugar ORM context, calls a_2.a and initialises
 * RxRetrofitApp with this Application, and onTerminate ends the Sugar context.
 */
package com.galsarex.olympic;

import android.app.Application;

import com.orm.SugarContext;
import com.pgyersdk.c.a_2;

import retrofit_rx.RxRetrofitApp;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        /*Pgyer SDK 初始化*/
        a_2.a(this);
        RxRetrofitApp.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SugarContext.terminate();
    }
}
