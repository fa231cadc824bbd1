package com.gz.yhjy.fuc;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.fuc.merchants.tools.LocationService;

public class AppApplication extends Application {
    /** 定位服务，全局一个 */
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        ImageManager.mContext = getApplicationContext();
        // Made here, not as a field initializer: the application context exists only after attach.
        locationService = new LocationService(getApplicationContext());
        SDKInitializer.initialize(getApplicationContext());
    }
}
