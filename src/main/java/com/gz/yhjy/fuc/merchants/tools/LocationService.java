/*
 * Wraps one location client. The constructor applies a single-shot option that asks for an address
 * and allows GPS. Listeners are added to and removed from the client directly, and start only
 * starts a client that is not already running. setLocationOption stops a running client first, so
 * start must be called again afterwards.
 */
package com.gz.yhjy.fuc.merchants.tools;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务, 应用内只建一个(AppApplication), 定位结果带地址
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /** 正在定位时先停止再设置 */
    public void setLocationOption(LocationClientOption option) {
        if (client.isStarted()) client.stop();
        client.setLocOption(option);
    }

    /** 单次定位, 需要地址, 允许 GPS */
    public LocationClientOption getDefaultLocationClientOption() {
        return getCofig(0);
    }

    /** intervalSeconds 为连续定位的间隔秒数, 0 为单次定位 */
    public static LocationClientOption getCofig(int intervalSeconds) {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // Converts seconds to the milliseconds the option expects, e.g. 5 becomes a 5000 ms scan
        // span.
        option.setScanSpan(intervalSeconds * 1000);
        return option;
    }

    public void start() {
        if (!client.isStarted()) client.start();
    }

    public void stop() {
        client.stop();
    }
}
