package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One goods label of the home page. Serializable, because the label screen receives it as an Intent
 * extra.
 */
public class SupplierLabelGoodsBean implements Serializable {

    private String img;
    private String label_name;
    private List<GoodsBean> goods;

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

    /**
     * The goods under this label, as new_supplier_label_goods lists them.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }
}
