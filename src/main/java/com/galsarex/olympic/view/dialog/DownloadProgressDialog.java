/*
 * Activity that mirrors the download service's progress. It registers for the local progress
 * broadcast in onCreate and unregisters in onDestroy, so it sees only broadcasts sent while it
 * exists. Each broadcast updates the bar and the percent label. A value of 100 or more closes the
 * activity, and a negative value first shows a failure toast.
 */
package com.galsarex.olympic.view.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galsarex.olympic.R;

/**
 * 下载进度：显示 DownLoadNewAppSer 广播的百分比，下载完成后关闭；失败时提示并关闭
 */
public class DownloadProgressDialog extends Activity {

    private ProgressBar progressBar;
    private TextView percentText;

    /**
     * LocalBroadcastManager delivers on the main thread, so this receiver can touch the views
     * directly.
     */
    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0.
            int progress = intent.getIntExtra(DownLoadNewAppSer.EXTRA_PROGRESS, 0);
            if (progress < 0) {
                Toast.makeText(getApplicationContext(), getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            progressBar.setProgress(progress);
            percentText.setText(progress + "%");
            if (progress >= 100) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_progress);
        // Touching outside the window does not finish the activity.
        setFinishOnTouchOutside(false);
        progressBar = (ProgressBar) findViewById(R.id.download_progress);
        percentText = (TextView) findViewById(R.id.download_percent);
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, new IntentFilter(DownLoadNewAppSer.ACTION_PROGRESS));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }
}
