/*
 * Holds one row of the points order list: id, name, image, points and payment time as text, with
 * no checks or defaults.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * One points order in the list. pay_time is in seconds.
 */
public class PointsOrderList {

    private String id;
    private String name;
    private String img;
    private String points;
    /**
     * Seconds rather than milliseconds, so parse it as long and multiply by 1000 before
     * formatting.
     */
    private String pay_time;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
