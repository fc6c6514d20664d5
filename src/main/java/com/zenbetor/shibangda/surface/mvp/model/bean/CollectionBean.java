/*
 * Carries one collected row as six text fields with getters and setters. The same type serves both
 * goods rows and shop rows, so the fields of the other kind may stay null on any row.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * One collected item. Goods rows show name and img; shop rows show name, logo, address and count.
 */
public class CollectionBean {

    private String id;
    private String name;
    private String img;
    private String logo;
    private String address;
    /**
     * count is text and is not parsed here, so a missing value stays null rather than 0.
     */
    private String count;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
