/*
 * Displays a web page in a WebView, taking the address from the intent's url extra and the header
 * text from its title extra. ContentWebViewClient keeps http and https links inside the view,
 * hands other schemes to any app that handles ACTION_VIEW, and cancels loads that hit an SSL
 * error. CustomChromeClient moves full-screen content into the top_button container in landscape
 * and restores the portrait page when it closes, through the customView and customViewCallback
 * fields it shares with the activity. Both the on-screen back button and the back key step back
 * through the WebView history before leaving.
 */
package com.galsarex.olympic.activity.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;

public class HTMLActivity extends BaseActivity {

    private WebView webView;
    private TextView titleView;
    private View backButton;

    /**
     * Non-null only while a full-screen custom view is attached; both custom-view callbacks use it
     * to tell whether one is showing.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        titleView = (TextView)findViewById(R.id.top_title);
        webView = (WebView)findViewById(R.id.webView);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.requestFocus();
        // Wide viewport plus overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.getSettings().setLoadWithOverviewMode(true);

        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        this.webView.getSettings().setDisplayZoomControls(false);

        if(Build.VERSION.SDK_INT >= 21){
            // setMixedContentMode exists only from API 21; this mode lets https pages load http
            // subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        this.webView.setWebViewClient(new ContentWebViewClient());
        CustomChromeClient xwebchromeclient = new CustomChromeClient();
        this.webView.setWebChromeClient(xwebchromeclient);

        this.titleView.setText(getIntent().getStringExtra("title"));

        this.webView.loadUrl(getIntent().getStringExtra("url"));

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null KeyEvent is passed; if the WebView has no history and the superclass
                    // path throws, the catch still closes the activity.
                    onKeyDown(KeyEvent.KEYCODE_BACK, null);
                } catch (Exception e) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        boolean bool = false;
        // 4 is the value of KeyEvent.KEYCODE_BACK, so only back presses with history are consumed;
        // any other key, or an empty history, goes to the default handling.
        if ((paramInt == 4) && (this.webView.canGoBack())) {
            this.webView.goBack();
            bool = true;
        }
        else {
            bool = super.onKeyDown(paramInt, paramKeyEvent);
        }
        return bool;
    }

    class ContentWebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app handles this link: the page stays as it is.
                }
            }
            // Returning true in both branches stops the WebView from loading the URL itself, since
            // http and https pages were already loaded explicitly above.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    public class CustomChromeClient extends WebChromeClient {
        private View progressView;

        public CustomChromeClient() {

        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.INVISIBLE);

            // A second custom view arriving while one is showing is dismissed at once through its
            // own callback, and the first stays in place.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customViewCallback = callback;
            ((ViewGroup) findViewById(R.id.top_button)).addView(view);
            findViewById(R.id.top_button).setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            if (customView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                customView.setVisibility(View.GONE);
                ((ViewGroup) findViewById(R.id.top_button)).removeView(customView);
                customView = null;
                // The callback stored in onShowCustomView is told the view is gone, which lets the
                // WebView leave full-screen mode.
                customViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);
                findViewById(R.id.top_button).setVisibility(View.GONE);
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (progressView == null) {
                LayoutInflater inflater = LayoutInflater.from(HTMLActivity.this);
            }
            return progressView;
        }
    }
}
