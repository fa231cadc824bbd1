// Stand-in for Baidu's MapView: a plain view holding a BaiduMap (no map is drawn here).
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setMapCustomEnable(boolean enable) {
    }

    public void onDestroy() {
    }
}
