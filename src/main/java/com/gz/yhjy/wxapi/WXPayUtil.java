/*
 * Starts a WeChat payment for a server prepay id and keeps one pending callback in a process-wide
 * instance until the result comes back through WXPayEntryActivity; a later doPay replaces a
 * callback that is still unanswered.
 */
package com.gz.yhjy.wxapi;

import com.gz.yhjy.common.tools.ImageManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: 用服务端的 prepay_id 发起支付, 结果由 WXPayEntryActivity 交回.
 */
public class WXPayUtil {
    private static WXPayUtil instance;
    private WXPayResultCallBack mCallBack;

    /**
     * Synchronized, so two threads asking at once still share a single instance and its pending
     * callback.
     */
    public static synchronized WXPayUtil getInstance() {
        if (instance == null) instance = new WXPayUtil();
        return instance;
    }

    public void doPay(String prepayId, WXPayResultCallBack callBack) {
        // Stored before sending, so a result arriving through onResp finds it.
        mCallBack = callBack;
        IWXAPI api = WXAPIFactory.createWXAPI(ImageManager.mContext, "");
        PayReq req = new PayReq();
        req.prepayId = prepayId;
        if (!api.sendReq(req)) {
            // A refused send reports -1 at once and leaves nothing pending.
            mCallBack = null;
            callBack.onError(-1);
        }
    }

    /** WXPayEntryActivity 收到结果后调用 */
    void onResp(int errCode) {
        if (mCallBack != null) {
            mCallBack.onRespResult(errCode);
            // Cleared after delivery, so a duplicate response is dropped.
            mCallBack = null;
        }
    }

    public interface WXPayResultCallBack {
        void onError(int error_code);

        void onRespResult(int resultStatus);
    }
}
