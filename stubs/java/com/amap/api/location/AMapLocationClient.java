// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient), which locates the
// device with AMap's servers. Here the fix comes from Android's LocationManager (Robolectric's
// ShadowLocationManager sets it in tests): startLocation delivers the newest last known fix of the
// mode's providers (GPS and/or network) at once, and listens for updates of those providers; with
// once-location it stops after the first fix. With need-address the address parts come from the
// nearest place of the place list (com.amap.api.services.core.StubPlaces), within 50 km. No fix
// within the option's time-out gives one error location; a missing permission gives one at once.
// Everything reaches the listener on the main thread. Coordinates are taken as they come.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final double ADDRESS_RANGE_M = 50000d;
    private static final double POI_RANGE_M = 100d;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean gotFix;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started) deliverFix(location);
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

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (started && !gotFix) {
                deliverError(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位超时，未获得位置");
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        gotFix = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = providers(manager);
        if (providers.isEmpty()) {
            postError(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "没有可用的定位来源");
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) {
                final Location fix = last;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) deliverFix(fix);
                    }
                });
                if (option.isOnceLocation()) return;
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
            handler.postDelayed(timeout, Math.max(1000, option.getHttpTimeOut()));
        } catch (SecurityException e) {
            postError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            try {
                manager.removeUpdates(updates);
            } catch (RuntimeException ignored) {
            }
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers(LocationManager manager) {
        List<String> wanted = new ArrayList<>();
        if (manager == null) return wanted;
        List<String> all = manager.getAllProviders();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving && all.contains(LocationManager.GPS_PROVIDER)) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors && all.contains(LocationManager.NETWORK_PROVIDER)) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        return wanted;
    }

    private void deliverFix(Location location) {
        gotFix = true;
        handler.removeCallbacks(timeout);
        if (option.isOnceLocation()) stopLocation();
        AMapLocation fix = new AMapLocation(location);
        if (option.isNeedAddress()) fillAddress(fix);
        if (listener != null) listener.onLocationChanged(fix);
    }

    private void fillAddress(AMapLocation fix) {
        StubPlaces.Place place = StubPlaces.nearest(fix.getLatitude(), fix.getLongitude());
        if (place == null) return;
        double d = place.distanceTo(fix.getLatitude(), fix.getLongitude());
        if (d > ADDRESS_RANGE_M) return;
        fix.setProvince(place.province);
        fix.setCity(place.city);
        fix.setCityCode(place.cityCode);
        fix.setDistrict(place.district);
        fix.setAdCode(place.adCode);
        // This stub sets street to the place's business area, unlike AMap, whose getStreet gives
        // the street name of the reverse-geocoded address.
        fix.setStreet(place.businessArea);
        if (d <= POI_RANGE_M) {
            fix.setPoiName(place.name);
            fix.setBuildingId(place.id);
            fix.setAddress(place.province + place.city + place.district + place.address);
        } else {
            fix.setAddress(place.province + place.city + place.district);
        }
    }

    private void postError(final int code, final String info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliverError(code, info);
            }
        });
    }

    private void deliverError(int code, String info) {
        AMapLocation error = new AMapLocation("lbs");
        error.setErrorCode(code);
        error.setErrorInfo(info);
        AMapLocationListener l = listener;
        if (option.isOnceLocation()) stopLocation();
        if (l != null) l.onLocationChanged(error);
    }
}
