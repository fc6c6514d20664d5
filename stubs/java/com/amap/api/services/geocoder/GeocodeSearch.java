// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeSearch), which asks AMap's
// servers. Here a reverse geocode is computed from the place list (StubPlaces): the address parts
// come from the nearest place (none when it is more than 50 km away), the places within the
// query's radius become the result's POIs, nearest first. The answer is delivered asynchronously on
// the main thread to the listener set at that moment, with rCode 1000 (AMap's success code).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates in AMap's system (GCJ-02). */
    public static final String AMAP = "autonavi";
    /** Coordinates from a GPS (WGS-84). */
    public static final String GPS = "gps";

    /** Success code of AMap's search services. */
    static final int CODE_SUCCESS = 1000;
    /** Beyond this distance the nearest place says nothing about the address. */
    private static final double ADDRESS_RANGE_M = 50000d;
    /** Within this distance the nearest place is taken as the building at the point. */
    private static final double BUILDING_RANGE_M = 100d;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse geocodes the query's point; the result reaches the listener later on the main thread. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = new RegeocodeResult(query, regeocode(query));
                OnGeocodeSearchListener l = listener;
                if (l != null) {
                    l.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    static RegeocodeAddress regeocode(RegeocodeQuery query) {
        RegeocodeAddress address = new RegeocodeAddress();
        LatLonPoint point = query == null ? null : query.getPoint();
        if (point == null) return address;
        double lat = point.getLatitude();
        double lon = point.getLongitude();
        List<StubPlaces.Place> sorted = StubPlaces.byDistance(lat, lon);
        if (sorted.isEmpty()) return address;
        StubPlaces.Place nearest = sorted.get(0);
        double d = nearest.distanceTo(lat, lon);
        if (d <= ADDRESS_RANGE_M) {
            address.setProvince(nearest.province);
            address.setCity(nearest.city);
            address.setCityCode(nearest.cityCode);
            address.setDistrict(nearest.district);
            address.setAdCode(nearest.adCode);
            address.setTownship(nearest.businessArea);
            String format = nearest.province + nearest.city + nearest.district;
            if (d <= BUILDING_RANGE_M) {
                address.setBuilding(nearest.name);
                format += nearest.address;
            }
            address.setFormatAddress(format);
            List<BusinessArea> areas = new ArrayList<>();
            if (nearest.businessArea != null && !nearest.businessArea.isEmpty()) {
                areas.add(new BusinessArea(nearest.businessArea, nearest.point()));
            }
            address.setBusinessAreas(areas);
        }
        float radius = query.getRadius();
        List<PoiItem> pois = new ArrayList<>();
        for (StubPlaces.Place place : sorted) {
            if (place.distanceTo(lat, lon) <= radius) {
                pois.add(place.toPoiItem());
            }
        }
        address.setPois(pois);
        return address;
    }
}
