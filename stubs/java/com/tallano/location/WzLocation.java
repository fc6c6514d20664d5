// Stand-in for the Tallano/Wayz device location SDK (com.tallano.location.WzLocation): a device fix
// with an address, a confidence, the place at the fix and the places nearby.
package com.tallano.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class WzLocation extends Location {
    private String address;
    private float confidence;
    private WzPlace place;
    private List<WzPlace> nearbyPlaces = new ArrayList<>();

    public WzLocation(Location location) {
        super(location);
    }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    /** 0..1: how sure the fix is, from its accuracy. */
    public float getConfidence() { return confidence; }
    public void setConfidence(float confidence) { this.confidence = confidence; }
    /** The place at the fix, or null. */
    public WzPlace getPlace() { return place; }
    public void setPlace(WzPlace place) { this.place = place; }
    /** Places near the fix, nearest first. */
    public List<WzPlace> getNearbyPlaces() { return nearbyPlaces; }
    public void setNearbyPlaces(List<WzPlace> nearbyPlaces) { this.nearbyPlaces = nearbyPlaces; }
}
