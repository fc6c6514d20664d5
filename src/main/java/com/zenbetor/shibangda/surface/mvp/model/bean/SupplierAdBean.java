package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * The supplier ad shown on the home page. link_type "1" web page, "2" shop, "3" goods; params is
 * the URL or id. An empty img means no ad.
 */
public class SupplierAdBean {

    private String img;
    private String link_type;
    private String params;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
