package com.gz.yhjy.fuc.paymethod;

import android.content.Intent;
import android.widget.ImageView;

import com.gz.yhjy.R;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.main.fragment.CartTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentResultJobsTest extends CartTestBase {
    private static final String OK = "付款成功，我们将尽快为您处理！", CANCEL = "原因:您已取消支付";

    private PaymentResultActivity result(String payname, String status, String message) {
        return start(PaymentResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity.class)
                .putExtra("payname", payname).putExtra("resultStatus", status).putExtra("message", message));
    }

    @Test
    public void resultTextAndImageForEachMethodAndStatus() {
        String[][] cases = {
                {"支付宝", "9000", OK}, {"支付宝", "6001", CANCEL}, {"支付宝", "4000", "原因:错误返回码4000"},
                {"微信", "0", OK}, {"微信", "-2", CANCEL}, {"微信", "-1", "原因:错误返回码-1"},
                {"银联", "fail", "原因:错误返回码fail"}, {"银联", "cancel", CANCEL},
                {"余额", "true", OK}, {"余额", "false", "余额不足"}};
        for (String[] c : cases) {
            PaymentResultActivity r = result(c[0], c[1], "余额不足");
            assertEquals(c[0] + c[1], c[2], text(r.findViewById(android.R.id.content), R.id.paymentresult_tv));
            int img = shadowOf(((ImageView) r.findViewById(R.id.paymentresult_img)).getDrawable()).getCreatedFromResId();
            assertEquals(c[0] + c[1], c[2].equals(OK) ? R.mipmap.success : R.mipmap.fail, img);
        }
    }

    @Test
    public void openOrderStartsTheOrderListUnlessOneIsOpenAndBackCloses() throws Exception {
        signIn();
        PaymentResultActivity r = result("余额", "true", null);
        CommonNoTitleActivity.comeHere(r, new TitleEntity(20));
        ActivityController<CommonNoTitleActivity> open = Robolectric.buildActivity(CommonNoTitleActivity.class, started(CommonNoTitleActivity.class)).setup();
        click(r.findViewById(android.R.id.content), R.id.open_order);
        assertTrue(r.isFinishing());
        assertNull(nextStarted(r));

        open.pause().stop().destroy();
        r = result("余额", "true", null);
        click(r.findViewById(android.R.id.content), R.id.open_order);
        Intent toOrders = started(CommonNoTitleActivity.class);
        assertEquals(CommonNoTitleActivity.class.getName(), toOrders.getComponent().getClassName());
        assertEquals(20, ((TitleEntity) toOrders.getExtras().getParcelable("data")).getFlag());
        assertTrue(r.isFinishing());

        r = result("余额", "true", null);
        click(r.findViewById(android.R.id.content), R.id.back_home);
        assertTrue(r.isFinishing());
        assertNull(nextStarted(r));
    }
}
