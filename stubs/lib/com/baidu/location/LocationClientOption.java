// Stand-in for Baidu's LocationClientOption: whether an address is wanted and whether GPS may be used.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress, openGps;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    // Each start() takes one fix, so the span between fixes is not kept.
    public void setScanSpan(int scanSpan) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
