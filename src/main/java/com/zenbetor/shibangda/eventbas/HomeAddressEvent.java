/*
 * Holds a city code and a city name, both set once in the constructor. post() sends them together
 * on the default EventBus to the subscribers registered at that moment.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页选择城市后由地图页发出：城市编码和城市名。
 */
public class HomeAddressEvent {

    private final String cityCode;
    private final String city;

    public HomeAddressEvent(String cityCode, String city) {
        this.cityCode = cityCode;
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
