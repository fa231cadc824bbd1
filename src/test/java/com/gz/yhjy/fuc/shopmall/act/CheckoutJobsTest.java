package com.gz.yhjy.fuc.shopmall.act;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gz.yhjy.R;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.fuc.main.fragment.CartTestBase;
import com.gz.yhjy.fuc.main.fragment.ShopCarFragment;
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

public class CheckoutJobsTest extends CartTestBase {

    /** The goods screen's buy now: one goods without options. */
    private PlaceOrderActivity buyNow(String id, String total) {
        PlaceOrderActivity a = start(PlaceOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class)
                .putExtra("Tag", "GoodsFragment").putExtra("id", id).putExtra("optionid", "").putExtra("total", total));
        waitUntil(() -> rows(a, R.id.fexpress_list) == 2 && !shown(a, R.id.sh_name).equals("请选择收货地址"));
        return a;
    }

    private static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String shown(Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(android.R.id.content), id);
    }

    /** Dispatch row, payment choice, submit and the confirm dialog's OK. */
    private static void submit(PlaceOrderActivity a, int dispatchRow, int payment) {
        row(a.findViewById(R.id.fexpress_list), dispatchRow).performClick();
        tap(a, R.id.pay_Relayout);
        pickInDialog(payment);
        tap(a, R.id.bt_immediately_pay);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private ApiServer.Member me() {
        return server.member(ACC);
    }

    @Test
    public void checkoutFromTheCartAndFromBuyNowShowsGoodsTotalAndDispatch() throws Exception {
        signIn();
        ShopCarFragment f = openCart();
        View cart = f.getView();
        RecyclerView list = cartList(f, 2);
        click(cart, R.id.frg_sub_shop);
        assertEquals("请选择商品", lastToast());
        click(row(list, 1), R.id.item_checkobx);
        click(item(list, 1, 0), R.id.shop_list_item_checkobx);
        click(cart, R.id.frg_sub_shop);
        Intent toOrder = started(PlaceOrderActivity.class);
        assertEquals("ShopCarFragment", toOrder.getStringExtra("Tag"));

        PlaceOrderActivity a = start(PlaceOrderActivity.class, toOrder);
        waitUntil(() -> rows(a, R.id.function_list) == 1);
        assertEquals("79.80", shown(a, R.id.tv_pay_total));
        assertEquals(2, rows(a, R.id.fexpress_list));
        assertEquals("顺丰快递", text(row(a.findViewById(R.id.fexpress_list), 0), R.id.express_name));

        PlaceOrderActivity b = buyNow("102", "3");
        assertEquals(1, rows(b, R.id.function_list));
        assertEquals("597.00", shown(b, R.id.tv_pay_total));
    }

    @Test
    public void addressDispatchAndPaymentAreCheckedBeforeTheConfirmDialog() throws Exception {
        signIn();
        me().addresses.clear();
        PlaceOrderActivity a = buyNow("202", "1");
        assertEquals("请添加收货地址", shown(a, R.id.sh_name));
        tap(a, R.id.bt_immediately_pay);
        assertEquals("请选择收货地址", lastToast());

        post("a=address&op=add&realname=李雷&mobile=13700137000&province=广东省&city=广州市&area=越秀区&address=北京路1号&token="
                + SPUtils.get(RuntimeEnvironment.getApplication(), "token", ""));
        tap(a, R.id.choose_add_ryout);
        Intent toAddr = started(ServiceAddressActivity.class);
        assertEquals("PlaceOrderFragment", toAddr.getStringExtra("Tag"));
        ServiceAddressActivity addr = start(ServiceAddressActivity.class, toAddr);
        waitUntil(() -> rows(addr, R.id.function_list) == 2);
        row(addr.findViewById(R.id.function_list), 1).performClick();
        assertEquals(200, shadowOf(addr).getResultCode());
        shadowOf(a).receiveResult(toAddr, 200, shadowOf(addr).getResultIntent());
        assertEquals("李雷", shown(a, R.id.sh_name));
        assertEquals("广东省广州市越秀区北京路1号", shown(a, R.id.sh_address));

        tap(a, R.id.bt_immediately_pay);
        assertEquals("请选择配送方式", lastToast());
        row(a.findViewById(R.id.fexpress_list), 1).performClick();
        tap(a, R.id.bt_immediately_pay);
        assertEquals("请选择支付方式", lastToast());
        tap(a, R.id.pay_Relayout);
        pickInDialog(0);
        tap(a, R.id.bt_immediately_pay);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cartOrderPaidFromTheBalance() throws Exception {
        signIn();
        ShopCarFragment f = openCart();
        View cart = f.getView();
        RecyclerView list = cartList(f, 2);
        click(row(list, 0), R.id.item_checkobx);
        click(item(list, 0, 0), R.id.shop_list_item_checkobx);
        click(cart, R.id.frg_sub_shop);
        PlaceOrderActivity a = start(PlaceOrderActivity.class, started(PlaceOrderActivity.class));
        waitUntil(() -> rows(a, R.id.fexpress_list) == 2 && !shown(a, R.id.sh_name).equals("请选择收货地址"));
        submit(a, 0, 0);

        Intent toResult = started(PaymentResultActivity.class);
        ApiServer.Order o = me().orders.get(0);
        assertEquals(1, o.status);
        assertEquals(211.0, o.price, 0.001);
        assertEquals(4789.0, me().gold, 0.001);
        assertTrue(me().cart.stream().noneMatch(c -> c.id.equals("1")));
        assertEquals(29, post("a=goodsdetail&id=102").getAsJsonObject("data").getAsJsonObject("info").get("total").getAsInt());
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        PaymentResultActivity r = start(PaymentResultActivity.class, toResult);
        assertEquals("付款成功，我们将尽快为您处理！", shown(r, R.id.paymentresult_tv));
        assertTrue(a.isFinishing());
    }

    @Test
    public void shortBalanceWeixinAndAlipayLeaveTheOrderUnpaid() throws Exception {
        signIn();
        me().gold = 10;
        PlaceOrderActivity a = buyNow("202", "1");
        submit(a, 1, 0);
        PaymentResultActivity r = start(PaymentResultActivity.class, started(PaymentResultActivity.class));
        assertEquals("余额不足，当前余额 10.00 元", shown(r, R.id.paymentresult_tv));
        assertEquals(0, me().orders.get(0).status);
        assertEquals(10.0, me().gold, 0.001);

        a = buyNow("202", "1");
        submit(a, 1, 1);
        start(WXPayEntryActivity.class, started(WXPayEntryActivity.class));
        r = start(PaymentResultActivity.class, started(PaymentResultActivity.class));
        assertEquals("原因:您已取消支付", shown(r, R.id.paymentresult_tv));
        assertEquals("weixin", me().orders.get(0).paytypecode);
        assertEquals(0, me().orders.get(0).status);

        a = buyNow("202", "1");
        submit(a, 1, 2);
        r = start(PaymentResultActivity.class, started(PaymentResultActivity.class));
        assertEquals("原因:您已取消支付", shown(r, R.id.paymentresult_tv));
        assertEquals("alipay", me().orders.get(0).paytypecode);
        assertEquals(0, me().orders.get(0).status);
    }
}
