// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address
// found for a reverse-geocoded point, with the places around it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private String formatAddress;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;
    private String township;
    private String neighborhood;
    private String building;
    private List<BusinessArea> businessAreas = new ArrayList<>();
    private List<PoiItem> pois = new ArrayList<>();

    public String getFormatAddress() { return formatAddress; }
    public void setFormatAddress(String formatAddress) { this.formatAddress = formatAddress; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getTownship() { return township; }
    public void setTownship(String township) { this.township = township; }
    public String getNeighborhood() { return neighborhood; }
    public void setNeighborhood(String neighborhood) { this.neighborhood = neighborhood; }
    public String getBuilding() { return building; }
    public void setBuilding(String building) { this.building = building; }
    public List<BusinessArea> getBusinessAreas() { return businessAreas; }
    public void setBusinessAreas(List<BusinessArea> businessAreas) { this.businessAreas = businessAreas; }
    public List<PoiItem> getPois() { return pois; }
    public void setPois(List<PoiItem> pois) { this.pois = pois; }
}
