/*
 * Shows an empty-state screen whose header text comes from the title intent extra; the back button
 * closes it.
 */
package com.galsarex.olympic.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;

public class NoDataActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_data);
        // topTitle is already bound here because BaseActivity binds views inside setContentView.
        topTitle.setText(getIntent().getStringExtra("title"));
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }
}
