/*
 * Bundles one picked map point as six strings, fixed at construction. post() sends them together
 * on the default EventBus. Coordinates and city code stay text, and nothing here parses or checks
 * them.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图选点后发出，添加地址页收到后填入地址、详细地址、经纬度和城市。
 */
public class MapAddressEvent {

    private final String address;
    private final String details;
    /**
     * Longitude comes before latitude in the constructor's arguments, so callers must pass them in
     * that order.
     */
    private final String lon;
    private final String lat;
    private final String citycode;
    private final String city;

    public MapAddressEvent(String address, String details, String lon, String lat, String citycode, String city) {
        this.address = address;
        this.details = details;
        this.lon = lon;
        this.lat = lat;
        this.citycode = citycode;
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public String getDetails() {
        return details;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getCity() {
        return city;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
