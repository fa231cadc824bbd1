// Stand-in for Baidu's LocationClientOption: whether an address is wanted, the scan span and whether GPS may be used.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress, openGps;
    int scanSpan;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
