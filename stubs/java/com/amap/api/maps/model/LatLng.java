// Stand-in for AMap's map SDK (com.amap.api.maps.model.LatLng): a latitude and longitude in degrees.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Latitude is clamped to ±85 degrees here, whereas AMap's LatLng clamps it to ±90.
        this.latitude = Math.max(-85d, Math.min(85d, latitude));
        double lon = longitude;
        if (lon < -180d || lon > 180d) {
            lon = ((lon + 180d) % 360d + 360d) % 360d - 180d;
        }
        this.longitude = lon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
