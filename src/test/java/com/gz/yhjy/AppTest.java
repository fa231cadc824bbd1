package com.gz.yhjy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.stub.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the API stand-in on a free port for each test and points the app at it through yhjy.api. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The README's member. */
    protected static final String ME = "13800138000";
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife drops clicks until the looper runs after the last one; a test that ended right after a click
        // would leave that switch off for the next.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Screens of earlier tests stay subscribed to the default bus and would answer this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = ApiServer.start(0);
        System.setProperty("yhjy.api", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("yhjy.api");
    }

    /** Restarts the stand-in on its data file as change leaves it, for catalogue data that no request changes (signed-in tokens are gone). */
    protected void reseed(Consumer<JsonObject> change) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        File f = File.createTempFile("data", ".json");
        Files.write(f.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("yhjy.stub.data", f.getPath());
        try { server = ApiServer.start(0); } finally { System.clearProperty("yhjy.stub.data"); }
        System.setProperty("yhjy.api", server.url());
    }

    /** Runs the main looper until the condition holds, letting the HTTP calls answer. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Signs the README's member in at the stand-in and saves the token as LoginActivity does. */
    protected void signIn() throws Exception {
        signIn(ME);
    }

    protected void signIn(String acc) throws Exception {
        JsonObject r = post("a=login&username=" + acc + "&password=123456");
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", r.getAsJsonObject("data").get("token").getAsString());
        SPUtils.put(RuntimeEnvironment.getApplication(), "openid", r.getAsJsonObject("data").get("id").getAsString());
    }

    protected ApiServer.Member me() {
        return server.member(ME);
    }

    protected JsonObject post(String form) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + "/api.php"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast s. */
    protected static void toasted(String s) {
        waitUntil(() -> s.equals(lastToast()));
    }

    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void set(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    protected static String token() {
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
    }

    protected static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    protected static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The screen that caller's comeHere starts from a plain host, e.g. a -> comeHere(a, new TitleEntity(22), "101"). */
    protected static CommonNoTitleActivity comeHere(Consumer<Activity> caller) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        caller.accept(host);
        return start(CommonNoTitleActivity.class, nextStarted(host));
    }

    protected static CommonNoTitleActivity comeHere(int flag) {
        return comeHere(a -> CommonNoTitleActivity.comeHere(a, new TitleEntity(flag)));
    }

    protected static int flag(Intent i) {
        return ((TitleEntity) i.getParcelableExtra("data")).getFlag();
    }

    /** Waits for the next screen of class c to be started, passing over others (such as permission requests). */
    protected static Intent started(Class<?> c) {
        Intent[] i = new Intent[1];
        waitUntil(() -> {
            for (Intent n; (n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (n.getComponent() != null && n.getComponent().getClassName().equals(c.getName())) return (i[0] = n) != null;
            return false;
        });
        return i[0];
    }

    /** A tap; ButterKnife drops a click until the looper has run after the last one, so it runs around each. */
    protected static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Lays the window out tall, so that every list row has its view and no list can scroll. */
    protected static void layout(View root) {
        layout(root, 8000);
    }

    protected static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, height);
    }

    protected static View row(RecyclerView rv, int i) {
        layout(rv.getRootView());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** function_list once back in place of the loading view, with this many rows. */
    protected static RecyclerView list(View root, int rows) {
        waitUntil(() -> count(root.findViewById(R.id.function_list)) == rows);
        return root.findViewById(R.id.function_list);
    }

    protected static RecyclerView list(Activity a, int rows) {
        return list(a.getWindow().getDecorView(), rows);
    }

    /** A finger drag on v, the window laid out first: dy > 0 pulls down (refresh), dy < 0 up (load more). */
    protected static void pull(View v, int dy) {
        layout(v.getRootView());
        drag(v, dy);
    }

    /** pull's drag on the window as it is laid out. */
    protected static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float y = 400, s = Math.signum(dy), past = y + s * (ViewConfiguration.get(v.getContext()).getScaledTouchSlop() + 1);
        float[][] moves = {{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, past}, {MotionEvent.ACTION_MOVE, past + dy}, {MotionEvent.ACTION_UP, past + dy}};
        for (float[] m : moves) v.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) m[0], 100, m[1], 0));
    }

    protected static void pull(Activity a, int dy) {
        pull(a.findViewById(R.id.refresh_layout), dy);
    }

    /** The first view of class c under v (showing text, if one is given). */
    protected static <T extends View> T find(View v, Class<T> c, String text) {
        if (c.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T r = find(((ViewGroup) v).getChildAt(i), c, text);
            if (r != null) return r;
        }
        return null;
    }

    /** Picks item i (if >= 0) of the latest dialog's list; a picker is then confirmed. */
    protected static void choose(int i) {
        Dialog d = ShadowDialog.getLatestDialog();
        View dv = d.getWindow().getDecorView();
        if (i >= 0) find(dv, ListView.class, null).performItemClick(null, i, i);
        TextView ok = find(dv, TextView.class, d.getContext().getString(android.R.string.ok));
        if (ok != null) ok.performClick();
    }

    /** OK in the latest AlertDialog. */
    protected static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** A small JPEG file at f. */
    protected static File jpeg(File f) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        return f;
    }

    /** Taps id, picks the album in the sheet it opens and answers the pick with a JPEG. */
    protected static void pickPhoto(Activity a, int id) throws IOException {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, id);
        choose(1);
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(File.createTempFile("pic", ".jpg")))));
    }

    /** The main screen as the login starts it, with its home rows (banner + 3 recommended). */
    protected static MainActivity startMain() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView rv = main.findViewById(R.id.rv);
        waitUntil(() -> count(rv) == 4);
        return main;
    }

    protected static Fragment shownTab(FragmentActivity a) {
        List<Fragment> l = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.tab_view_container && !f.isHidden()).collect(Collectors.toList());
        assertEquals(1, l.size());
        return l.get(0);
    }

    /** Clicks tab i of the main screen; the fragment it shows. */
    protected static Fragment tab(MainActivity main, int i) {
        click(((ViewGroup) main.findViewById(R.id.tab_view_bar)).getChildAt(i));
        return shownTab(main);
    }

    /** The main screen with its me tab shown. */
    protected static MainActivity meTab() {
        MainActivity main = start(MainActivity.class, null);
        tab(main, 4);
        return main;
    }

    /** The main screen's cart tab. */
    protected static View openCart() {
        return tab(start(MainActivity.class, null), 3).getView();
    }

    /** Item i of shop s in the cart. */
    protected static View item(RecyclerView cart, int s, int i) {
        return row(row(cart, s).findViewById(R.id.chifunction_list), i);
    }

    public static class Events {
        final List<Integer> got = new ArrayList<>();

        @Subscribe
        public void on(MyEvtnTools e) { got.add(e.tempStatus); }
    }

    /** The MyEvtnTools statuses posted on the bus from now on. */
    protected static List<Integer> events() {
        Events e = new Events();
        EventBus.getDefault().register(e);
        return e.got;
    }
}
