/*
 * Robolectric tests of the store screens and the merchant application form, run against a stub
 * server whose data some tests rewrite with reseed before reloading. The stores tab, store
 * details, introduction and category screens are checked for what they show and for the intent
 * extras each tap starts. The map screen runs over the platform location manager and shadowed
 * geocoders. The place picked there is handed back to the form by pickOnMap, so the form tests
 * depend on the map helpers above them. The form tests submit field by field, reading each
 * validation toast, and then check the application the server recorded.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.gz.yhjy.AppTest;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.R;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.fuc.AppApplication;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.user.act.MerchantAgreementctivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreJobsTest extends AppTest {

    /**
     * Opens store "2" and waits until its name has arrived from the server, so callers read loaded
     * data.
     */
    BusinessDelActivity details() {
        BusinessDelActivity a = start(BusinessDelActivity.class, new Intent().putExtra("id", "2"));
        waitUntil(() -> text(a, R.id.dp_name).equals("优选数码旗舰店"));
        return a;
    }

    @Test
    public void storesTabPagesAndARefreshTurnsLoadMoreBackOn() {
        // The second main tab holds the stores list.
        MainActivity main = start(MainActivity.class, null);
        View tab = tab(main, 1).getView();
        RecyclerView rv = list(tab, 2);
        View first = row(rv, 0);
        assertEquals("优选数码旗舰店", text(first, R.id.cate_name_title));
        // The store name is drawn with a typeface other than the default.
        assertNotEquals(Typeface.DEFAULT, ((android.widget.TextView) first.findViewById(R.id.dp_fr_name)).getTypeface());
        ViewGroup refresh = tab.findViewById(R.id.refresh_layout);
        String end = main.getString(R.string.data_loaded);
        // A negative pull drags upward to load more; with no further page, the tab toasts the
        // data_loaded message.
        pull(refresh, -300);
        toasted(end);
        int shown = ShadowToast.shownToastCount();
        // Pulling up again after the end finds load-more turned off: the footer, child 2 of the
        // refresh layout, stays invisible.
        pull(refresh, -300);
        assertEquals(View.INVISIBLE, refresh.getChildAt(2).getVisibility());
        // Pulling down refreshes. Once the header hides, loading more works again, which the next
        // pull up proves with a second end toast while the list still holds both stores.
        pull(refresh, 300);
        waitUntil(() -> refresh.getChildAt(1).getVisibility() == View.INVISIBLE);
        pull(refresh, -300);
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals(end, lastToast());
        assertEquals(2, count(rv));

        // The second store's id, "3", is passed on to the details screen.
        row(rv, 1).performClick();
        Intent i = nextStarted(main);
        assertEquals(BusinessDelActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("3", i.getStringExtra("id"));
    }

    @Test
    public void anEmptyFirstPageShowsNoData() throws Exception {
        // An empty stores array leaves the first page with nothing, which brings up the shared
        // empty view with the no_data_show text.
        reseed(data -> data.add("stores", new com.google.gson.JsonArray()));
        MainActivity main = start(MainActivity.class, null);
        View tab = tab(main, 1).getView();
        waitUntil(() -> tab.findViewById(R.id.view_empty_text) != null);
        assertEquals(main.getString(R.string.no_data_show), text(tab, R.id.view_empty_text));
    }

    @Test
    public void storeDetailsShowItsDataBannerAndGoods() {
        BusinessDelActivity a = details();
        // Level, province and goods count are joined with spaces into one string, so a single
        // comparison checks all three.
        assertEquals("店铺等级: 二星店铺 广东省 全部商品(4)", text(a, R.id.dp_dj) + " " + text(a, R.id.dp_address) + " " + text(a, R.id.goods_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner).getVisibility());
        RecyclerView goods = a.findViewById(R.id.function_list);
        assertEquals(4, count(goods));
        assertEquals("智能手机 X1", text(row(goods, 0), R.id.name_rs));
        // Tapping a goods row opens goods details by its id. The all-goods link opens the goods
        // list filtered by this store's id "2" in DEFAULT mode.
        row(goods, 0).performClick();
        Intent g = nextStarted(a);
        assertEquals(FragFlag.GoodsDetailsFragment, flag(g));
        assertEquals("101", g.getStringExtra("goods_id"));
        a.findViewById(R.id.allgoods).performClick();
        Intent all = nextStarted(a);
        assertEquals(FragFlag.GoodsListFragment, flag(all));
        assertEquals("2", all.getStringExtra("mid"));
        assertEquals(Constants.RequestMode.DEFAULT, all.getSerializableExtra("mode"));
    }

    @Test
    public void introductionShowsDescriptionAndContent() {
        BusinessDelActivity a = details();
        a.findViewById(R.id.dpjj_tv).performClick();
        ShopIntroductionActivity s = start(ShopIntroductionActivity.class, nextStarted(a));
        // The introduction is loaded into the WebView as HTML, and both the store's description
        // and its content paragraphs must be in it.
        String html = shadowOf((android.webkit.WebView) s.findViewById(R.id.goods_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>正品数码，全国联保</p>") && html.contains("<p>专营手机与音频设备，七天无理由退换。</p>"));
    }

    @Test
    public void categoriesOfTheStoreOpenTheirGoods() throws Exception {
        BusinessDelActivity a = details();
        a.findViewById(R.id.dp_cate_img).performClick();
        ShopClassificationActivity c = start(ShopClassificationActivity.class, nextStarted(a));
        RecyclerView rv = list(c, 2);
        View parent = row(rv, 0);
        assertEquals("数码家电", text(parent, R.id.cate_name_title));
        parent.performClick();
        // A parent category opens the goods list with that category and an empty child id in
        // DEFAULT mode. A child opens it with both ids in CHILD mode, each time for store "2".
        Intent p = nextStarted(c);
        assertEquals(Arrays.asList(FragFlag.GoodsListFragment, "1", "", Constants.RequestMode.DEFAULT, "2"), Arrays.asList(flag(p),
                p.getStringExtra("categoryid"), p.getStringExtra("child_ccateid"), p.getSerializableExtra("mode"), p.getStringExtra("mid")));
        View child = row(parent.findViewById(R.id.function_list), 1);
        assertEquals("耳机音箱", text(child, R.id.cate_name_title));
        child.performClick();
        Intent ch = nextStarted(c);
        assertEquals(Arrays.asList("1", "12", Constants.RequestMode.CHILD, "2"),
                Arrays.asList(ch.getStringExtra("categoryid"), ch.getStringExtra("child_ccateid"), ch.getSerializableExtra("mode"), ch.getStringExtra("mid")));
        assertEquals("家居日用", text(row(rv, 1), R.id.cate_name_title));

        // Now all the store's goods are in 数码家电, in no subcategory: refreshed, that row has no child list.
        reseed(data -> data.getAsJsonArray("goods").forEach(g -> {
            if (g.getAsJsonObject().get("mid").getAsString().equals("2")) {
                g.getAsJsonObject().addProperty("pcate", "1");
                g.getAsJsonObject().addProperty("ccate", "");
            }
        }));
        // A downward pull reloads the categories from the rewritten data.
        pull(c, 300);
        list(c, 1);
        assertEquals(0, count(row(rv, 0).findViewById(R.id.function_list)));
    }

    @Test
    public void theMeTabChecksTheApplicationThenOpensTheForm() throws Exception {
        signIn();
        MainActivity main = meTab();
        click(main, R.id.merchants_settled);
        toasted("您还没有申请入驻，请填写入驻资料");
        assertEquals(MerchantsSettledActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    // ---------- the map ----------

    static ShadowGeocoder geo(Object owner) throws Exception { return Shadow.extract(field(owner, "geocoder")); }

    /**
     * Builds a geocoder result at the given point, always in 广东省 and 广州市; the province the map
     * hands back comes from this admin area.
     */
    static Address place(String line, double lat, double lng) {
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, line);
        a.setLatitude(lat);
        a.setLongitude(lng);
        a.setAdminArea("广东省");
        a.setLocality("广州市");
        return a;
    }

    /**
     * A GPS fix close to the NEAR places, stamped with the current time.
     */
    static Location fix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.13);
        l.setLongitude(113.26);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /**
     * Grants both location permissions before returning the location manager's shadow, so the map
     * screen's location requests go through; tests then set a last known fix or switch providers.
     */
    static ShadowLocationManager locations() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE));
    }

    /** The map screen over the platform's location and a geocoder that finds these places. */
    static MapChoiceAddActivity map(Intent intent, List<Address> found) throws Exception {
        // Seeds two geocoders with the same results: the one in the application's location service
        // client, and the activity's own geoCoder. The activity's field is set only after create,
        // so it is seeded before start and resume run any lookup.
        geo(field(((AppApplication) RuntimeEnvironment.getApplication()).locationService, "client")).setFromLocation(found);
        ActivityController<MapChoiceAddActivity> c = Robolectric.buildActivity(MapChoiceAddActivity.class, intent).create();
        geo(c.get().geoCoder).setFromLocation(found);
        return c.start().postCreate(null).resume().visible().get();
    }

    /**
     * Two places in Guangzhou; the first one's coordinates reappear in the recorded application
     * after pickOnMap.
     */
    static final List<Address> NEAR = Arrays.asList(place("广州市天河区体育西路100号", 23.131, 113.321), place("广州市天河区天河路208号", 23.132, 113.325));

    @Test
    public void mapListsNearbyPlacesAndReturnsThePickedOne() throws Exception {
        // With a last known fix present, the map can search nearby at once.
        locations().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
        MapChoiceAddActivity m = map(new Intent(), NEAR);
        RecyclerView rv = m.findViewById(R.id.address_rv);
        waitUntil(() -> count(rv) == 2);
        assertEquals("广州市天河区天河路208号", text(row(rv, 1), R.id.text));
        // Picking row 1 finishes the screen with result code 200. It returns the place as a
        // PoiInfo, plus the province taken from the place's admin area.
        row(rv, 1).performClick();
        assertTrue(m.isFinishing());
        assertEquals(200, shadowOf(m).getResultCode());
        PoiInfo p = shadowOf(m).getResultIntent().getParcelableExtra("poiInfo");
        assertEquals("广州市天河区天河路208号 23.132 广东省", p.address + " " + p.location.latitude + " " + shadowOf(m).getResultIntent().getStringExtra("province"));
    }

    @Test
    public void mapToastsAFailedFixOrSearchAndLocatesAgain() throws Exception {
        ShadowLocationManager lm = locations();
        // With both providers off, the first fix attempt fails and toasts.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MapChoiceAddActivity m = map(new Intent(), Collections.emptyList());
        toasted("定位失败");
        // Re-enabling GPS, tapping locate and feeding a fix makes it locate again; the empty
        // geocoder results then give the not-found toast and leave the list empty.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        m.findViewById(R.id.loc_addimg).performClick();
        lm.simulateLocation(fix());
        // The place search's own failure toast may come after this one.
        waitUntil(() -> ShadowToast.showedToast("找不到该地址!"));
        assertEquals(0, count(m.findViewById(R.id.address_rv)));
    }

    @Test
    public void aClosedMapHearsNoLaterFix() throws Exception {
        ShadowLocationManager lm = locations();
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // A first map screen is fully torn down while both providers are still off. Exactly one
        // more toast afterwards shows that only the second screen reports the failure, and the
        // closed one hears nothing.
        Robolectric.buildActivity(MapChoiceAddActivity.class, new Intent()).setup().pause().stop().destroy();
        int shown = ShadowToast.shownToastCount();
        map(new Intent(), Collections.emptyList());
        toasted("定位失败");
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    // ---------- the application form ----------

    static Dialog latestDialogWith(int id) {
        // Waits until the latest dialog is both showing and holding the given view, since the
        // dialog may only appear after a server reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Submits the form and expects the given validation toast to be the latest one.
     */
    static void submitSays(Activity a, String msg) throws Exception {
        click(a, R.id.post_data_btn);
        assertEquals(msg, lastToast());
    }

    /** Picks the first nearby place on the map screen that the address field opens. */
    static void pickOnMap(MerchantsSettledActivity a) throws Exception {
        // The fix must be in place before the map opens so that it finds the NEAR places.
        locations().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
        click(a, R.id.ch_address_tv);
        Intent toMap = nextStarted(a);
        MapChoiceAddActivity m = map(toMap, NEAR);
        RecyclerView rv = m.findViewById(R.id.address_rv);
        waitUntil(() -> count(rv) == 2);
        row(rv, 0).performClick();
        // Hands the map's result code and intent back to the form as the result of the intent it
        // started, as the platform does on return.
        shadowOf(a).receiveResult(toMap, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
    }

    /**
     * The signed-in user's first recorded store application on the stub server.
     */
    Map<String, Object> application() { return me().rec("store").get(0); }

    /**
     * The server's message for the user's current application state.
     */
    String info() throws Exception {
        return post("a=store&op=info&token=" + token()).get("message").getAsString();
    }

    @Test
    public void guarantorApplicationChecksEachFieldAndIsRecorded() throws Exception {
        signIn();
        MerchantsSettledActivity a = start(MerchantsSettledActivity.class, null);
        // The guarantor check refuses an empty name. With a name filled in, it fetches the
        // guarantor and shows their name and phone in a dialog.
        a.findViewById(R.id.ss_img).performClick();
        assertEquals("请输入担保人姓名", lastToast());
        set(a, R.id.dbr_tv, "李明");
        a.findViewById(R.id.ss_img).performClick();
        Dialog d = latestDialogWith(R.id.call_img);
        assertEquals("姓名     李明 手机号     13900139001", text(d.getWindow().getDecorView(), R.id.name) + " " + text(d.getWindow().getDecorView(), R.id.phone));
        d.findViewById(R.id.call_img).performClick();
        Intent dial = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL + " tel:13900139001", dial.getAction() + " " + dial.getData());
        // add_btn closes the dialog and makes the server issue a code to the guarantor's phone;
        // the test reads that code back to type in later.
        d.findViewById(R.id.add_btn).performClick();
        waitUntil(() -> !d.isShowing());
        String code = server.lastCode("13900139001");
        assertNotNull(code);

        // Opens the guarantee letter screen, which shows the letter's title and terms.
        a.findViewById(R.id.dbs_tv).performClick();
        MerchantAgreementctivity letter = start(MerchantAgreementctivity.class, nextStarted(a));
        assertEquals("担保书", text(letter, R.id.ctitle));
        assertTrue(text(letter, R.id.czxy).contains("担保人有权对被担保商铺进行实时监督"));

        // Submits with one field missing at a time, in the form's own check order: store name,
        // legal person, phone, address, guarantor code, licence. A 10-digit phone is rejected and
        // the 11-digit one accepted.
        submitSays(a, "请输入店铺名称");
        set(a, R.id.nickname_et, "小王鲜花店");
        submitSays(a, "请输入店铺法人");
        set(a, R.id.assistance_tv, "王小");
        submitSays(a, "请输入真实手机号");
        set(a, R.id.cardid_number_et, "1391234567");
        submitSays(a, "请输入真实手机号");
        set(a, R.id.cardid_number_et, "13912345678");
        submitSays(a, "请选择店铺所在地址");
        pickOnMap(a);
        assertEquals("广州市天河区体育西路100号", text(a, R.id.ch_address_tv));
        submitSays(a, "请输入担保人验证码");
        set(a, R.id.code_tv, code);
        submitSays(a, "请上传营业执照");
        pickPhoto(a, R.id.fujian_file_tv);
        // With every field set, submitting closes the form. The record holds the typed fields plus
        // the first NEAR place's coordinates and province.
        click(a, R.id.post_data_btn);
        waitUntil(a::isFinishing);
        assertEquals("入驻申请已提交，请等待审核", lastToast());
        Map<String, Object> r = application();
        assertEquals("小王鲜花店 王小 13912345678 李明 23.131 113.321 广东省", String.join(" ", (String) r.get("store_name"), (String) r.get("store_member"),
                (String) r.get("store_mobile"), (String) r.get("dbr"), (String) r.get("lat"), (String) r.get("lng"), (String) r.get("province")));
        assertEquals("您的入驻申请正在审核中", info());
    }

    @Test
    public void shopTypeApplicationPicksATypeFromTheList() throws Exception {
        signIn();
        MerchantsSettledActivity a = start(MerchantsSettledActivity.class, null);
        // Waits for the two shop types to load before switching to the shop kind, which hides the
        // guarantor code row.
        waitUntil(() -> a.mBeanList.size() == 2);
        a.findViewById(R.id.shop_radiobutton).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.dbr_code_layout).getVisibility());
        set(a, R.id.nickname_et, "小王鲜花店");
        set(a, R.id.assistance_tv, "王小");
        set(a, R.id.cardid_number_et, "13912345678");
        pickOnMap(a);
        // Without a type chosen, submission stops here.
        submitSays(a, "请选店铺类型");
        a.findViewById(R.id.ss_img).performClick();
        Dialog d = latestDialogWith(R.id.function_list);
        // The second type, priced 3000.00, closes the dialog when picked and fills in its name.
        View second = row(d.findViewById(R.id.function_list), 1);
        assertEquals("3000.00", text(second, R.id.bz_price));
        second.performClick();
        assertTrue(!d.isShowing());
        assertEquals("二星店铺", text(a, R.id.dbr_tv));
        // the album waits for the storage permission and opens once it is granted
        click(a, R.id.fujian_file_tv);
        choose(1);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(a).getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(ask.requestedPermissions);
        // A fresh int array holds only 0, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[ask.requestedPermissions.length];
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted(a).getAction());
        pickPhoto(a, R.id.fujian_file_tv);
        click(a, R.id.post_data_btn);
        waitUntil(a::isFinishing);
        // The second type's id "2" is stored, and the licence is stored as an uploaded path.
        assertEquals("2", application().get("storetype"));
        assertTrue(((String) application().get("licence")).startsWith("/upload/"));
    }
}
