/*
 * Holds one tracking entry: a step name, its text and the time. The time is kept in a String, so
 * callers parse it to long and scale by 1000 for millisecond APIs.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * One tracking entry of an order. add_time is in seconds.
 */
public class TrackOrderBean {

    private String step_name;
    private String info;
    private String add_time;

    public String getStep_name() {
        return step_name;
    }

    public void setStep_name(String step_name) {
        this.step_name = step_name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
