/*
 * Holds the user's own data as eight text fields with plain getters and setters and no checks;
 * fields that are never set stay null. All the fields are Strings, so Java serialization needs
 * nothing more.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.io.Serializable;

/**
 * The user's own data. Serializable, because the profile and settings screens receive it as an
 * Intent extra. Counts are text and are shown as they come.
 */
public class MyInfoBean implements Serializable {

    private String name;
    /**
     * name and nickname are separate fields; nothing here falls back from one to the other.
     */
    private String nickname;
    private String logo;
    private String mobi;
    private String openid;
    /**
     * points, coupon_nums and record_nums are counts kept as text. A missing one is null rather
     * than "0", and nothing here parses them.
     */
    private String points;
    private String coupon_nums;
    private String record_nums;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMobi() {
        return mobi;
    }

    public void setMobi(String mobi) {
        this.mobi = mobi;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getCoupon_nums() {
        return coupon_nums;
    }

    public void setCoupon_nums(String coupon_nums) {
        this.coupon_nums = coupon_nums;
    }

    public String getRecord_nums() {
        return record_nums;
    }

    public void setRecord_nums(String record_nums) {
        this.record_nums = record_nums;
    }
}
