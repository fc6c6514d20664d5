package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.io.Serializable;

/**
 * One goods label of the home page. Serializable, because the label screen receives it as an Intent
 * extra.
 */
public class SupplierLabelGoodsBean implements Serializable {

    private String img;
    private String label_name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }
}
