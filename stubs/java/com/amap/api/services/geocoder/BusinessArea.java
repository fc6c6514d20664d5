// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.BusinessArea): a named business
// area near a reverse-geocoded point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class BusinessArea {
    private final String name;
    private final LatLonPoint centerPoint;

    public BusinessArea(String name, LatLonPoint centerPoint) {
        this.name = name;
        this.centerPoint = centerPoint;
    }

    public String getName() { return name; }
    public LatLonPoint getCenterPoint() { return centerPoint; }
}
