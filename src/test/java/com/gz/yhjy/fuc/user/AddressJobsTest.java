package com.gz.yhjy.fuc.user;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.user.act.AddShipActivity;
import com.gz.yhjy.fuc.user.act.RegionsListActivity;
import com.gz.yhjy.fuc.user.act.ServiceAddressActivity;
import com.gz.yhjy.fuc.user.entity.AddressListEnt;
import com.gz.yhjy.stub.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressJobsTest extends AppTest {

    public static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A tap on a ButterKnife-bound view: its clicks are dropped until the main looper has run after the last one. */
    public static void tap(View v) throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static View row(RecyclerView rv, int pos) {
        waitUntil(() -> { settle(); return rv.findViewHolderForAdapterPosition(pos) != null; });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.function_list);
        return rv.getAdapter().getItemCount() - 1;
    }

    /** The address list as the app opens it with this Tag, loaded. */
    ServiceAddressActivity list(String tag) {
        ServiceAddressActivity a = Robolectric.buildActivity(ServiceAddressActivity.class,
                new Intent().putExtra("Tag", tag)).setup().get();
        waitUntil(() -> rows(a) == 2);
        return a;
    }

    static View click(View root, int pos, int id) {
        View v = row(root.findViewById(R.id.function_list), pos).findViewById(id);
        v.performClick();
        return v;
    }

    /** A finger drag from y0 to y1 (down pulls to refresh, up pulls to load more). */
    public static void drag(View v, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        for (int i = 1; i <= 12; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y0 + (y1 - y0) * i / 12, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y1, 0));
    }

    public static String snack(Activity a) {
        settle();
        View[] last = {null};
        find(a.getWindow().getDecorView(), R.id.snackbar_text, last);
        return last[0] == null ? null : ((android.widget.TextView) last[0]).getText().toString();
    }

    public static void find(View v, int id, View[] last) {
        if (v.getId() == id) last[0] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, last);
    }

    ApiServer.Address addr(String id) {
        return server.member("13800138000").addresses.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    @Test
    public void listFromTheMeTabRefreshesAndSaysWhenThereIsNone() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_view_bar)).getChildAt(4).performClick();
        row(main.findViewById(R.id.function_list), 3).performClick();
        Intent i = nextStarted(main);
        assertEquals(ServiceAddressActivity.class.getName(), i.getComponent().getClassName());
        ServiceAddressActivity a = Robolectric.buildActivity(ServiceAddressActivity.class, i).setup().get();
        waitUntil(() -> rows(a) == 2);
        View first = row(a.findViewById(R.id.function_list), 1);
        assertEquals("广东省广州市天河区体育西路100号", text(first, R.id.address));
        assertTrue(((CompoundButton) first.findViewById(R.id.add_check)).isChecked());

        server.member("13800138000").addresses.clear();
        drag(a.findViewById(R.id.function_list), 10, 400);
        waitUntil(() -> rows(a) == 0);
        assertEquals("您还没有添加收货地址", lastToast());
    }

    @Test
    public void checkingARowMakesItTheOnlyDefault() throws Exception {
        signIn();
        ServiceAddressActivity a = list("PersonFragment");
        // unchecking the default is undone at once and sends nothing
        CompoundButton def = (CompoundButton) click(a.getWindow().getDecorView(), 1, R.id.add_check);
        assertTrue(def.isChecked());
        click(a.getWindow().getDecorView(), 2, R.id.add_check);
        waitUntil(() -> addr("2").isdefault == 1);
        assertEquals(0, addr("1").isdefault);
        waitUntil(() -> { View r = row(a.findViewById(R.id.function_list), 1);
            return text(r, R.id.address).contains("科技园路8号") && ((CompoundButton) r.findViewById(R.id.add_check)).isChecked(); });
        assertFalse(((CompoundButton) row(a.findViewById(R.id.function_list), 2).findViewById(R.id.add_check)).isChecked());
    }

    @Test
    public void deleteRemovesTheRowAndReloads() throws Exception {
        signIn();
        ServiceAddressActivity a = list("PersonFragment");
        click(a.getWindow().getDecorView(), 2, R.id.del_add_btn);
        waitUntil(() -> rows(a) == 1);
        assertEquals(1, server.member("13800138000").addresses.size());
        assertEquals(null, addr("2"));
    }

    @Test
    public void addChecksEachFieldPicksARegionAndStoresIt() throws Exception {
        signIn();
        ServiceAddressActivity a = list("PersonFragment");
        tap(a.findViewById(R.id.address_btn));
        Intent toAdd = nextStarted(a);
        assertEquals("isAdd", toAdd.getStringExtra("Tag"));
        AddShipActivity add = Robolectric.buildActivity(AddShipActivity.class, toAdd).setup().get();
        View bt = add.findViewById(R.id.add_bt);
        tap(bt);
        assertEquals(add.getString(R.string.pi_name), snack(add));
        ((EditText) add.findViewById(R.id.add_ship_name)).setText("李雷");
        tap(bt);
        assertEquals(add.getString(R.string.pi_bank_tel), snack(add));
        ((EditText) add.findViewById(R.id.add_ship_tel)).setText("12345678901");
        tap(bt);
        assertEquals(add.getString(R.string.true_tel), snack(add));
        ((EditText) add.findViewById(R.id.add_ship_tel)).setText("13912345678");
        tap(bt);
        assertEquals(add.getString(R.string.pi_ship_address), snack(add));

        tap(add.findViewById(R.id.add_ship_address));
        Intent toRegions = nextStarted(add);
        RegionsListActivity r = Robolectric.buildActivity(RegionsListActivity.class, toRegions).setup().get();
        ListView pro = r.findViewById(R.id.rgo_province_lv), city = r.findViewById(R.id.rgo_city_lv), area = r.findViewById(R.id.rgo_area_lv);
        pro.performItemClick(null, 2, 2);
        city.performItemClick(null, 1, 1);
        assertEquals("广东省—深圳市", text(r.getWindow().getDecorView(), R.id.show_address));
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(r.isFinishing());
        assertEquals(View.VISIBLE, city.getVisibility());
        assertEquals("广东省", text(r.getWindow().getDecorView(), R.id.show_address));
        city.performItemClick(null, 0, 0);
        area.performItemClick(null, 3, 3);
        assertTrue(r.isFinishing());
        shadowOf(add).receiveResult(toRegions, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertEquals("广东省广州市天河区", text(add.getWindow().getDecorView(), R.id.add_ship_address));

        tap(bt);
        assertEquals(add.getString(R.string.pi_ship_detail_address), snack(add));
        ((EditText) add.findViewById(R.id.add_ship_detail_address)).setText("天河路1号");
        tap(add.findViewById(R.id.checkbox));
        tap(bt);
        waitUntil(add::isFinishing);
        ApiServer.Address n = server.member("13800138000").addresses.get(2);
        assertEquals("李雷 13912345678 广东省 广州市 天河区 天河路1号 0",
                String.join(" ", n.realname, n.mobile, n.province, n.city, n.area, n.address, "" + n.isdefault));
        assertEquals(1, addr("1").isdefault);

        shadowOf(a).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        waitUntil(() -> rows(a) == 3);
    }

    @Test
    public void editIsPrefilledAndKeepsANonDefaultAddressSo() throws Exception {
        signIn();
        ServiceAddressActivity a = list("PersonFragment");
        click(a.getWindow().getDecorView(), 2, R.id.addr_edit);
        Intent toEdit = nextStarted(a);
        assertEquals("upData", toEdit.getStringExtra("Tag"));
        AddShipActivity edit = Robolectric.buildActivity(AddShipActivity.class, toEdit).setup().get();
        View root = edit.getWindow().getDecorView();
        assertEquals("张伟 13800138000 广东省深圳市南山区 科技园路8号", String.join(" ", text(root, R.id.add_ship_name),
                text(root, R.id.add_ship_tel), text(root, R.id.add_ship_address), text(root, R.id.add_ship_detail_address)));
        assertFalse(((CompoundButton) edit.findViewById(R.id.checkbox)).isChecked());
        ((EditText) edit.findViewById(R.id.add_ship_detail_address)).setText("科技园路9号");
        tap(edit.findViewById(R.id.add_bt));
        waitUntil(edit::isFinishing);
        assertEquals(200, shadowOf(edit).getResultCode());
        assertEquals("科技园路9号", addr("2").address);
        assertEquals(0, addr("2").isdefault);
        assertEquals(1, addr("1").isdefault);
        assertEquals(2, server.member("13800138000").addresses.size());
    }

    @Test
    public void checkoutPicksARowAndGetsItBack() throws Exception {
        signIn();
        ServiceAddressActivity a = list("PlaceOrderFragment");
        row(a.findViewById(R.id.function_list), 2).performClick();
        assertTrue(a.isFinishing());
        assertEquals(200, shadowOf(a).getResultCode());
        AddressListEnt.DataBean picked = (AddressListEnt.DataBean) shadowOf(a).getResultIntent().getSerializableExtra("dataBean");
        assertEquals("2", picked.id);
    }
}
