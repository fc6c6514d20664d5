// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocation): a device location with
// the address parts that the app reads, and an error code (0 for a good fix). AMap's SDK is not
// served by any registry. The error codes are the stand-in's own.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No fix came in time, or no location provider could be asked. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    /** The app may not read the device location. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String adCode;
    private String address;
    private String city;
    private String cityCode;
    private String district;
    private String poiName;
    private String province;
    private String street;
    private String description;
    private String buildingId;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A copy of a device fix. */
    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }

    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String poiName) { this.poiName = poiName; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getBuildingId() { return buildingId; }
    public void setBuildingId(String buildingId) { this.buildingId = buildingId; }
}
