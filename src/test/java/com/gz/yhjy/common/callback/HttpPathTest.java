/*
 * Checks how JsonCallback turns an HTTP answer into a typed result or an error. answer serves a
 * fixed body from a local HTTP server and posts to it, run executes a request and spins the main
 * looper until the callback records an outcome, and Catch keeps whichever of result or exception
 * arrives.
 */
package com.gz.yhjy.common.callback;


import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.fuc.shopmall.entity.ListCategoryEntity;
import com.gz.yhjy.fuc.user.entity.UserInfoEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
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

/** JsonCallback's parsing and error paths. */
public class HttpPathTest extends AppTest {

    /**
     * Records the outcome instead of acting on it; done lets waitUntil stop once either path has
     * run.
     */
    static class Catch<T> extends JsonCallback<T> {
        T t;
        Exception e;
        boolean done;

        @Override
        public void onSuccess(T t, Call call, Response response) {
            this.t = t;
            finish();
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // JsonCallback's own error handling still runs before the exception is kept.
            super.onError(call, response, e);
            this.e = e;
            finish();
        }

        private void finish() {
            done = true;
        }
    }

    private String body;

    /** Posts to a tiny local server that answers with body. */
    private <T> Catch<T> answer(String body, Catch<T> cb) throws Exception {
        // The handler reads this field on each request, so it serves the body set by the latest
        // answer call.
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
            // The post is expected to reach this server through the yhjy.api property, set before
            // the request is built; the server stops only after run has waited for the callback.
            System.setProperty("yhjy.api", "http://127.0.0.1:" + http.getAddress().getPort());
            return run(OkGo.post("https://api.example/api.php").params(Collections.emptyMap()), cb);
        } finally {
            http.stop(0);
        }
    }

    private static <T> Catch<T> run(PostRequest request, Catch<T> cb) {
        request.execute(cb);
        waitUntil(() -> cb.done);
        return cb;
    }

    @Test
    public void parsesIntoTheCallersNestedTypeWhateverTheCodeAndAnUnparseableBodyReachesOnError() throws Exception {
        // The empty braces make an anonymous subclass, so the nested type argument stays in its
        // class signature despite erasure. Code 0 with a message still lands in onSuccess with all
        // three fields filled.
        Catch<Result<List<ListCategoryEntity.DataBean>>> list = answer("{\"code\":0,\"data\":[{\"id\":\"1\",\"name\":\"A\",\"child\":[{\"id\":\"2\",\"name\":\"B\"}]}],\"message\":\"余额不足\"}",
                new Catch<Result<List<ListCategoryEntity.DataBean>>>() {});
        assertNull(list.e);
        assertEquals(0, list.t.code);
        assertEquals("B", list.t.data.get(0).child.get(0).name);
        assertEquals("余额不足", list.t.message);

        // A body that is not JSON yields no result and an exception instead.
        Catch<Result<String>> html = answer("<html>502 Bad Gateway</html>", new Catch<Result<String>>() {});
        assertNull(html.t);
        assertNotNull(html.e);
    }

    @Test
    public void postDataSendsTheSavedTokenAndARefusedOneReachesOnErrorAsInvalid() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Map<String, String> form = new HashMap<>();
        form.put("act", "member_info");
        form.put("op", "display");
        form.put("city", null);

        // Before any sign-in no token is saved, and the refusal reaches onError with a message
        // containing the invalid string.
        Catch<Result<UserInfoEntity.DataBean>> refused = run(activity.postData(form), new Catch<Result<UserInfoEntity.DataBean>>() {});
        assertNull(refused.t);
        assertTrue(refused.e.getMessage(), refused.e.getMessage().contains(activity.getString(R.string.invalid)));

        // Saving a token through signIn is the only change between the two identical posts.
        signIn();
        Catch<Result<UserInfoEntity.DataBean>> info = run(activity.postData(form), new Catch<Result<UserInfoEntity.DataBean>>() {});
        assertEquals(200, info.t.code);
        assertEquals(ME, info.t.data.mobile);
    }
}
