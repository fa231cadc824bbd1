/*
 * Downloads a file from a given URL on a background thread and reports its progress in a
 * notification. Builder.create(url).build(context) starts the service with the URL as an extra,
 * and onStartCommand hands it to a new thread running download. That thread posts every
 * notification step to the main looper in order: start, update for each new whole percent, then
 * success or error, and finally stopSelf. Because of that order, the builder made in start exists
 * before any update uses it. All steps share one notification id, so each replaces the last.
 */
package com.gz.yhjy.common.updateapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.gz.yhjy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包：把服务器给的地址（原样）下载到外部存储的 Download 目录，进度经 UpdateProgressListener 显示在通知栏
 */
public class UpdateService extends Service implements UpdateProgressListener {
    private static final String URL = "url";
    /**
     * A handler on the main thread, so notification work and stopSelf run in the order they were
     * posted.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Built in start and reused by update, success and error.
     */
    private NotificationCompat.Builder notice;

    public static class Builder {
        private final String url;

        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        /** Starts the download service. */
        public void build(Context context) {
            context.startService(new Intent(context, UpdateService.class).putExtra(URL, url));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra(URL);
        // Network and file I/O run off the main thread; each start gets its own thread.
        new Thread(() -> download(url, startId)).start();
        // START_NOT_STICKY: if the process is killed, the service is not restarted and the
        // download is not retried.
        return START_NOT_STICKY;
    }

    private void download(String url, int startId) {
        main.post(this::start);
        try {
            String name = Uri.parse(url).getLastPathSegment();
            // The file is named after the URL's last path segment, so a URL ending in /app.apk
            // gives app.apk, and update.apk is used when there is no segment. It goes in the app's
            // own external files Download folder and replaces any file of that name.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name == null ? "update.apk" : name);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status goes to the catch and ends in the error notification.
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                // contentLength is -1 when the server sends no length.
                long total = response.body().contentLength(), done = 0;
                int last = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // Whole percent: 4 MB of a 10 MB body gives 40, and with no known length
                        // it stays 0. done * 100 is a long, so it does not overflow for large
                        // files.
                        final int pro = total > 0 ? (int) (done * 100 / total) : 0;
                        // An update is posted only when the whole percent changes, so at most 101
                        // updates reach the notification however many 8 KB chunks arrive.
                        if (pro != last) {
                            last = pro;
                            main.post(() -> update(pro));
                        }
                    }
                }
            }
            main.post(this::success);
        } catch (Exception e) {
            e.printStackTrace();
            main.post(this::error);
        }
        // stopSelf(startId) stops the service only when no later start has come in, so an earlier
        // download that finishes does not stop a newer one.
        main.post(() -> stopSelf(startId));
    }

    @Override
    public void start() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from API 26; creating a channel that already exists changes
        // nothing.
        if (Build.VERSION.SDK_INT >= 26) nm.createNotificationChannel(new NotificationChannel(URL, "更新", NotificationManager.IMPORTANCE_LOW));
        notice = new NotificationCompat.Builder(this, URL).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("下载中");
        update(0);
    }

    @Override
    public void update(int pro) {
        // A determinate bar out of 100, with the percent also shown as text.
        show(notice.setProgress(100, pro, false).setContentText(pro + "%"));
    }

    @Override
    public void success() {
        // setProgress(0, 0, false) removes the bar.
        show(notice.setProgress(0, 0, false).setContentTitle("下载完成").setContentText(""));
    }

    @Override
    public void error() {
        show(notice.setProgress(0, 0, false).setContentTitle("下载失败").setContentText(""));
    }

    private void show(NotificationCompat.Builder b) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, b.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
