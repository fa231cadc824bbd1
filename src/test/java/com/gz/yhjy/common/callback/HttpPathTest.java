package com.gz.yhjy.common.callback;

import android.os.Looper;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.fuc.main.entity.VersionsEntity;
import com.gz.yhjy.fuc.shopmall.entity.ListCategoryEntity;
import com.gz.yhjy.fuc.user.entity.UserInfoEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** JsonCallback's parsing and error paths, and the yhjy.api origin replacement of every request. */
public class HttpPathTest extends AppTest {

    static class Catch<T> extends JsonCallback<T> {
        T t;
        Exception e;
        boolean done, onMain;

        @Override
        public void onSuccess(T t, Call call, Response response) {
            this.t = t;
            finish();
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            this.e = e;
            finish();
        }

        private void finish() {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    private String body;

    /** Posts to a tiny local server that answers with body. */
    private <T> Catch<T> answer(String body, Catch<T> cb) throws Exception {
        this.body = body;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] b = this.body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
        try {
            System.setProperty("yhjy.api", "http://127.0.0.1:" + http.getAddress().getPort());
            return run(OkGo.post("https://api.example/api.php").params(Collections.emptyMap()), cb);
        } finally {
            http.stop(0);
        }
    }

    private static <T> Catch<T> run(PostRequest request, Catch<T> cb) {
        request.execute(cb);
        waitUntil(() -> cb.done);
        assertTrue(cb.onMain);
        return cb;
    }

    @Test
    public void parsesEachShapeIntoTheCallersTypeWhateverTheCode() throws Exception {
        Catch<Result<VersionsEntity.DataBean>> bean = answer("{\"code\":200,\"data\":{\"number\":\"2.0\",\"url_down\":\"/a.apk\"},\"message\":\"ok\"}",
                new Catch<Result<VersionsEntity.DataBean>>() {});
        assertEquals("2.0", bean.t.data.getNumber());
        assertEquals("/a.apk", bean.t.data.getUrl_down());

        Catch<Result<List<ListCategoryEntity.DataBean>>> list = answer("{\"code\":200,\"data\":[{\"id\":\"1\",\"name\":\"A\",\"child\":[{\"id\":\"2\",\"name\":\"B\"}]}]}",
                new Catch<Result<List<ListCategoryEntity.DataBean>>>() {});
        assertEquals("B", list.t.data.get(0).child.get(0).name);

        Catch<Result<String>> string = answer("{\"code\":0,\"data\":\"abc\",\"message\":\"余额不足\"}", new Catch<Result<String>>() {});
        assertNull(string.e);
        assertEquals(0, string.t.code);
        assertEquals("abc", string.t.data);
        assertEquals("余额不足", string.t.message);
    }

    @Test
    public void anUnparseableBodyOrAFailedCallReachesOnError() throws Exception {
        Catch<Result<String>> html = answer("<html>502 Bad Gateway</html>", new Catch<Result<String>>() {});
        assertNull(html.t);
        assertNotNull(html.e);

        int dead;
        try (ServerSocket s = new ServerSocket(0)) {
            dead = s.getLocalPort();
        }
        System.setProperty("yhjy.api", "http://127.0.0.1:" + dead);
        Catch<Result<String>> down = run(OkGo.post("https://api.example/api.php").params(Collections.emptyMap()), new Catch<Result<String>>() {});
        assertNull(down.t);
        assertNotNull(down.e.getMessage());
    }

    @Test
    public void postDataSendsTheSavedTokenAndARefusedOneReachesOnErrorAsInvalid() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Map<String, String> form = new HashMap<>();
        form.put("act", "member_info");
        form.put("op", "display");
        form.put("city", null);

        Catch<Result<UserInfoEntity.DataBean>> refused = run(activity.postData(form), new Catch<Result<UserInfoEntity.DataBean>>() {});
        assertNull(refused.t);
        assertTrue(refused.e.getMessage(), refused.e.getMessage().contains(activity.getString(R.string.invalid)));

        signIn();
        Catch<Result<UserInfoEntity.DataBean>> info = run(activity.postData(form), new Catch<Result<UserInfoEntity.DataBean>>() {});
        assertEquals(200, info.t.code);
        assertEquals("13800138000", info.t.data.mobile);
    }

    @Test
    public void yhjyApiReplacesOnlySchemeHostAndPort() {
        System.setProperty("yhjy.api", "http://127.0.0.1:8765");
        assertEquals("http://127.0.0.1:8765/api.php?x=1", PostRequest.apiUrl("https://vip.app.example/api.php?x=1"));
        assertEquals("http://127.0.0.1:8765/upload/a.jpg", PostRequest.apiUrl("https://shop.example:8443/upload/a.jpg"));
        System.clearProperty("yhjy.api");
        assertEquals("https://vip.app.example/api.php", PostRequest.apiUrl("https://vip.app.example/api.php"));
    }
}
