/*
 * Converts between AMap's location type and its search place type: a PoiItem into an AMapLocation,
 * and an AMapLocation or a reverse-geocode result into a PoiItem. Each conversion copies the
 * codes, province, city, district and coordinates field by field. It returns null for null input
 * or when any step throws, printing the stack trace first, so callers must null-check the result.
 */
package com.zenbetor.shibangda.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

public class DataConversionUtils {
    /**
     *poiItem 转 aMapLocation
     * @param poiItem
     * @return
     */
    public static AMapLocation changeToAMapLocation(PoiItem poiItem){
        AMapLocation aMapLocation = null;
        if (poiItem != null) {
            try {
                aMapLocation = new AMapLocation("lbs");
                aMapLocation.setAdCode(poiItem.getAdCode());
                // Parts are joined with no separator, e.g. province "A", city "B", district "C"
                // and snippet "D" give "ABCD". A null part appears as the text "null" under Java
                // string concatenation.
                aMapLocation.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                aMapLocation.setCity(poiItem.getCityName());
                aMapLocation.setCityCode(poiItem.getCityCode());
                aMapLocation.setDistrict(poiItem.getAdName());
                // A PoiItem without a LatLonPoint throws here, and the catch turns the whole
                // result into null.
                aMapLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                aMapLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                aMapLocation.setPoiName(poiItem.getTitle());
                aMapLocation.setProvince(poiItem.getProvinceName());
                aMapLocation.setStreet(poiItem.getBusinessArea());
            }catch (Exception e){
                e.printStackTrace();
                // Discards the partly filled object so callers never get a half-converted
                // location.
                aMapLocation = null;
            }
        }
        return aMapLocation;
    }

    /**
     *AMapLocation 转 poiItem
     * @param aMapLocation
     *
     * @return
     */
    public static PoiItem changeToPoiItem(AMapLocation aMapLocation){
        PoiItem poiItem = null;
        if (aMapLocation != null) {
            try {
                // The title falls back from description to POI name to street, then to the fixed
                // "[位置]". For example, an empty description and POI name with street "X" give the
                // title "X".
                String poiName = aMapLocation.getDescription();
                if (TextUtils.isEmpty(poiName)) {
                    poiName = aMapLocation.getPoiName();
                }
                if (TextUtils.isEmpty(poiName)) {
                    poiName = aMapLocation.getStreet();
                }
                if (TextUtils.isEmpty(poiName)) {
                    poiName = "[位置]";
                }
                 // The building id becomes the item id, and the address becomes the snippet.
                 poiItem = new PoiItem(aMapLocation.getBuildingId(), new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), poiName, aMapLocation.getAddress());
                 poiItem.setAdCode(aMapLocation.getAdCode());
                 poiItem.setAdName(aMapLocation.getDistrict());
                 poiItem.setBusinessArea(aMapLocation.getStreet());
                 poiItem.setCityCode(aMapLocation.getCityCode());
                 poiItem.setCityName(aMapLocation.getCity());
                 poiItem.setProvinceName(aMapLocation.getProvince());
            }catch (Exception e){
                e.printStackTrace();
                poiItem = null;
            }

        }
        return poiItem;
    }

    /**
     *  RegeocodeResult 转 poiItem
     * @param result
     *
     * @return
     */
    public static PoiItem changeToPoiItem(RegeocodeResult result){
        // Returns null for null input or if any step throws. A result with no business areas gets
        // an empty business area.
        PoiItem poiItem = null;
        if (result != null) {
            try {
                // The title falls back from building to neighborhood to township, then to "[位置]".
                String poiName = result.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(poiName)) {
                    poiName = result.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(poiName)) {
                    poiName = result.getRegeocodeAddress().getTownship();
                }
                if (TextUtils.isEmpty(poiName)) {
                    poiName = "[位置]";
                }
                // The id is always the raw building value, even when the title came from a
                // fallback. The point is taken from the query that was reverse-geocoded, not from
                // the address.
                poiItem = new PoiItem(result.getRegeocodeAddress().getBuilding(), result.getRegeocodeQuery().getPoint(), poiName, result.getRegeocodeAddress().getFormatAddress());
                poiItem.setAdCode(result.getRegeocodeAddress().getAdCode() );
                poiItem.setAdName(result.getRegeocodeAddress().getDistrict());
                // Only the first business area is kept when several are returned.
                poiItem.setBusinessArea(result.getRegeocodeAddress().getBusinessAreas().isEmpty() ? "" : result.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                poiItem.setCityCode(result.getRegeocodeAddress().getCityCode() );
                poiItem.setCityName(result.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(result.getRegeocodeAddress().getProvince());
            }catch (Exception e){
                e.printStackTrace();
                poiItem = null;
            }
        }
        return poiItem;
    }
}
