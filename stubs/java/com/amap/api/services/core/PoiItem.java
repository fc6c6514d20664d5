// Stand-in for AMap's search SDK (com.amap.api.services.core.PoiItem): one place with its address
// parts. Parcelable, so a picked place can travel in an Intent extra.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds fewer details than AMap's PoiItem, which also has such things as a phone number, a type
 * description and a distance; none of those exist here or travel through the parcel.
 */
public class PoiItem implements Parcelable {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String adCode;
    private String adName;
    private String businessArea;
    private String cityCode;
    private String cityName;
    private String provinceName;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getAdName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }
    public String getBusinessArea() { return businessArea; }
    public void setBusinessArea(String businessArea) { this.businessArea = businessArea; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }

    @Override
    public String toString() { return title; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeInt(latLonPoint != null ? 1 : 0);
        if (latLonPoint != null) {
            dest.writeDouble(latLonPoint.getLatitude());
            dest.writeDouble(latLonPoint.getLongitude());
        }
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(adCode);
        dest.writeString(adName);
        dest.writeString(businessArea);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(provinceName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String id = in.readString();
            LatLonPoint point = in.readInt() == 1 ? new LatLonPoint(in.readDouble(), in.readDouble()) : null;
            PoiItem item = new PoiItem(id, point, in.readString(), in.readString());
            item.adCode = in.readString();
            item.adName = in.readString();
            item.businessArea = in.readString();
            item.cityCode = in.readString();
            item.cityName = in.readString();
            item.provinceName = in.readString();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) { return new PoiItem[size]; }
    };
}
