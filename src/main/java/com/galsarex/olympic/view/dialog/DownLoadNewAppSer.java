/*
 * Service that downloads an update package and opens the installer. Each start spawns a worker
 * thread that streams the "url" extra into the app-specific external Downloads directory and
 * reports integer percentages. Every report is posted to the main looper and sent as a local
 * broadcast, so reports arrive in order and the final 100 comes last. A failure sends -1 instead.
 */
package com.galsarex.olympic.view.dialog;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本：把 extra "url" 的安装包下载到应用的下载目录，按百分比广播进度（DownloadProgressDialog 显示），
 * 下载完成后打开安装界面
 */
public class DownLoadNewAppSer extends Service {

    /**
     * Local broadcast action that carries the progress; DownloadProgressDialog listens for it.
     */
    public static final String ACTION_PROGRESS = "com.galsarex.olympic.DOWNLOAD_PROGRESS";
    /** 0..100; -1 when the download failed. */
    public static final String EXTRA_PROGRESS = "progress";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra("url");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, startId);
            }
        }).start();
        // With START_NOT_STICKY the system does not restart the service after it is killed, so an
        // interrupted download is not resumed.
        return START_NOT_STICKY;
    }

    private void download(String url, final int startId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            long total = connection.getContentLength();
            // The file takes its name from the URL's last path segment, so a URL ending in
            // app-release.apk writes app-release.apk and overwrites any earlier file of that name.
            final File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(url).getLastPathSegment());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // getContentLength is -1 when the server sends no length, which keeps percent
                    // at 0. The long product avoids int overflow: 1,008,192 of 2,000,000 bytes
                    // gives 100,819,200 / 2,000,000 = 50.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only changes are posted, and 100 is held back until the stream is done, so
                    // the dialog cannot close before the file is complete.
                    if (percent != shown && percent < 100) {
                        shown = percent;
                        publish(percent);
                    }
                }
            } finally {
                connection.disconnect();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendProgress(100);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                    // stopSelf(startId) stops the service only if no later start is pending.
                    stopSelf(startId);
                }
            });
        } catch (IOException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendProgress(-1);
                    stopSelf(startId);
                }
            });
        }
    }

    private void publish(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sendProgress(percent);
            }
        });
    }

    private void sendProgress(int percent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_PROGRESS).putExtra(EXTRA_PROGRESS, percent));
    }
}
