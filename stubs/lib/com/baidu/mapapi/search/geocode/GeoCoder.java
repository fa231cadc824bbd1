// Stand-in for Baidu's GeoCoder: hands the lookups on to android.location.Geocoder off the main thread and answers on it.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Geocoder geocoder = new Geocoder(SDKInitializer.getContext());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(final GeoCodeOption option) {
        new Thread(() -> {
            GeoCodeResult r = new GeoCodeResult();
            // City and address are joined into one query string for Android's Geocoder, rather
            // than the city acting as a separate search parameter as in Baidu's GeoCodeOption.
            List<Address> found = byName(geocoder, (option.city == null ? "" : option.city) + (option.address == null ? "" : option.address));
            // Any failure, including an exception or a timeout, is reported as RESULT_NOT_FOUND
            // here, whereas Baidu's SDK has separate error codes, such as a network error.
            r.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
            if (!found.isEmpty()) r.address = line(found.get(0));
            main.post(() -> {
                if (!destroyed && listener != null) listener.onGetGeoCodeResult(r);
            });
        }).start();
        return true;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        new Thread(() -> {
            ReverseGeoCodeResult r = new ReverseGeoCodeResult();
            List<Address> found = Collections.emptyList();
            try {
                found = geocoder.getFromLocation(option.location.latitude, option.location.longitude, 10);
            } catch (Exception ignored) {
            }
            if (found == null) found = Collections.emptyList();
            for (Address a : found) {
                PoiInfo p = new PoiInfo();
                p.address = line(a);
                if (a.hasLatitude() && a.hasLongitude()) p.location = new LatLng(a.getLatitude(), a.getLongitude());
                r.poiList.add(p);
            }
            r.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
            if (!found.isEmpty()) r.addressDetail.province = found.get(0).getAdminArea();
            main.post(() -> {
                if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(r);
            });
        }).start();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    static String line(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) sb.append(a.getAddressLine(i));
        return sb.toString();
    }

    private static List<Address> byName(Geocoder g, String name) {
        final List<Address> out = Collections.synchronizedList(new ArrayList<>());
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                final CountDownLatch done = new CountDownLatch(1);
                g.getFromLocationName(name, 1, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> list) {
                        out.addAll(list);
                        done.countDown();
                    }

                    @Override
                    public void onError(String message) {
                        done.countDown();
                    }
                });
                done.await(30, TimeUnit.SECONDS);
            } else {
                List<Address> list = g.getFromLocationName(name, 1);
                if (list != null) out.addAll(list);
            }
        } catch (Exception ignored) {
        }
        return new ArrayList<>(out);
    }
}
