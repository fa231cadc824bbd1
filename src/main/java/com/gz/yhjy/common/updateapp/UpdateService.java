package com.gz.yhjy.common.updateapp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包：把服务器给的地址（原样）下载到外部存储的 Download 目录，进度报给 UpdateProgressListener
 */
public class UpdateService extends Service {
    private static final String URL = "url";
    private static UpdateProgressListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static class Builder {
        private final String url;
        private UpdateProgressListener listener;

        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public Builder setUpdateProgressListener(UpdateProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Starts the download service. */
        public void build(Context context) {
            UpdateService.listener = listener;
            context.startService(new Intent(context, UpdateService.class).putExtra(URL, url));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra(URL);
        new Thread(() -> download(url, startId)).start();
        return START_NOT_STICKY;
    }

    private void download(String url, int startId) {
        report(l -> l.start());
        try {
            String name = Uri.parse(url).getLastPathSegment();
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name == null ? "update.apk" : name);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                long total = response.body().contentLength(), done = 0;
                int last = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final int pro = total > 0 ? (int) (done * 100 / total) : 0;
                        if (pro != last) {
                            last = pro;
                            report(l -> l.update(pro));
                        }
                    }
                }
            }
            report(l -> l.success());
        } catch (Exception e) {
            e.printStackTrace();
            report(l -> l.error());
        }
        main.post(() -> stopSelf(startId));
    }

    private interface Report {
        void to(UpdateProgressListener l);
    }

    private void report(final Report r) {
        final UpdateProgressListener l = listener;
        if (l != null) main.post(() -> r.to(l));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
