// Stand-in for the Tallano/Wayz device location SDK (com.tallano.location.WzLocationClient), which
// locates with the vendor's servers and no registry serves. Here the fix comes from Android's
// LocationManager (Robolectric's ShadowLocationManager sets it in tests): startLocation delivers
// the newest last known fix of the GPS and network providers (network only in fast mode) at once,
// and listens for updates; with once-locate it stops after the first fix. The address, the place
// at the fix (within 100 m) and the nearby places (within 2 km) come from the place list
// (com.amap.api.services.core.StubPlaces). No fix within the option's time-out, or a missing
// permission, gives onLocationError. Everything reaches the listener on the main thread.
package com.tallano.location;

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

public class WzLocationClient {
    private static final double ADDRESS_RANGE_M = 50000d;
    private static final double PLACE_RANGE_M = 100d;
    private static final double NEARBY_RANGE_M = 2000d;

    private final Context context;
    private final WzLocationClientOption option;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WzLocationListener listener;
    private boolean started;
    private boolean gotFix;
    private LocationManager manager;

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
                deliverError(new WzException(WzException.ERROR_NO_LOCATION, "定位超时，未获得位置"));
            }
        }
    };

    public WzLocationClient(Context context, WzLocationClientOption option) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.option = option != null ? option : new WzLocationClientOption();
    }

    public void setLocationListener(WzLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts locating; the context is the one asking (its permissions count). */
    public void startLocation(Context caller) {
        if (started) return;
        started = true;
        gotFix = false;
        Context c = caller != null ? caller : context;
        manager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (manager != null) {
            List<String> all = manager.getAllProviders();
            if (!option.isFastLocation() && all.contains(LocationManager.GPS_PROVIDER)) providers.add(LocationManager.GPS_PROVIDER);
            if (all.contains(LocationManager.NETWORK_PROVIDER)) providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (providers.isEmpty()) {
            postError(new WzException(WzException.ERROR_NO_LOCATION, "没有可用的定位来源"));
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
                if (option.isOnceLocate()) return;
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
            handler.postDelayed(timeout, Math.max(1000, option.getTimeout()));
        } catch (SecurityException e) {
            postError(new WzException(WzException.ERROR_NO_PERMISSION, "缺少定位权限"));
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        if (manager != null) {
            try {
                manager.removeUpdates(updates);
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void deliverFix(Location location) {
        gotFix = true;
        handler.removeCallbacks(timeout);
        if (option.isOnceLocate()) stopLocation();
        WzLocation fix = new WzLocation(location);
        float accuracy = location.hasAccuracy() ? location.getAccuracy() : 100f;
        fix.setConfidence(Math.max(0f, Math.min(1f, 1f - accuracy / 1000f)));
        describe(fix);
        if (listener != null) listener.onLocationReceived(fix);
    }

    private void describe(WzLocation fix) {
        double lat = fix.getLatitude();
        double lon = fix.getLongitude();
        List<StubPlaces.Place> sorted = StubPlaces.byDistance(lat, lon);
        List<WzPlace> nearby = new ArrayList<>();
        for (StubPlaces.Place p : sorted) {
            double d = p.distanceTo(lat, lon);
            if (d > NEARBY_RANGE_M) break;
            nearby.add(new WzPlace(p.id, p.name, p.province + p.city + p.district + p.address, p.lat, p.lon, d));
        }
        fix.setNearbyPlaces(nearby);
        if (!nearby.isEmpty() && nearby.get(0).getDistance() <= PLACE_RANGE_M) {
            fix.setPlace(nearby.get(0));
        }
        if (!sorted.isEmpty()) {
            StubPlaces.Place p = sorted.get(0);
            double d = p.distanceTo(lat, lon);
            if (d <= PLACE_RANGE_M) {
                fix.setAddress(p.province + p.city + p.district + p.address);
            } else if (d <= ADDRESS_RANGE_M) {
                fix.setAddress(p.province + p.city + p.district);
            }
        }
    }

    private void postError(final WzException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliverError(e);
            }
        });
    }

    private void deliverError(WzException e) {
        WzLocationListener l = listener;
        if (option.isOnceLocate()) stopLocation();
        if (l != null) l.onLocationError(e);
    }
}
