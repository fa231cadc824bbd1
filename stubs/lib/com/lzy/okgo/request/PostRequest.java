// Stand-in for OkGo's PostRequest: hands the form post on to OkHttp and answers on the main Looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final OkHttpClient client;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    /** Null values are left out of the form. */
    public PostRequest params(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getValue() != null) params.put(e.getKey(), e.getValue());
        }
        return this;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(apiUrl(url)).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    final T t = callback.convertSuccess(response);
                    MAIN.post(() -> callback.onSuccess(t, call, response));
                } catch (final Exception e) {
                    MAIN.post(() -> callback.onError(call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** The setting yhjy.api (e.g. http://127.0.0.1:8765), when set, replaces scheme, host and port; path and query stay. */
    public static String apiUrl(String url) {
        // OkGo has no such setting; this redirect exists only in this stub.
        String api = System.getProperty("yhjy.api");
        if (api == null || api.isEmpty()) return url;
        HttpUrl base = HttpUrl.get(api);
        return HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}
