/*
 * Receives the WeChat SDK's payment callback: the launching intent goes to the SDK with this
 * activity as handler, and the result code reaches WXPayUtil's pending callback before the screen
 * closes.
 */
package com.gz.yhjy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页: 把 errCode 交回 WXPayUtil 后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent the SDK cannot handle closes the screen at once.
        if (!WXAPIFactory.createWXAPI(this, "").handleIntent(getIntent(), this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WXPayUtil.getInstance().onResp(resp.errCode);
        finish();
    }
}
