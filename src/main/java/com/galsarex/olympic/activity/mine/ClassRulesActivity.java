/*
 * Shows the page at the URL passed in the "ruleHtmlPath" extra in a WebView with JavaScript
 * enabled, and keeps link clicks inside that same WebView; the back button closes the screen.
 */
package com.galsarex.olympic.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;

/**
 * Shows the grade rules page in a web view
 */
public class ClassRulesActivity extends BaseActivity{
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.web_view_class_rules)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_class_rules);

        tvTitle.setText(this.getResources().getString(R.string.grade_rule));

        loadRuleHtml();
    }

    /**
     * The URL comes only from the launching intent, and MemberCenterActivity fills it from the
     * server response.
     */
    public void loadRuleHtml(){
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true); // enable JavaScript
        settings.setDefaultTextEncodingName("gbk"); // set default encoding
        this.webView.loadUrl(this.getIntent().getStringExtra("ruleHtmlPath"));

        // Loading the clicked URL into the same view and returning true keeps followed links
        // inside this screen instead of handing them to another app.
        this.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }




    @OnClick(R.id.back)
    public void back(View v){
        this.finish();
    }
}
