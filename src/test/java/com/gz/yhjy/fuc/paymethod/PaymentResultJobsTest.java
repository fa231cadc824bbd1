/*
 * Robolectric tests of the payment result screen. They check the text and image it shows for each
 * pay method and status passed in its extras, and where its two buttons lead. The open-order
 * button is checked both while an order list is open and after that list is closed.
 */
package com.gz.yhjy.fuc.paymethod;

import android.content.Intent;
import android.widget.ImageView;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentResultJobsTest extends AppTest {
    private static final String OK = "付款成功，我们将尽快为您处理！", CANCEL = "原因:您已取消支付";

    /**
     * Starts the result screen with the pay method name and its raw status as extras.
     */
    private PaymentResultActivity result(String payname, String status) {
        return start(PaymentResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity.class)
                .putExtra("payname", payname).putExtra("resultStatus", status));
    }

    // Balance success and failure, Weixin and Alipay cancel run through the checkout and order tests.
    @Test
    public void resultTextAndImageForEachMethodAndStatus() {
        // Each case is method, status and expected text. 支付宝 status 9000 and 微信 status 0 count as
        // success, 银联's "cancel" gives the cancel reason, and any other status is shown as an
        // error code.
        String[][] cases = {{"支付宝", "9000", OK}, {"支付宝", "4000", "原因:错误返回码4000"}, {"微信", "0", OK},
                {"微信", "-1", "原因:错误返回码-1"}, {"银联", "fail", "原因:错误返回码fail"}, {"银联", "cancel", CANCEL}};
        for (String[] c : cases) {
            PaymentResultActivity r = result(c[0], c[1]);
            assertEquals(c[0] + c[1], c[2], text(r, R.id.paymentresult_tv));
            int img = shadowOf(((ImageView) r.findViewById(R.id.paymentresult_img)).getDrawable()).getCreatedFromResId();
            // The image is the success one exactly when the text is the success text.
            assertEquals(c[0] + c[1], c[2].equals(OK) ? R.mipmap.success : R.mipmap.fail, img);
        }
    }

    @Test
    public void openOrderStartsTheOrderListUnlessOneIsOpenAndBackCloses() throws Exception {
        signIn();
        PaymentResultActivity r = result("余额", "true");
        // Opens an order list and brings it up, so that the result screen finds one already open.
        CommonNoTitleActivity.comeHere(r, new TitleEntity(FragFlag.OrderFragment));
        ActivityController<CommonNoTitleActivity> open = Robolectric.buildActivity(CommonNoTitleActivity.class, started(CommonNoTitleActivity.class)).setup();
        list(open.get(), 6); // loaded, so that no answer reaches it after it is destroyed
        // With that list open, the button only finishes the result screen and starts nothing.
        click(r, R.id.open_order);
        assertTrue(r.isFinishing());
        assertNull(nextStarted(r));

        // Once the list is destroyed, the same button starts a new order list.
        open.pause().stop().destroy();
        r = result("余额", "true");
        click(r, R.id.open_order);
        assertEquals(FragFlag.OrderFragment, flag(started(CommonNoTitleActivity.class)));
        assertTrue(r.isFinishing());

        r = result("余额", "true");
        // Going home finishes the screen without starting anything.
        click(r, R.id.back_home);
        assertTrue(r.isFinishing());
        assertNull(nextStarted(r));
    }
}
