/*
 * Robolectric tests of PlaceOrderActivity, the order screen reached from the cart or from buy now,
 * run against the server held by the AppTest base. buyNow builds the intent the goods screen sends
 * and waits until the two dispatch rows and an address line are shown; submit then picks a
 * dispatch row and a payment index, presses pay and confirms the dialog. The tests check the order
 * total, address choice, the order of the checks made before paying (address, then dispatch, then
 * payment), and what balance, WeChat and Alipay payments leave on the order. Payment index 0 pays
 * from the balance, 1 by weixin and 2 by alipay, as the paytypecode assertions show.
 */
package com.gz.yhjy.fuc.shopmall.act;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.paymethod.PaymentResultActivity;
import com.gz.yhjy.fuc.user.act.ServiceAddressActivity;
import com.gz.yhjy.stub.ApiServer;
import com.gz.yhjy.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutJobsTest extends AppTest {

    /** The goods screen's buy now: one goods without options. */
    private PlaceOrderActivity buyNow(String id, String total) {
        // An empty optionid asks for goods without options; total is the quantity as a string.
        PlaceOrderActivity a = start(PlaceOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class)
                .putExtra("Tag", "GoodsFragment").putExtra("id", id).putExtra("optionid", "").putExtra("total", total));
        // With no saved address the name shows a different prompt than the one compared here, so
        // this wait also ends when the member has no address.
        waitUntil(() -> count(a.findViewById(R.id.fexpress_list)) == 2 && !text(a, R.id.sh_name).equals("请选择收货地址"));
        return a;
    }

    /** Dispatch row, payment choice, submit and the confirm dialog's OK. */
    private static void submit(PlaceOrderActivity a, int dispatchRow, int payment) {
        // Dispatch is chosen first, then the payment dialog is opened and an entry chosen, since
        // pay is refused while either is missing.
        row(a.findViewById(R.id.fexpress_list), dispatchRow).performClick();
        click(a, R.id.pay_Relayout);
        choose(payment);
        click(a, R.id.bt_immediately_pay);
        confirm();
    }

    @Test
    public void cartOrderShowsGoodsTotalAndDispatchAndIsPaidFromTheBalance() throws Exception {
        signIn();
        View cart = openCart();
        RecyclerView list = list(cart, 2);
        click(cart, R.id.frg_sub_shop);
        // Submitting the cart with nothing checked only toasts.
        assertEquals("请选择商品", lastToast());
        // The shop row's box and the first goods' box are both checked before submitting.
        click(row(list, 0), R.id.item_checkobx);
        click(item(list, 0, 0), R.id.shop_list_item_checkobx);
        click(cart, R.id.frg_sub_shop);
        Intent toOrder = started(PlaceOrderActivity.class);
        assertEquals("ShopCarFragment", toOrder.getStringExtra("Tag"));
        PlaceOrderActivity a = start(PlaceOrderActivity.class, toOrder);
        waitUntil(() -> count(a.findViewById(R.id.fexpress_list)) == 2 && count(a.findViewById(R.id.function_list)) == 1
                && !text(a, R.id.sh_name).equals("请选择收货地址"));
        // The total shows the goods price 199.00 without the dispatch price.
        assertEquals("199.00", text(a, R.id.tv_pay_total));
        assertEquals("顺丰快递", text(row(a.findViewById(R.id.fexpress_list), 0), R.id.express_name));
        submit(a, 0, 0);

        Intent toResult = started(PaymentResultActivity.class);
        ApiServer.Order o = me().orders.get(0);
        assertEquals(1, o.status);
        assertEquals(199.0, o.price, 0.001);
        assertEquals(12.0, o.dispatchprice, 0.001);
        // The balance falls by the 199 goods price to 4801 from the 5000 the order tests start
        // with; the 12 for dispatch is stored on the order but not taken.
        assertEquals(4801.0, me().gold, 0.001);
        // The paid cart line is removed from the member's cart on the server.
        assertTrue(me().cart.stream().noneMatch(c -> c.id.equals("1")));
        // Goods 102's stock is read back after the purchase to see it was reduced.
        assertEquals(29, post("a=goodsdetail&id=102").getAsJsonObject("data").getAsJsonObject("info").get("total").getAsInt());
        // The cart screen reloads and keeps only its other line.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        PaymentResultActivity r = start(PaymentResultActivity.class, toResult);
        assertEquals("付款成功，我们将尽快为您处理！", text(r, R.id.paymentresult_tv));
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyNowTotalAndAddressDispatchAndPaymentAreCheckedBeforeTheConfirmDialog() throws Exception {
        signIn();
        // With every address removed the screen shows the add-address prompt and pay is refused
        // first for the address.
        me().addresses.clear();
        PlaceOrderActivity a = buyNow("102", "3");
        assertEquals(1, count(a.findViewById(R.id.function_list)));
        // Three of goods 102 at 199 each give 597.00.
        assertEquals("597.00", text(a, R.id.tv_pay_total));
        assertEquals("请添加收货地址", text(a, R.id.sh_name));
        click(a, R.id.bt_immediately_pay);
        assertEquals("请选择收货地址", lastToast());

        post("a=address&op=add&realname=李雷&mobile=13700137000&province=广东省&city=广州市&area=越秀区&address=北京路1号&token=" + token());
        click(a, R.id.choose_add_ryout);
        Intent toAddr = started(ServiceAddressActivity.class);
        assertEquals("PlaceOrderFragment", toAddr.getStringExtra("Tag"));
        ServiceAddressActivity addr = start(ServiceAddressActivity.class, toAddr);
        row(list(addr, 2), 1).performClick();
        // Choosing a row ends the address screen with result code 200; the test hands that result
        // back to the order screen by hand.
        assertEquals(200, shadowOf(addr).getResultCode());
        shadowOf(a).receiveResult(toAddr, 200, shadowOf(addr).getResultIntent());
        assertEquals("李雷", text(a, R.id.sh_name));
        // The address line joins province, city, area and street with no separators.
        assertEquals("广东省广州市越秀区北京路1号", text(a, R.id.sh_address));

        click(a, R.id.bt_immediately_pay);
        assertEquals("请选择配送方式", lastToast());
        row(a.findViewById(R.id.fexpress_list), 1).performClick();
        click(a, R.id.bt_immediately_pay);
        assertEquals("请选择支付方式", lastToast());
        click(a, R.id.pay_Relayout);
        choose(0);
        click(a, R.id.bt_immediately_pay);
        // With address, dispatch and payment all set, pressing pay opens the confirm dialog
        // instead of a toast.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theDefaultAddressIsTakenWhereverItStandsInTheList() throws Exception {
        signIn();
        // With defaultFirst off, the default is not placed ahead in the list, so the screen must
        // pick it by its flag.
        server.defaultFirst = false;
        post("a=address&op=add&realname=李雷&mobile=13700137000&province=广东省&city=广州市&area=越秀区&address=北京路1号&token=" + token());
        post("a=address&op=default&id=2&token=" + token());
        PlaceOrderActivity a = buyNow("202", "1");
        assertEquals("广东省深圳市南山区科技园路8号", text(a, R.id.sh_address));
        int n = me().orders.size();
        submit(a, 1, 0);
        waitUntil(() -> me().orders.size() > n);
        // The new order is at index 0 and records address 2, the default set above.
        assertEquals("2", me().orders.get(0).addressId);
    }

    @Test
    public void aRefusedWeixinPayShowsTheStandInsMessage() throws Exception {
        signIn();
        PlaceOrderActivity a = buyNow("202", "1");
        int n = me().orders.size();
        // The stand-in takes the order only after this block, and the app reads the answer only when the looper runs:
        // the order is paid (elsewhere) before the app asks to pay it by WeChat.
        synchronized (server) { submit(a, 1, 1); }
        // Polls every 10 ms until the server has stored the order, failing after 30 seconds.
        for (long end = System.currentTimeMillis() + 30000; me().orders.size() == n; Thread.sleep(10)) assertTrue(System.currentTimeMillis() < end);
        // Marking the order paid before the app's WeChat request runs makes the server refuse it
        // with the toasted message.
        me().orders.get(0).status = 1;
        toasted("该订单不是待付款状态");
    }

    @Test
    public void shortBalanceWeixinAndAlipayLeaveTheOrderUnpaid() throws Exception {
        signIn();
        // A balance of 10 cannot pay the order, so the balance payment fails with the server's
        // message.
        me().gold = 10;
        PlaceOrderActivity a = buyNow("202", "1");
        submit(a, 1, 0);
        PaymentResultActivity r = start(PaymentResultActivity.class, started(PaymentResultActivity.class));
        assertEquals("余额不足，当前余额 10.00 元", text(r, R.id.paymentresult_tv));
        assertEquals(0, me().orders.get(0).status);
        // A failed balance payment leaves the order unpaid and the balance untouched.
        assertEquals(10.0, me().gold, 0.001);

        a = buyNow("202", "1");
        submit(a, 1, 1);
        // The WeChat path passes through WXPayEntryActivity before the result screen, which
        // reports a cancel.
        start(WXPayEntryActivity.class, started(WXPayEntryActivity.class));
        r = start(PaymentResultActivity.class, started(PaymentResultActivity.class));
        assertEquals("原因:您已取消支付", text(r, R.id.paymentresult_tv));
        assertEquals("weixin", me().orders.get(0).paytypecode);
        assertEquals(0, me().orders.get(0).status);

        a = buyNow("202", "1");
        submit(a, 1, 2);
        // Alipay goes straight to the result screen with the same cancel message.
        r = start(PaymentResultActivity.class, started(PaymentResultActivity.class));
        assertEquals("原因:您已取消支付", text(r, R.id.paymentresult_tv));
        assertEquals("alipay", me().orders.get(0).paytypecode);
        assertEquals(0, me().orders.get(0).status);
    }
}
