package com.gz.yhjy.fuc.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.updateapp.UpdateService;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.fuc.AppApplication;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.main.fragment.*;
import com.gz.yhjy.fuc.user.act.ConvenienceUrlActivity;
import com.gz.yhjy.fuc.user.act.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainJobsTest extends AppTest {
    static final String ACC = "13800138000";

    /** The main screen as the login starts it, with its home rows (banner + 3 recommended). */
    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        return main;
    }

    /** Lays out on a tall window so every list row has its view. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 8000);
    }

    public static View row(Activity a, RecyclerView rv, int i) {
        layout(a.getWindow().getDecorView());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A drag: down, past the slop, dy further, up (dy > 0 pulls down). */
    public static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float y = 400, slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop() + 1, s = Math.signum(dy);
        float[][] moves = {{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y + s * slop}, {MotionEvent.ACTION_MOVE, y + s * slop + dy}, {MotionEvent.ACTION_UP, y + s * slop + dy}};
        for (float[] m : moves) v.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) m[0], 100, m[1], 0));
    }

    /** Lets ButterKnife's click debounce reset around the click. */
    public static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** function_list once back from behind the loading view, with count rows. */
    public static RecyclerView listOf(View root, int count) {
        waitUntil(() -> root.findViewById(R.id.function_list) != null
                && ((RecyclerView) root.findViewById(R.id.function_list)).getAdapter().getItemCount() == count);
        return root.findViewById(R.id.function_list);
    }

    public static int flag(Intent i) {
        return ((TitleEntity) i.getParcelableExtra("data")).getFlag();
    }

    public static Fragment shownTab(FragmentActivity a) {
        List<Fragment> l = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.tab_view_container && !f.isHidden()).collect(Collectors.toList());
        assertEquals(1, l.size());
        return l.get(0);
    }

    public static AlertDialog dialogSaying(String msg) {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && msg.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    // ---- job 1 ----
    @Test
    public void tabsSwitchBackTwiceLeavesAndMissingPermissionsAreAsked() throws Exception {
        signIn();
        MainActivity main = startMain();
        assertTrue(shownTab(main) instanceof ShopFragment);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE)));

        ViewGroup bar = main.findViewById(R.id.tab_view_bar);
        Class<?>[] tabs = {ShopFragment.class, BusinessFragment.class, NewsFragment.class, ShopCarFragment.class, PersonFragment.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            assertEquals(tabs[i], shownTab(main).getClass());
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.out_app), lastToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    // ---- job 2 ----
    @Test
    public void updateAsksForStorageThenDownloadsTheServedFile() throws Exception {
        signIn();
        MainActivity refused = startMain();
        dialogSaying(refused.getString(R.string.version_update)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertEquals(refused.getString(R.string.qxget_fail), lastToast());
        assertNull(shadowOf(refused).getNextStartedService());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        dialogSaying(main.getString(R.string.version_update)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent start = shadowOf(main).getNextStartedService();
        ServiceController<UpdateService> svc = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(svc.get()).isStoppedBySelf());
        URI url = URI.create(server.url() + "/download/app-1.0.1.apk");
        byte[] served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(url).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
        File got = new File(svc.get().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "app-1.0.1.apk");
        assertArrayEquals(served, Files.readAllBytes(got.toPath()));
    }

    // ---- job 3 ----
    @Test
    public void homeOpensAdvertGoodsMoreSearchAndCart() throws Exception {
        signIn();
        MainActivity main = startMain();
        shadowOf(main).clearNextStartedActivities();
        RecyclerView rv = main.findViewById(R.id.rv);
        ConvenientBanner banner = row(main, rv, 0).findViewById(R.id.banner);
        banner.getViewPager().getChildAt(1).performClick();
        assertNull(nextStarted(main));
        banner.getViewPager().getChildAt(0).performClick();
        Intent ad = nextStarted(main);
        assertEquals(ConvenienceUrlActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.url() + "/page/article.html", ad.getStringExtra("url"));

        View firstRow = row(main, rv, 1);
        assertEquals("数码家电", text(firstRow, R.id.cate_name));
        RecyclerView tiles = firstRow.findViewById(R.id.recomment_rv);
        assertEquals("智能手机 X1", text(row(main, tiles, 1), R.id.name_rs));
        row(main, tiles, 1).performClick();
        Intent goods = nextStarted(main);
        assertEquals(22, flag(goods));
        assertEquals("101", goods.getStringExtra("goods_id"));

        firstRow.findViewById(R.id.hot_more_layout).performClick();
        Intent more = nextStarted(main);
        assertEquals(35, flag(more));
        assertEquals("1", more.getStringExtra("categoryid"));
        assertEquals(Constants.RequestMode.DEFAULT, more.getSerializableExtra("mode"));

        click(main.findViewById(R.id.search_txt));
        assertEquals(32, flag(nextStarted(main)));
        click(main.findViewById(R.id.car_img));
        assertTrue(shownTab(main) instanceof ShopCarFragment);
    }

    @Test
    public void locationLineShowsTheReportedPlaceAndSendsTheFix() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.32);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address place = new Address(Locale.CHINA);
        place.setLocality("广州市");
        place.setSubLocality("天河区");
        Geocoder geocoder = (Geocoder) field(field(((AppApplication) app).locationService, "client"), "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place));

        MainActivity main = startMain();
        waitUntil(() -> "23.13".equals(server.member(ACC).lat));
        assertEquals("113.32", server.member(ACC).lng);
        assertEquals("广州", text(main.getWindow().getDecorView(), R.id.user_locadd));
    }

    @Test
    public void pullToRefreshReloadsAndARefusedTokenSignsOut() throws Exception {
        signIn();
        MainActivity main = startMain();
        String token = (String) SPUtils.get(main, "token", "");
        // The password changes elsewhere, so the stand-in drops the token.
        post("a=member_info&op=update&token=" + token + "&old_password2=123456&password=123456&password2=123456");
        pull(main.findViewById(R.id.refresh_layout), 600);
        assertEquals(View.GONE, main.findViewById(R.id.search_ll).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_ll).getVisibility());

        dialogSaying(main.getString(R.string.login_expired)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", SPUtils.get(main, "token", ""));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    // ---- job 4 ----
    @Test
    public void categoriesTabOpensParentAndChildLists() throws Exception {
        signIn();
        MainActivity main = startMain();
        shadowOf(main).clearNextStartedActivities();
        ((ViewGroup) main.findViewById(R.id.tab_view_bar)).getChildAt(2).performClick();
        RecyclerView tree = listOf(shownTab(main).getView(), 3);
        View parent = row(main, tree, 0);
        assertEquals("数码家电", text(parent, R.id.cate_name_title));
        parent.performClick();
        Intent p = nextStarted(main);
        assertEquals(35, flag(p));
        assertEquals("1", p.getStringExtra("categoryid"));
        assertEquals(Constants.RequestMode.DEFAULT, p.getSerializableExtra("mode"));

        View child = row(main, parent.findViewById(R.id.function_list), 1);
        assertEquals("耳机音箱", text(child, R.id.cate_name_title));
        child.performClick();
        Intent c = nextStarted(main);
        assertEquals("12", c.getStringExtra("child_ccateid"));
        assertEquals(Constants.RequestMode.CHILD, c.getSerializableExtra("mode"));
        Activity list = Robolectric.buildActivity(com.gz.yhjy.fuc.base.act.CommonNoTitleActivity.class, c).setup().get();
        RecyclerView goods = listOf(list.getWindow().getDecorView(), 2);
        assertEquals("蓝牙耳机 Air", text(row(list, goods, 0), R.id.name_rs));
    }
}
