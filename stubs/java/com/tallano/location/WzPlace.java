// Stand-in for the Tallano/Wayz device location SDK (com.tallano.location.WzPlace): a named place
// at or near a fix, taken from the place list (com.amap.api.services.core.StubPlaces).
package com.tallano.location;

public class WzPlace {
    private final String id;
    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;
    private final double distance;

    public WzPlace(String id, String name, String address, double latitude, double longitude, double distance) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    /** Metres from the fix. */
    public double getDistance() { return distance; }

    @Override
    public String toString() { return name; }
}
