// Stand-in for Baidu's BaiduMapOptions: the options a MapView is built with (no map is drawn here).
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }
}
