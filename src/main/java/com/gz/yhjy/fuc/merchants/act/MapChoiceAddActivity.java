/*
 * Lets the user pick a nearby place on a Baidu map and hands the chosen point of interest, plus
 * its province, back to the calling screen. Each onStart starts a fix on the app-wide location
 * service. When mListener gets a fix, initMapView centres the map there and reverse-geocodes the
 * centre. Every time the map stops moving, the new centre is reverse-geocoded again, and the
 * results refill datas, which PoiAdapter shows. The province field is written by those geocoder
 * callbacks and read by PoiAdapter when a row is tapped. geoCoder and adapter are created in
 * initView, so both exist before any location or map callback can run.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.fuc.AppApplication;
import com.gz.yhjy.fuc.merchants.tools.LocationService;
import com.jaeger.library.StatusBarUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapChoiceAddActivity extends BaseActivity {

    @BindView(R.id.address_rv)
    RecyclerView mAddressRv;
    private CommonAdapter<PoiInfo> adapter;
    /**
     * Never assigned or read in this class.
     */
    private BitmapDescriptor bitmap;
    private List<PoiInfo> datas = new ArrayList<>();
    BaiduMap mBaiduMap;
    /**
     * Never read here: the forward-geocode callbacks log or toast only, and the callback in
     * latlngToAddress declares its own local of the same name.
     */
    String address = "贵阳市";
    GeoCoder geoCoder = null;

    @BindView(R.id.loc_addimg)
    ImageView loc_addimg;
    /**
     * Province returned with the chosen POI; it stays "贵州省" until a reverse geocode succeeds.
     */
    String province="贵州省";
    @BindView(R.id.locadd_img)
    ImageView mLocaddImg;
    MapView mMapView;
    @BindView(R.id.relayout)
    RelativeLayout mRelayout;

    private LocationService locationService;
    /**
     * Handles fixes from the shared location service; it is registered in onStart and unregistered
     * in onDestroy.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //服务端定位失败
            if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
                dismissProgressDialog();
                toast("定位失败");
                Log.e("MapChoiceAddActivity", "定位失败,请点击重新定位");
                // Stopping after a server error means the user must tap loc_addimg to try again.
                locationService.stop();
                return;
            }
            // A latitude of Double.MIN_VALUE is treated as "no position", so only a real
            // coordinate moves the map.
            if (bdLocation.getLatitude() != Double.MIN_VALUE) {
                dismissProgressDialog();

                Log.e("MapChoiceAddActivity", "location.getLatitude():" + bdLocation.getLatitude());
                // This recentres the map and starts the first reverse geocode before the forward
                // geocode below is sent.
                initMapView(bdLocation.getLatitude(), bdLocation.getLongitude());
                //位置转经纬度
                geoCoder.geocode(new GeoCodeOption().city(bdLocation.getCity()).address(bdLocation.getAddrStr()));
                // Stopping after one good fix keeps later fixes from recentring the map while the
                // user is choosing a place.
                locationService.stop();
            } else {
                // On this branch the service is not stopped and the progress dialog stays up.
                toast("定位失败,请点击重新定位");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_choice_add);
        ButterKnife.bind(this);

        // The MapView is built in code rather than in the layout so zoom controls can be switched
        // off through BaiduMapOptions; it is added to mRelayout.
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.zoomControlsEnabled(false);
        mMapView = new MapView(this, baiduMapOptions);
        mRelayout.addView(mMapView);

        initView();

    }

    /**
     * Sends a reverse-geocode request for latLng and installs a new geocoder listener, which
     * replaces whichever one was set before, including the one from initView.
     */
    private void latlngToAddress(LatLng latLng) {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    toast("找不到该地址!");
                    return;
                }
                List<PoiInfo> ds = new ArrayList<>();
                // Points of interest without a location are skipped, so every row a user can tap
                // carries coordinates.
                for (PoiInfo info : result.getPoiList()) {
                    if (info.location == null) {
                        continue;
                    }
                    ds.add(info);
                }
                province = result.getAddressDetail().province;
                // datas is cleared and refilled in place because the adapter holds this same list
                // instance; assigning a new list would leave the screen stale.
                datas.clear();
                datas.addAll(ds);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    toast("没有检索到地址");
                    return;
                }
                String address = result.getAddress();
            }
        });
    }

    /**
     * The geocoder must be created here, before any location fix arrives, because mListener and
     * latlngToAddress both use it without a null check.
     */
    private void initView() {
        geoCoder = GeoCoder.newInstance();
        mAddressRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the activity itself so a row click can read province and finish this
        // screen.
        mAddressRv.setAdapter(adapter = new PoiAdapter(this, this, R.layout.item_near_txt, datas));
        adapter.notifyDataSetChanged();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            //地址转换成坐标
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    toast("没有检索到地址");
                }
            }

            //坐标转换成地址
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    toast("没有检索到地址");
                    return;
                }
                List<PoiInfo> ds = new ArrayList<>();
                for (PoiInfo info : result.getPoiList()) {
                    if (info.location == null) {
                        continue;
                    }
                    ds.add(info);
                }
                datas.clear();
                datas.addAll(ds);
                adapter.notifyDataSetChanged();
                province = result.getAddressDetail().province;
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);

        // Manual relocate: this only restarts the service and relies on mListener still being
        // registered from onStart.
        loc_addimg.setOnClickListener(v->{
            showProgressDialog("定位中,请稍候...");
            locationService.start();
        });
        // mBaiduMap is taken here, after the MapView was added in onCreate, so initMapView can use
        // it.
        mBaiduMap = mMapView.getMap();
    }

    /**
     * Runs on every accepted fix, so each fix resets the zoom, clears overlays and registers a new
     * status-change listener.
     */
    private void initMapView(double latitude, double longitude) {
        //添加一个新的Builder对象，用于构建地图状态
        MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
        LatLng center = new LatLng(latitude, longitude);
        // Zoom 16.5 is a street-level view, close enough for nearby places to make sense as
        // choices.
        float zoom = 16.5f;
        //设置缩放级别和地图中心
        mapStatusBuilder.target(center).zoom(zoom);
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build());
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        mMapView.setMapCustomEnable(false);
        // clear() removes any overlays drawn on the map; the map position itself is not changed.
        mMapView.getMap().clear();

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // A dialog is shown while the map moves and is dismissed in
                // onMapStatusChangeFinish.
                showProgressDialog();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                dismissProgressDialog();
                // The map centre after a drag or zoom becomes the new point whose nearby places
                // are listed.
                latlngToAddress(mapStatus.target);
            }
        });
        // The initial centre is geocoded directly, so the list fills even before the user moves
        // the map.
        latlngToAddress(center);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // locationService is assigned only in onStart, so this relies on onStart having run.
        locationService.unregisterListener(mListener);
        locationService.stop();
        geoCoder.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The location service is shared app-wide through AppApplication. Every onStart registers
        // mListener on it, shows the dialog and starts a new fix; onDestroy takes mListener off.
        locationService = ((AppApplication) getApplication()).locationService;
        // Options are reset to the service's defaults on each start, because other screens share
        // the same service instance.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mListener);
        showProgressDialog("定位中,请稍候...");
        locationService.start();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }
}
