// Stand-in for the WeChat OpenSDK's BaseResp: WeChat's answer, with its error code and command type.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    private final int type;

    public BaseResp(int errCode, int type) {
        this.errCode = errCode;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
