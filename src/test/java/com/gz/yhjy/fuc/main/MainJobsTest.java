/*
 * Drives the main screen under Robolectric against the local test API server: tab switching and
 * the double back-press exit, the permission and download steps of an app update, the home list's
 * banner, goods tiles and shortcuts, the location line, pull-to-refresh with a dropped token, and
 * the categories tab before and after its data changes. Most tests sign in through AppTest, start
 * MainActivity, then wait on the main looper for the server's answers before checking views,
 * started intents and dialogs.
 */
package com.gz.yhjy.fuc.main;

import android.content.Context;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonArray;
import com.gz.yhjy.AppTest;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.R;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.updateapp.UpdateService;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.fuc.AppApplication;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.main.fragment.*;
import com.gz.yhjy.fuc.user.act.ConvenienceUrlActivity;
import com.gz.yhjy.fuc.user.act.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.net.URI;
import java.net.http.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainJobsTest extends AppTest {

    /**
     * Loops on the main looper until the newest dialog is a showing AlertDialog whose message view
     * reads msg, then returns it; a dialog with any other message keeps the wait going.
     */
    static AlertDialog dialogSaying(String msg) {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && msg.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // ---- main tabs and permissions ----
    @Test
    public void tabsSwitchBackTwiceLeavesAndMissingPermissionsAreAsked() throws Exception {
        signIn();
        MainActivity main = startMain();
        assertTrue(shownTab(main) instanceof ShopFragment);
        // Startup asks for location, storage and phone state; containsAll lets other permissions
        // in the same request pass.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE)));

        Class<?>[] tabs = {ShopFragment.class, BusinessFragment.class, NewsFragment.class, ShopCarFragment.class, PersonFragment.class};
        // Walks from the last tab down, so the first click leaves the shop tab shown at start and
        // every click switches to a different fragment.
        for (int i = tabs.length - 1; i >= 0; i--) assertEquals(tabs[i], tab(main, i).getClass());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with the out_app toast; the second, with no looper run
        // between them, kills the process.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.out_app), lastToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    // ---- app update ----
    @Test
    public void updateAsksForStorageThenDownloadsTheServedFile() throws Exception {
        signIn();
        MainActivity refused = startMain();
        // The update prompt is expected on startup; confirming it asks for storage alone.
        dialogSaying(refused.getString(R.string.version_update));
        confirm();
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED, so the refusal toasts and starts no download
        // service.
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertEquals(refused.getString(R.string.qxget_fail), lastToast());
        assertNull(shadowOf(refused).getNextStartedService());

        // Granted beforehand, so the second main screen's confirm goes straight to the service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        dialogSaying(main.getString(R.string.version_update));
        confirm();
        Intent start = shadowOf(main).getNextStartedService();
        // The service is driven by hand from the intent main started; it stops itself once the
        // download ends, which the wait detects.
        ServiceController<UpdateService> svc = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(svc.get()).isStoppedBySelf());
        URI url = URI.create(server.url() + "/download/app-1.0.1.apk");
        byte[] served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(url).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
        File got = new File(svc.get().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "app-1.0.1.apk");
        // The saved file must match, byte for byte, what the server serves at the same path.
        assertArrayEquals(served, Files.readAllBytes(got.toPath()));
    }

    // ---- home tab ----
    @Test
    public void homeOpensAdvertGoodsMoreSearchAndCart() throws Exception {
        signIn();
        MainActivity main = startMain();
        // Drops intents queued during startup so that each nextStarted below belongs to one tap.
        shadowOf(main).clearNextStartedActivities();
        RecyclerView rv = main.findViewById(R.id.rv);
        ConvenientBanner banner = row(rv, 0).findViewById(R.id.banner);
        // The banner's child at index 1 starts nothing, while the one at index 0 opens
        // ConvenienceUrlActivity with the advert's page on this server.
        banner.getViewPager().getChildAt(1).performClick();
        assertNull(nextStarted(main));
        banner.getViewPager().getChildAt(0).performClick();
        Intent ad = nextStarted(main);
        assertEquals(ConvenienceUrlActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.url() + "/page/article.html", ad.getStringExtra("url"));

        // Row 0 is the banner, so row 1 is the first recommended category.
        View firstRow = row(rv, 1);
        assertEquals("数码家电", text(firstRow, R.id.cate_name));
        RecyclerView tiles = firstRow.findViewById(R.id.recomment_rv);
        assertEquals("智能手机 X1", text(row(tiles, 1), R.id.name_rs));
        // Tile 1 opens goods details for id 101.
        row(tiles, 1).performClick();
        Intent goods = nextStarted(main);
        assertEquals(FragFlag.GoodsDetailsFragment, flag(goods));
        assertEquals("101", goods.getStringExtra("goods_id"));

        // The category's more link opens its goods list for category 1 in DEFAULT mode.
        firstRow.findViewById(R.id.hot_more_layout).performClick();
        Intent more = nextStarted(main);
        assertEquals(FragFlag.GoodsListFragment, flag(more));
        assertEquals("1", more.getStringExtra("categoryid"));
        assertEquals(Constants.RequestMode.DEFAULT, more.getSerializableExtra("mode"));

        // The header's search opens the category list, and the cart icon switches to the cart tab
        // instead of starting a screen.
        click(main.findViewById(R.id.search_txt));
        assertEquals(FragFlag.ListCategoryFragment, flag(nextStarted(main)));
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
        // The fix is served as the GPS last-known location, so no live location update is needed.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address place = new Address(Locale.CHINA);
        place.setLocality("广州市");
        place.setSubLocality("天河区");
        // The geocoder sits inside the application's location service client and is reached by
        // reflection through the client and geocoder fields.
        Geocoder geocoder = (Geocoder) field(field(((AppApplication) app).locationService, "client"), "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place));

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The screen reports the fix to the server, whose member record then holds the coordinates
        // as strings; the locality 广州市 is expected on screen as 广州.
        waitUntil(() -> "23.13".equals(me().lat));
        assertEquals("113.32", me().lng);
        assertEquals("广州", text(first.get(), R.id.user_locadd));

        // Closed, as a sign-out closes it: the next main screen's fix reaches that one alone.
        first.pause().stop().destroy();
        MainActivity main = startMain();
        // The second main screen shows the same place on its own location line.
        waitUntil(() -> "广州".equals(text(main, R.id.user_locadd)));
    }

    @Test
    public void pullToRefreshReloadsAndARefusedTokenSignsOut() throws Exception {
        signIn();
        MainActivity main = startMain();
        // The password changes elsewhere, so the stand-in drops the token.
        post("a=member_info&op=update&token=" + token() + "&old_password2=123456&password=123456&password2=123456");
        // A 600-pixel pull hides the search bar while refreshing; two seconds of looper time bring
        // it back.
        pull(main, 600);
        assertEquals(View.GONE, main.findViewById(R.id.search_ll).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_ll).getVisibility());

        // The refresh's request is refused, so the app shows the expired-login dialog; confirming
        // it clears the token, finishes the screen and starts LoginActivity.
        dialogSaying(main.getString(R.string.login_expired));
        confirm();
        assertEquals("", SPUtils.get(main, "token", ""));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void scrollingWhileThePullReloadsTheHomeListKeepsItWhole() throws Exception {
        signIn();
        MainActivity main = startMain();
        RecyclerView rv = main.findViewById(R.id.rv);
        pull(main, 600);
        // Up to the spinner's end, when the rows go for the reload; the list is scrolled before the next frame.
        while (count(rv) > 0) shadowOf(Looper.getMainLooper()).runOneTask();
        // Scrolling 1000 pixels while the rows are empty must not disturb the reload, which the
        // wait checks by the count returning to the banner plus three rows.
        rv.scrollBy(0, 1000);
        waitUntil(() -> count(rv) == 4);
    }

    // ---- categories tab ----
    @Test
    public void categoriesTabOpensParentAndChildLists() throws Exception {
        signIn();
        MainActivity main = startMain();
        // Clears startup intents so the next one comes from the parent row's tap.
        shadowOf(main).clearNextStartedActivities();
        // Tab 2 is categories; list waits until its function_list shows the three seeded
        // categories.
        RecyclerView tree = list(tab(main, 2).getView(), 3);
        View parent = row(tree, 0);
        assertEquals("数码家电", text(parent, R.id.cate_name_title));
        parent.performClick();
        Intent p = nextStarted(main);
        assertEquals(FragFlag.GoodsListFragment, flag(p));
        assertEquals("1", p.getStringExtra("categoryid"));
        assertEquals(Constants.RequestMode.DEFAULT, p.getSerializableExtra("mode"));

        // Each parent row holds its own function_list of subcategories; row 1 of the first parent
        // is 耳机音箱.
        View child = row(parent.findViewById(R.id.function_list), 1);
        assertEquals("耳机音箱", text(child, R.id.cate_name_title));
        child.performClick();
        Intent c = nextStarted(main);
        // A subcategory opens with child_ccateid 12 and CHILD mode; starting that intent lists the
        // two goods under it.
        assertEquals("12", c.getStringExtra("child_ccateid"));
        assertEquals(Constants.RequestMode.CHILD, c.getSerializableExtra("mode"));
        RecyclerView goods = list(start(CommonNoTitleActivity.class, c), 2);
        assertEquals("蓝牙耳机 Air", text(row(goods, 0), R.id.name_rs));
    }

    @Test
    public void categoriesTabRefreshedLeavesNoChildListWhereACategoryHasNone() throws Exception {
        // No sign-in here; the categories tab still loads its three rows.
        View tab = tab(start(MainActivity.class, null), 2).getView();
        list(tab, 3);
        // 食品生鲜 is gone and the other two have no subcategories.
        reseed(data -> {
            JsonArray cats = data.getAsJsonArray("categories");
            cats.remove(1);
            cats.forEach(c -> c.getAsJsonObject().remove("child"));
        });
        // A 300-pixel pull on the tab's own refresh layout reloads from the reseeded data.
        pull(tab.findViewById(R.id.refresh_layout), 300);
        RecyclerView tree = list(tab, 2);
        // count treats a missing list or adapter as zero, so a cleared child list and one never
        // filled both pass.
        assertEquals(0, count(row(tree, 0).findViewById(R.id.function_list)));
        assertEquals(0, count(row(tree, 1).findViewById(R.id.function_list)));
    }
}
