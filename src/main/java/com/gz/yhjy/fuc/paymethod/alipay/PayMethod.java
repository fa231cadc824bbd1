/*
 * post_Pay returns at once and the callback runs later on the main looper. The context should be
 * an Activity; any other context makes PayTask receive null. encode URL-encodes each value as
 * UTF-8 before it joins the order string.
 */
package com.gz.yhjy.fuc.paymethod.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝支付: 由参数拼出订单信息, 在子线程调用 PayTask, 在主线程回调 resultStatus.
 * 未配置应用 id 与签名(留空).
 */
public class PayMethod {
    private final Context mContext;

    public PayMethod(Context context) {
        mContext = context;
    }

    public void post_Pay(String subject, String body, String price, String orderId, String notifyUrl, final ZFBPayResultCallBack callBack) {
        // biz_content is a JSON object carrying the price, subject, body and order number, with a
        // 30 minute timeout.
        String bizContent = "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\"" + price
                + "\",\"subject\":\"" + subject + "\",\"body\":\"" + body + "\",\"out_trade_no\":\"" + orderId + "\"}";
        // The timestamp is the device's current time in yyyy-MM-dd HH:mm:ss form, URL-encoded like
        // the other values.
        final String orderInfo = "app_id=&biz_content=" + encode(bizContent) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&notify_url=" + encode(notifyUrl) + "&sign_type=RSA2&timestamp="
                + encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())) + "&version=1.0&sign=";
        final Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
        // Handler on the main looper so the callback can update views.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the payment flow ends, hence the worker thread; true asks the SDK
            // to show its loading indicator.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            handler.post(() -> callBack.onRespResult(result.get("resultStatus")));
        }).start();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is guaranteed by Java, so this fallback is not reached in practice.
            return s;
        }
    }

    public interface ZFBPayResultCallBack {
        void onRespResult(String resultStatus);
    }
}
