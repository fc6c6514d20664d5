/*
 * Holds one delivery address as plain text fields with getters and setters, and no checks; any
 * field that is never set stays null. Every field is a String, so Java serialization of the object
 * needs nothing more.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.io.Serializable;

/**
 * One delivery address. Serializable, because the edit screen receives it as an Intent extra.
 * is_default is text: "1" marks the default address.
 */
public class AddressListBean implements Serializable {

    private String id;
    private String name;
    private String mobi;
    /**
     * citycode and city are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private String citycode;
    private String address;
    private String detailed_address;
    private String city;
    private String is_default;
    /**
     * Longitude and latitude are kept as text. Nothing here checks that they parse as numbers or
     * that both are present.
     */
    private String lon;
    private String lat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobi() {
        return mobi;
    }

    public void setMobi(String mobi) {
        this.mobi = mobi;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
