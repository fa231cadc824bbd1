/*
 * Robolectric tests of the member's order list, OrderFragment, with its six status tabs, the order
 * details screen, after-sales applications and the goods review form, run against the server held
 * by the AppTest base. orders() signs in, opens the list and waits for the first page; tab()
 * switches tabs and waits until exactly one matching row is shown; result() opens the next payment
 * result screen and returns its message; dialogClick() taps a labelled view in the newest dialog.
 * The tests read the fragment's fields (functionList, listdata, Page, evadapter, refreshLayout)
 * and the server's orders directly. In the assertions status 0 is unpaid, 1 paid, 2 shipped, 3
 * done, -1 closed, -2 refund, -3 exchange and -4 return.
 */
package com.gz.yhjy.fuc.shopmall.orderfragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gz.yhjy.AppTest;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.paymethod.PaymentResultActivity;
import com.gz.yhjy.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends AppTest {

    private static Application app() { return RuntimeEnvironment.getApplication(); }

    @SuppressWarnings("unchecked")
    private static <T> T frag(Activity a) {
        // The result is cast to whatever type the caller assigns, so a fragment of another type
        // fails with ClassCastException at that assignment.
        return (T) ((CommonNoTitleActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The orders screen as the me tab opens it, after the member signed in; waits for the first page. */
    private OrderFragment orders() throws Exception {
        signIn();
        OrderFragment f = frag(comeHere(FragFlag.OrderFragment));
        // The first page has loaded once the adapter has any row.
        waitUntil(() -> f.functionList.getAdapter().getItemCount() > 0);
        return f;
    }

    /** Selects tab i and waits until its one row with this status (or goods) is shown. */
    private static void tab(OrderFragment f, int i, BooleanSupplier loaded) {
        f.mtablayout.getTabAt(i).select();
        // The list must be attached again and hold one row that passes loaded, so rows still shown
        // from the previous tab do not end the wait.
        waitUntil(() -> f.functionList.getParent() != null && f.functionList.getAdapter().getItemCount() == 1 && loaded.getAsBoolean());
    }

    /**
     * True only for a single loaded order with the given status.
     */
    private static boolean only(OrderFragment f, int status) { return f.listdata.size() == 1 && f.listdata.get(0).status == status; }

    private static boolean shown(View row, int id) { return row.findViewById(id).getVisibility() == View.VISIBLE; }

    /** Clicks the view showing exactly this text in the latest dialog. */
    private static void dialogClick(String label) {
        // The label must match the whole text of a TextView in the dialog, such as pwSubmit for
        // its confirm button.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, label).performClick();
    }

    /** The text of the payment result screen started next. */
    private static String result() {
        return text(start(PaymentResultActivity.class, started(PaymentResultActivity.class)), R.id.paymentresult_tv);
    }

    private String emptyText(Activity a) {
        TextView v = a.findViewById(R.id.view_empty_text);
        // Null until the screen has put its empty view in place, so callers can wait for it.
        return v == null ? null : v.getText().toString();
    }

    // Each row shows its status text and buttons (the tabs send their status in the tests below).
    @Test
    public void ordersRowsShowEachStatusWithItsButtons() throws Exception {
        OrderFragment f = orders();
        // Six tabs, and the all-orders tab shows six orders on its first page.
        assertEquals(6, f.mtablayout.getTabCount());
        assertEquals(6, f.functionList.getAdapter().getItemCount());
        View unpaid = row(f.functionList, 0), shipped = row(f.functionList, 2), done = row(f.functionList, 3);
        assertEquals("待付款", text(unpaid, R.id.pay_state_tv));
        // An unpaid order offers cancel (menu1) and pay (menu3) but not confirm receipt (menu4).
        assertTrue(shown(unpaid, R.id.btn_order_menu1) && shown(unpaid, R.id.btn_order_menu3) && !shown(unpaid, R.id.btn_order_menu4));
        assertTrue(shown(shipped, R.id.btn_order_menu4) && !shown(shipped, R.id.btn_order_menu3));
        // A done order offers the two after-sales buttons, menu6 and menu7, and no cancel.
        assertTrue(shown(done, R.id.btn_order_menu6) && shown(done, R.id.btn_order_menu7) && !shown(done, R.id.btn_order_menu1));
    }

    // Load more adds the next page, an empty further page stops with data_loaded, refresh reloads page 1.
    @Test
    public void ordersPageOnAndShowEmptyStates() throws Exception {
        OrderFragment f = orders();
        pull(f.refreshLayout, -600);
        // One load more brings the list from 6 to 9 rows.
        waitUntil(() -> f.functionList.getAdapter().getItemCount() == 9);
        pull(f.refreshLayout, -600);
        toasted(str(R.string.data_loaded));
        assertEquals(9, f.functionList.getAdapter().getItemCount());
        // Page stays at 2 after the empty further page, so another load more would ask for page 3
        // again.
        assertEquals(2, f.Page);

        tab(f, 1, () -> only(f, 0));
        // Closing the only unpaid order on the server empties the unpaid tab once it refreshes.
        server.order("9001").status = -1;
        pull(f.refreshLayout, 600);
        waitUntil(() -> str(R.string.no_data).equals(emptyText(f.getActivity())));
    }

    // A further page keeps the list where it was scrolled to.
    @Test
    public void loadMoreKeepsTheScrollPosition() throws Exception {
        OrderFragment f = orders();
        View root = f.functionList.getRootView();
        // A 1280-pixel height leaves rows below the screen so the list can scroll.
        layout(root, 1280);
        f.functionList.scrollToPosition(5);
        layout(root, 1280);
        LinearLayoutManager lm = (LinearLayoutManager) f.functionList.getLayoutManager();
        int first = lm.findFirstVisibleItemPosition();
        assertTrue(first > 0);
        // drag, not pull, is used here, so the refresh layout loads more without the test
        // resetting the scroll.
        drag(f.refreshLayout, -600);
        waitUntil(() -> f.functionList.getAdapter().getItemCount() == 9);
        layout(root, 1280);
        // The same row stays first on screen after the extra rows are added below.
        assertEquals(first, lm.findFirstVisibleItemPosition());
    }

    // Cancel an unpaid order through the confirm dialog; the list reloads.
    @Test
    public void cancelUnpaidOrder() throws Exception {
        OrderFragment f = orders();
        click(row(f.functionList, 0), R.id.btn_order_menu1);
        dialogClick(str(R.string.pwSubmit));
        // Both the server and the list's first row must reach -1 before the row's text is checked.
        waitUntil(() -> server.order("9001").status == -1 && f.listdata.get(0).status == -1);
        assertEquals(str(R.string.closed), text(row(f.functionList, 0), R.id.pay_state_tv));
    }

    // Confirm receipt of a shipped order.
    @Test
    public void confirmReceiptCompletesOrder() throws Exception {
        OrderFragment f = orders();
        tab(f, 3, () -> only(f, 2));
        click(row(f.functionList, 0), R.id.btn_order_menu4);
        dialogClick(str(R.string.pwSubmit));
        // The shipped tab held only 9003, so once it is done the tab shows the empty view.
        waitUntil(() -> server.order("9003").status == 3 && f.getActivity().findViewById(R.id.view_empty_text) != null);
        assertEquals(str(R.string.no_data), emptyText(f.getActivity()));
    }

    // Paying an unpaid gold order deducts the balance and marks it paid.
    @Test
    public void payGoldOrderFromBalance() throws Exception {
        OrderFragment f = orders();
        click(row(f.functionList, 0), R.id.btn_order_menu3);
        assertEquals("付款成功，我们将尽快为您处理！", result());
        assertEquals(1, server.order("9001").status);
        // The balance drops by the 129 goods price of order 9001.
        assertEquals(5000 - 129, me().gold, 0.001);
    }

    // Failed payments: a short balance fails with the server's message; weixin and alipay stand-ins answer unpaid.
    @Test
    public void payFailsOnShortBalanceAndStandInsAnswerUnpaid() throws Exception {
        OrderFragment f = orders();
        // 100 is below the 129 the order costs, so the balance payment fails.
        me().gold = 100;
        click(row(f.functionList, 0), R.id.btn_order_menu3);
        assertTrue(result().startsWith("余额不足"));
        assertEquals(0, server.order("9001").status);

        String token = token();
        for (String pay : new String[]{"weixin", "alipay"}) {
            // Each new order goes straight to the server through createorder, then the list is
            // refreshed until it is the first row.
            JsonObject o = post("a=confirm&op=createorder&token=" + token + "&id=202&total=1&address=1&dispatch=2&payment=" + pay);
            String id = o.getAsJsonObject("data").get("orderid").getAsString();
            pull(f.refreshLayout, 600);
            waitUntil(() -> id.equals(f.listdata.get(0).id));
            click(row(f.functionList, 0), R.id.btn_order_menu3);
            // Only the WeChat path goes through WXPayEntryActivity before the result screen.
            if (pay.equals("weixin")) start(WXPayEntryActivity.class, started(WXPayEntryActivity.class));
            assertEquals("原因:您已取消支付", result());
            assertEquals(0, server.order(id).status);
        }
    }

    // A WeChat pay the stand-in refuses (the order was closed meanwhile) shows its message, in the list and the details.
    @Test
    public void aRefusedWeixinPayShowsTheStandInsMessage() throws Exception {
        OrderFragment f = orders();
        String id = post("a=confirm&op=createorder&token=" + token() + "&id=202&total=1&address=1&dispatch=2&payment=weixin")
                .getAsJsonObject("data").get("orderid").getAsString();
        pull(f.refreshLayout, 600);
        waitUntil(() -> id.equals(f.listdata.get(0).id));
        // The order is closed on the server after it is listed, so paying it is refused.
        server.order(id).status = -1;
        click(row(f.functionList, 0), R.id.btn_order_menu3);
        toasted("该订单不是待付款状态");
        row(f.functionList, 0).performClick();
        Activity details = start(CommonNoTitleActivity.class, nextStarted(f.getActivity()));
        // Clearing toasts makes the next wait need a new toast from the details screen rather than
        // the one left by the list.
        ShadowToast.reset();
        click(details, R.id.btn_order_menu3);
        toasted("该订单不是待付款状态");
    }

    // A row opens the details with address, goods, times, payment and prices; cancelling there reloads the list.
    @Test
    public void detailsShowOrderAndActOnIt() throws Exception {
        OrderFragment f = orders();
        row(f.functionList, 0).performClick();
        Intent i = nextStarted(f.getActivity());
        // The row opens CommonNoTitleActivity with the order details fragment flag.
        assertEquals(FragFlag.OrderDetailsFragment, flag(i));
        Activity a = start(CommonNoTitleActivity.class, i);
        View v = a.getWindow().getDecorView();
        assertEquals("广东省广州市天河区体育西路100号", text(v, R.id.sh_address));
        assertEquals("13800138000", text(v, R.id.sh_phone));
        assertEquals("顺丰快递", text(v, R.id.dispatchname));
        assertTrue(text(v, R.id.paytype_tv).endsWith("余额支付"));
        assertTrue(text(v, R.id.order_number_tv).endsWith("SN202401100001"));
        assertTrue(text(v, R.id.order_time_tv).contains("2024-01-"));
        assertEquals("待付款", text(v, R.id.order_status_tv));
        // The goods and pay prices both show 129 and the freight 12.
        assertTrue(text(v, R.id.goods_price).contains("129") && text(v, R.id.pay_price).contains("129"));
        assertTrue(text(v, R.id.freight_price).contains("12"));
        assertEquals(1, count(v.findViewById(R.id.rvChildListView)));
        assertTrue(shown(v, R.id.btn_order_menu1) && shown(v, R.id.btn_order_menu3) && !shown(v, R.id.btn_order_menu4));

        click(v, R.id.btn_order_menu1);
        dialogClick(str(R.string.pwSubmit));
        // Cancelling on the details screen closes it and the list's first row turns to -1.
        waitUntil(() -> a.isFinishing() && f.listdata.get(0).status == -1);
        assertEquals(-1, server.order("9001").status);
    }

    // A refund asked from the details moves the order to -2; the dialog closes the screen and the details.
    @Test
    public void refundRequestFromDetails() throws Exception {
        OrderFragment f = orders();
        // Row 1 is order 9002, whose details offer the refund button menu5.
        row(f.functionList, 1).performClick();
        Activity details = start(CommonNoTitleActivity.class, nextStarted(f.getActivity()));
        click(details, R.id.btn_order_menu5);
        Intent i = nextStarted(details);
        // type 1 asks the application screen for a refund.
        assertEquals(1, i.getIntExtra("type", 0));
        Activity a = start(CommonNoTitleActivity.class, i);
        ((EditText) a.findViewById(R.id.reason_edt)).setText("不想要了，请退款");
        a.findViewById(R.id.submitApply_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirm();
        // Confirming the dialog closes both the application screen and the details screen.
        waitUntil(() -> a.isFinishing() && details.isFinishing());
        assertEquals(-2, server.order("9002").status);
        assertEquals("不想要了，请退款", server.order("9002").rsreson);
        waitUntil(() -> f.listdata.get(1).status == -2);
    }

    // After-sales rules: the reason is required and at least 5 characters; 申请换货 asks an exchange (-3), 申请退货 a return (-4).
    @Test
    public void afterSalesReasonRulesAndButtonTypes() throws Exception {
        OrderFragment f = orders();
        View done = row(f.functionList, 3);
        click(done, R.id.btn_order_menu6);
        // menu6 opens the application with type 3 and menu7 with type 2.
        assertEquals(3, nextStarted(f.getActivity()).getIntExtra("type", 0));
        click(done, R.id.btn_order_menu7);
        Intent i = nextStarted(f.getActivity());
        assertEquals(2, i.getIntExtra("type", 0));
        Activity a = start(CommonNoTitleActivity.class, i);
        EditText reason = a.findViewById(R.id.reason_edt);
        View submit = a.findViewById(R.id.submitApply_btn);
        click(submit);
        assertEquals(str(R.string.reasons_application), lastToast());
        reason.setText("尺寸不对");
        click(submit);
        // The four-character reason is refused for being under five and the order stays at 3.
        assertEquals("最少为5个字符", lastToast());
        assertEquals(3, server.order("9004").status);
        reason.setText("尺寸不合适了");
        click(submit);
        // A six-character reason passes and the type-2 application moves order 9004 to -4.
        waitUntil(() -> server.order("9004").status == -4);
    }

    // The sixth tab lists goods awaiting a review; a review needs rating, text and a photo, then is stored.
    @Test
    public void reviewTabAndReviewWithPhotos() throws Exception {
        OrderFragment f = orders();
        assertEquals(str(R.string.to_be_evaluated), f.mtablayout.getTabAt(5).getText().toString());
        // The review tab swaps the list's adapter to evadapter, so that swap marks the tab as
        // loaded.
        tab(f, 5, () -> f.functionList.getAdapter() == f.evadapter);
        assertEquals("不粘炒锅 32cm", text(row(f.functionList, 0), R.id.goods_name));
        click(row(f.functionList, 0), R.id.btn_order_menu7);
        Intent i = nextStarted(f.getActivity());
        assertEquals(FragFlag.EvaluateOrdreFragment, flag(i));
        Activity a = start(CommonNoTitleActivity.class, i);
        EvaluateOrdreFragment e = frag(a);
        View submit = a.findViewById(R.id.evalua_btn);
        EditText msg = a.findViewById(R.id.complaint_edt);
        click(submit);
        assertEquals("请输入评价内容！", lastToast());
        msg.setText("很好用");
        click(submit);
        // Three characters fail the five-character rule; the nine-character text passes and the
        // form then asks for a photo.
        assertEquals("至少输入5个字以上内容", lastToast());
        msg.setText("不粘锅很好用，推荐");
        click(submit);
        assertEquals("至少上传一张图片", lastToast());

        // Camera and storage permissions are granted up front, so the picker starts its intents
        // without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity sa = shadowOf(a);
        click(a.findViewById(R.id.add_img));
        choose(0);
        ShadowActivity.IntentForResult capture = sa.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // A JPEG is written to the path the capture intent names, then the OK result adds it as
        // the first image.
        jpeg(new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        sa.receiveResult(capture.intent, Activity.RESULT_OK, null);
        click(a.findViewById(R.id.add_img));
        choose(1);
        ShadowActivity.IntentForResult album = sa.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        Intent data = new Intent();
        // The album result carries two URIs in its ClipData, bringing the images to three.
        data.setClipData(ClipData.newRawUri(null, Uri.fromFile(jpeg(new File(app().getCacheDir(), "a.jpg")))));
        data.getClipData().addItem(new ClipData.Item(Uri.fromFile(jpeg(new File(app().getCacheDir(), "b.jpg")))));
        sa.receiveResult(album.intent, Activity.RESULT_OK, data);
        assertEquals(3, e.imgList.size());
        // The remove button on the third image leaves two to upload.
        click(row(e.rvChildListView, 2), R.id.cancel_img);
        assertEquals(2, e.imgList.size());

        click(submit);
        // With text and photos set, a missing rating is the last check.
        toasted("请评分");
        ((RatingBar) a.findViewById(R.id.user_ratingBar)).setRating(4);
        click(submit);
        waitUntil(a::isFinishing);
        JsonObject r = post("a=evaluation&op=goods_ev&gid=301").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("不粘锅很好用，推荐", r.get("message").getAsString());
        // The stored review for goods 301 keeps the message, both pictures and the rating 4 in
        // start.
        assertEquals(2, r.getAsJsonArray("piclist").size());
        assertEquals(4.0, r.get("start").getAsDouble(), 0);
        // Once reviewed, the goods leaves the to-be-evaluated tab, which then shows the empty
        // view.
        waitUntil(() -> str(R.string.no_data).equals(emptyText(f.getActivity())));
    }
}
