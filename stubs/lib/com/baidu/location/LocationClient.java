// Stand-in for Baidu's LocationClient: each start() takes one fix from the platform's LocationManager and its address from Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Geocoder geocoder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationListener pending;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.geocoder = new Geocoder(this.context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        if (pending != null) return;
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.openGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        try {
            Location last = null;
            for (String p : providers) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) {
                report(last);
                return;
            }
            pending = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    lm.removeUpdates(this);
                    pending = null;
                    report(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            boolean asked = false;
            for (String p : providers) {
                if (lm.isProviderEnabled(p)) {
                    lm.requestLocationUpdates(p, 0, 0, pending, Looper.getMainLooper());
                    asked = true;
                }
            }
            if (!asked) fail();
        } catch (SecurityException | IllegalArgumentException e) {
            fail();
        }
    }

    public void stop() {
        started = false;
        if (pending != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(pending);
            pending = null;
        }
    }

    /**
     * Every failure, whether missing permission, a rejected provider or no enabled provider,
     * answers with the default type 167 and no coordinates. Baidu's client reports some of these
     * causes with other codes, such as 62 or 63.
     */
    private void fail() {
        pending = null;
        deliver(new BDLocation());
    }

    private void report(final Location l) {
        final BDLocation b = new BDLocation();
        b.locType = LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // The latitude and longitude are the platform's raw values. They are not converted to the
        // GCJ-02 or BD-09 coordinates that Baidu's client reports.
        b.latitude = l.getLatitude();
        b.longitude = l.getLongitude();
        if (!option.needAddress) {
            deliver(b);
            return;
        }
        new Thread(() -> {
            try {
                List<Address> list = geocoder.getFromLocation(b.latitude, b.longitude, 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    b.city = a.getLocality();
                    b.district = a.getSubLocality();
                    b.addrStr = a.getAddressLine(0);
                }
            } catch (Exception ignored) {
            }
            deliver(b);
        }).start();
    }

    private void deliver(final BDLocation b) {
        main.post(() -> {
            if (!started) return;
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(b);
        });
    }
}
