package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * The order created by a submit: its id, its order number text and the price to pay.
 */
public class ConfirmOrderSubmitBean {

    private String id;
    private String idstr;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdstr() {
        return idstr;
    }

    public void setIdstr(String idstr) {
        this.idstr = idstr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
