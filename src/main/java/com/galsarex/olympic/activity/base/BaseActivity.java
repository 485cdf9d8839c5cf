/*
 * Common base for the app's activities: it fetches RetrofitClient.getInstance() into dataManager
 * on creation and binds ButterKnife fields whenever a layout is set.
 */
package com.galsarex.olympic.activity.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.galsarex.olympic.manager.RetrofitClient;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BaseActivity extends RxAppCompatActivity {

    public RetrofitClient dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = RetrofitClient.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation means subclasses can use their @BindView fields as soon as
        // setContentView returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
