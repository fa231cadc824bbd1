/*
 * Robolectric tests that drive the cart fragment against the stub server. They cover signing in
 * from the empty cart, changing quantities with the plus and minus buttons and the typed-number
 * dialog, removing a line, and how shop and item check boxes set the total and the checkout count.
 * Cart rows are reached through the shared AppTest helpers: row(list, s) is a shop row and
 * item(list, s, i) is the i-th item inside it. Results are checked both on screen and in the
 * signed-in user's cart held by the server.
 */
package com.gz.yhjy.fuc.main.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.fuc.user.act.LoginActivity;
import com.gz.yhjy.stub.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CartJobsTest extends AppTest {

    /**
     * Reads a cart line's quantity by line id straight from the stub server's record of the
     * signed-in user; -1 means no such line, which is how a removal is confirmed.
     */
    private int qty(String line) {
        for (ApiServer.CartLine c : me().cart) if (c.id.equals(line)) return c.total;
        return -1;
    }

    @Test
    public void signedOutCartLogsInThenShowsShopsAndReloadsOnEvents() throws Exception {
        // Opened while signed out, the cart shows its no-data layout, and its retry button is what
        // leads to the login screen.
        View cart = openCart();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.no_data_relayout).getVisibility());
        cart.findViewById(R.id.pager_loadingAgain).performClick();
        LoginActivity login = start(LoginActivity.class, started(LoginActivity.class));
        set(login, R.id.acc_et, ME);
        set(login, R.id.pwd_et, "123456");
        login.findViewById(R.id.login_bt).performClick();

        // After login the fragment loads again and lists two shop rows, with item prices formatted
        // to two decimals.
        RecyclerView list = list(cart, 2);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.show_layout).getVisibility());
        assertEquals("优选数码旗舰店", text(row(list, 0), R.id.dp_name));
        assertEquals("蓝牙耳机 Air", text(item(list, 0, 0), R.id.shop_list_item_title));
        assertEquals("79.80", text(item(list, 1, 0), R.id.shop_list_item_price));

        // Empties the cart on the server behind the fragment's back; only the order-success event
        // that follows makes it fetch again. The fetch is asynchronous, so the test waits for the
        // empty view before checking that the bottom bar is hidden.
        post("a=cart&op=remove&id=1,2&token=" + token());
        EventBus.getDefault().post(new MyEvtnTools(MeventKey.CREATEORDERSUCCESS));
        waitUntil(() -> cart.findViewById(R.id.view_empty_text) != null);
        assertEquals("购物车还是空的", text(cart, R.id.view_empty_text));
        assertEquals(View.GONE, cart.findViewById(R.id.frg_shop_bottom).getVisibility());
    }

    @Test
    public void quantityChangesWithinOneAndTheStock() throws Exception {
        signIn();
        post("a=cart&op=add&id=103&total=3&token=" + token());
        View cart = openCart();
        RecyclerView list = list(cart, 2);
        // Both the shop and its first item are ticked so that the price total and checkout count
        // follow the quantity changes below.
        click(row(list, 0), R.id.item_checkobx);
        click(item(list, 0, 0), R.id.shop_list_item_checkobx);

        // The line starts at quantity 1, so minus is refused on the spot; plus then raises it to 2
        // on the server, giving 2 × 199.00 = 398.00.
        click(item(list, 0, 0), R.id.shop_list_item_sub);
        assertEquals("不能再减少了", lastToast());
        click(item(list, 0, 0), R.id.shop_list_item_add);
        toasted("修改成功");
        assertEquals(2, qty("1"));
        assertEquals("2", text(item(list, 0, 0), R.id.shop_list_item_num));
        assertEquals("398.00", text(cart, R.id.frag_shop_car_pri));
        assertEquals("结算(2)", text(cart, R.id.frg_sub_shop));

        // The second item was added with total 3, and adding beyond that is refused as over stock.
        click(item(list, 0, 1), R.id.shop_list_item_add);
        assertEquals("超出库存", lastToast());
        click(item(list, 0, 1), R.id.shop_list_item_num);
        Dialog d = ShadowDialog.getLatestDialog();
        // Each pair is the typed input and the toast expected: empty and 0 are rejected as
        // invalid, and 4 exceeds the stock of 3. The dialog stays open through all three.
        String[][] typed = {{"", "请输入有效数值"}, {"0", "请输入有效数值"}, {"4", "超出库存"}};
        for (String[] t : typed) {
            ((EditText) d.findViewById(R.id.input_edt)).setText(t[0]);
            click(d.getWindow().getDecorView(), R.id.ok_btn);
            assertEquals(t[1], lastToast());
        }
        ((EditText) d.findViewById(R.id.input_edt)).setText("1");
        click(d.getWindow().getDecorView(), R.id.ok_btn);
        // Accepting 1 updates the third cart line on the server and the row's number, and only
        // then is the dialog checked as closed.
        waitUntil(() -> qty(me().cart.get(2).id) == 1 && "1".equals(text(item(list, 0, 1), R.id.shop_list_item_num)));
        assertFalse(d.isShowing());
    }

    @Test
    public void removeSendsTheLineAndReloads() throws Exception {
        signIn();
        RecyclerView list = list(openCart(), 2);
        // Deleting the only item of the first shop drops that shop's row, so the second shop moves
        // to the top and the line is gone on the server.
        click(item(list, 0, 0), R.id.del_carimg);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(-1, qty("1"));
        assertEquals("山野生活馆", text(row(list, 0), R.id.dp_name));
    }

    @Test
    public void tickedItemsOfTickedShopsMakeTheTotalAndSelectAllTicksEveryShop() throws Exception {
        signIn();
        post("a=cart&op=add&id=103&total=1&token=" + token());
        View cart = openCart();
        RecyclerView list = list(cart, 2);
        CheckBox all = cart.findViewById(R.id.frg_selc_all);

        // An item ticked inside an unticked shop does not count: the total stays 0.00 until the
        // shop itself is ticked.
        click(item(list, 0, 0), R.id.shop_list_item_checkobx);
        assertEquals("0.00", text(cart, R.id.frag_shop_car_pri));
        click(row(list, 0), R.id.item_checkobx);
        assertEquals("199.00", text(cart, R.id.frag_shop_car_pri));
        assertEquals("结算(1)", text(cart, R.id.frg_sub_shop));
        // two of three items ticked, as many as there are shops: not all
        click(item(list, 1, 0), R.id.shop_list_item_checkobx);
        assertFalse(all.isChecked());
        assertEquals("199.00", text(cart, R.id.frag_shop_car_pri));

        // Select-all ticks every shop, so the item already ticked in the second shop now counts:
        // 278.80 is 199.00 plus the 79.80 the first test reads for that item. Ticking the last
        // unticked item makes every item ticked and turns the select-all box on.
        click(cart, R.id.frg_selc_all);
        assertEquals("278.80", text(cart, R.id.frag_shop_car_pri));
        assertEquals("结算(3)", text(cart, R.id.frg_sub_shop));
        click(item(list, 0, 1), R.id.shop_list_item_checkobx);
        assertTrue(all.isChecked());
        assertEquals("407.80", text(cart, R.id.frag_shop_car_pri));
        assertEquals("结算(4)", text(cart, R.id.frg_sub_shop));
    }
}
