// Stand-in for the WeChat OpenSDK's PayReq: a pay request for a prepay id.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String prepayId;
}
