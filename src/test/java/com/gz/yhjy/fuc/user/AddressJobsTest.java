/*
 * Tests the shipping-address list, the add and edit form with its region picker, and returning a
 * chosen address to checkout. Each test compares against the member record on the server object.
 * The list is opened with a "Tag" extra that selects its mode. After sign-in the member has two
 * addresses, with id "1" as the default.
 */
package com.gz.yhjy.fuc.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.user.act.AddShipActivity;
import com.gz.yhjy.fuc.user.act.RegionsListActivity;
import com.gz.yhjy.fuc.user.act.ServiceAddressActivity;
import com.gz.yhjy.fuc.user.entity.AddressListEnt;
import com.gz.yhjy.stub.ApiServer;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressJobsTest extends AppTest {

    static int rows(Activity a) {
        // One is subtracted for a row that is not an address, so rows(a) == 2 means two addresses;
        // the first address sits at position 1.
        return count(a.findViewById(R.id.function_list)) - 1;
    }

    /** The address list as the app opens it with this Tag, loaded. */
    ServiceAddressActivity list(String tag) {
        ServiceAddressActivity a = start(ServiceAddressActivity.class, new Intent().putExtra("Tag", tag));
        waitUntil(() -> rows(a) == 2);
        return a;
    }

    /**
     * Clicks a view inside the row at adapter position pos, where 1 is the first address, and
     * returns that view for later checks.
     */
    static View click(Activity a, int pos, int id) {
        View v = row(a.findViewById(R.id.function_list), pos).findViewById(id);
        v.performClick();
        return v;
    }

    /** The text of the newest snackbar. */
    static String snack(Activity a) {
        // The main looper is advanced 500 ms so the snackbar is on screen before the view tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View[] last = {null};
        find(a.getWindow().getDecorView(), R.id.snackbar_text, last);
        // Returns null when no snackbar text view is found.
        return last[0] == null ? null : ((TextView) last[0]).getText().toString();
    }

    /**
     * Searches depth first, checking each view before its children, and overwrites last[0] on
     * every match, so the last match in traversal order is kept.
     */
    static void find(View v, int id, View[] last) {
        if (v.getId() == id) last[0] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, last);
    }

    ApiServer.Address addr(String id) {
        // Returns null once the address with that id has been deleted.
        return me().addresses.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    @Test
    public void listFromTheMeTabRefreshesAndSaysWhenThereIsNone() throws Exception {
        signIn();
        MainActivity main = meTab();
        // Row 3 of the me tab's function list opens the address list.
        row(main.findViewById(R.id.function_list), 3).performClick();
        ServiceAddressActivity a = start(ServiceAddressActivity.class, started(ServiceAddressActivity.class));
        waitUntil(() -> rows(a) == 2);
        View first = row(a.findViewById(R.id.function_list), 1);
        assertEquals("广东省广州市天河区体育西路100号", text(first, R.id.address));
        assertTrue(((CompoundButton) first.findViewById(R.id.add_check)).isChecked());

        me().addresses.clear();
        // The addresses are removed on the server and a pull gesture reloads the list. An empty
        // reply leaves no rows and shows the toast checked below.
        pull(a.findViewById(R.id.function_list), 390);
        waitUntil(() -> rows(a) == 0);
        assertEquals("您还没有添加收货地址", lastToast());
    }

    @Test
    public void checkingARowMakesItTheOnlyDefault() throws Exception {
        signIn();
        ServiceAddressActivity a = list("PersonFragment");
        // unchecking the default is undone at once and sends nothing
        CompoundButton def = (CompoundButton) click(a, 1, R.id.add_check);
        assertTrue(def.isChecked());
        // Checking row 2 must make address 2 the default on the server and clear the flag on
        // address 1. After the reload the new default shows checked at position 1.
        click(a, 2, R.id.add_check);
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
        // Deleting row 2 removes that address on the server and the reload leaves one row.
        click(a, 2, R.id.del_add_btn);
        waitUntil(() -> rows(a) == 1);
        assertEquals(1, me().addresses.size());
        assertEquals(null, addr("2"));
    }

    @Test
    public void addChecksEachFieldPicksARegionAndStoresIt() throws Exception {
        signIn();
        ServiceAddressActivity a = list("PersonFragment");
        click(a.findViewById(R.id.address_btn));
        Intent toAdd = nextStarted(a);
        // The add form is opened with Tag "isAdd".
        assertEquals("isAdd", toAdd.getStringExtra("Tag"));
        AddShipActivity add = start(AddShipActivity.class, toAdd);
        View bt = add.findViewById(R.id.add_bt);
        // Each click on add shows a snackbar for the first failing field, in this order: name,
        // phone present, phone valid ("12345678901" is refused), region and detail address.
        click(bt);
        assertEquals(add.getString(R.string.pi_name), snack(add));
        set(add, R.id.add_ship_name, "李雷");
        click(bt);
        assertEquals(add.getString(R.string.pi_bank_tel), snack(add));
        set(add, R.id.add_ship_tel, "12345678901");
        click(bt);
        assertEquals(add.getString(R.string.true_tel), snack(add));
        set(add, R.id.add_ship_tel, "13912345678");
        click(bt);
        assertEquals(add.getString(R.string.pi_ship_address), snack(add));

        click(add.findViewById(R.id.add_ship_address));
        Intent toRegions = nextStarted(add);
        RegionsListActivity r = start(RegionsListActivity.class, toRegions);
        ListView pro = r.findViewById(R.id.rgo_province_lv), city = r.findViewById(R.id.rgo_city_lv), area = r.findViewById(R.id.rgo_area_lv);
        pro.performItemClick(null, 2, 2);
        city.performItemClick(null, 1, 1);
        assertEquals("广东省—深圳市", text(r, R.id.show_address));
        // Back pressed after choosing a city returns to the city level and drops the city from the
        // label, keeping the picker open.
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(r.isFinishing());
        assertEquals(View.VISIBLE, city.getVisibility());
        assertEquals("广东省", text(r, R.id.show_address));
        city.performItemClick(null, 0, 0);
        area.performItemClick(null, 3, 3);
        // Choosing an area finishes the picker. Its result is handed to the form by hand because
        // the activities are built separately.
        assertTrue(r.isFinishing());
        shadowOf(add).receiveResult(toRegions, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertEquals("广东省广州市天河区", text(add, R.id.add_ship_address));

        click(bt);
        assertEquals(add.getString(R.string.pi_ship_detail_address), snack(add));
        set(add, R.id.add_ship_detail_address, "天河路1号");
        click(add.findViewById(R.id.checkbox));
        click(bt);
        waitUntil(add::isFinishing);
        // The new address is the third entry, index 2. After the checkbox click it is stored with
        // isdefault 0, and address 1 stays the default.
        ApiServer.Address n = me().addresses.get(2);
        assertEquals("李雷 13912345678 广东省 广州市 天河区 天河路1号 0",
                String.join(" ", n.realname, n.mobile, n.province, n.city, n.area, n.address, "" + n.isdefault));
        assertEquals(1, addr("1").isdefault);

        // Passing the form's result code back to the list makes it reload and show three rows.
        shadowOf(a).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        waitUntil(() -> rows(a) == 3);
    }

    @Test
    public void editIsPrefilledAndKeepsANonDefaultAddressSo() throws Exception {
        signIn();
        ServiceAddressActivity a = list("PersonFragment");
        click(a, 2, R.id.addr_edit);
        Intent toEdit = nextStarted(a);
        // Editing is opened with Tag "upData". The form is prefilled, with the region shown joined
        // without separators.
        assertEquals("upData", toEdit.getStringExtra("Tag"));
        AddShipActivity edit = start(AddShipActivity.class, toEdit);
        View root = edit.getWindow().getDecorView();
        assertEquals("张伟 13800138000 广东省深圳市南山区 科技园路8号", String.join(" ", text(root, R.id.add_ship_name),
                text(root, R.id.add_ship_tel), text(root, R.id.add_ship_address), text(root, R.id.add_ship_detail_address)));
        assertFalse(((CompoundButton) edit.findViewById(R.id.checkbox)).isChecked());
        set(edit, R.id.add_ship_detail_address, "科技园路9号");
        click(edit.findViewById(R.id.add_bt));
        waitUntil(edit::isFinishing);
        // Saving an edit returns result code 200 and updates address 2 in place without adding an
        // entry. Both default flags are left as they were.
        assertEquals(200, shadowOf(edit).getResultCode());
        assertEquals("科技园路9号", addr("2").address);
        assertEquals(0, addr("2").isdefault);
        assertEquals(1, addr("1").isdefault);
        assertEquals(2, me().addresses.size());
    }

    @Test
    public void checkoutPicksARowAndGetsItBack() throws Exception {
        signIn();
        // In the "PlaceOrderFragment" mode a row click finishes the list with result code 200 and
        // returns that row's DataBean as the serializable "dataBean" extra.
        ServiceAddressActivity a = list("PlaceOrderFragment");
        row(a.findViewById(R.id.function_list), 2).performClick();
        assertTrue(a.isFinishing());
        assertEquals(200, shadowOf(a).getResultCode());
        AddressListEnt.DataBean picked = (AddressListEnt.DataBean) shadowOf(a).getResultIntent().getSerializableExtra("dataBean");
        assertEquals("2", picked.id);
    }
}
