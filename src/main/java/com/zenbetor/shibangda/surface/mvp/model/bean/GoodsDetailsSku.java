/*
 * Holds one product's header fields and its list of SKU rows, each row a set of strings with plain
 * accessors. Only the row's Num field has an initial value, "0"; every other field, at both
 * levels, is null until set. min_sale_num and img exist on the product and on each row as separate
 * fields, so a row's values can differ from the product's.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

/**
 * Product detail with its SKU rows.
 */
public class GoodsDetailsSku {

    /**
     * Product-level minimum sale count, kept as a string, so a caller must parse it before
     * comparing quantities.
     */
    private String min_sale_num;
    private String shop_id;
    private String name;
    private String price;
    private String img;
    /**
     * Null until set, so callers iterating it must check for null.
     */
    private List<SkuDataDTO> sku_data;
    private String property;
    private String show_attr;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getShow_attr() {
        return show_attr;
    }

    public void setShow_attr(String show_attr) {
        this.show_attr = show_attr;
    }

    public String getMin_sale_num() {
        return min_sale_num;
    }

    public void setMin_sale_num(String min_sale_num) {
        this.min_sale_num = min_sale_num;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SkuDataDTO> getSku_data() {
        return sku_data;
    }

    public void setSku_data(List<SkuDataDTO> sku_data) {
        this.sku_data = sku_data;
    }

    public static class SkuDataDTO {

        private String id;
        /**
         * Typed Object, so it can hold any value; a caller must check its runtime type before
         * casting, or the cast throws ClassCastException.
         */
        private Object code;
        private String good_id;
        private String img;
        private String min_sale_num;
        /**
         * price and r_price are independent strings, and neither is derived from the other here.
         */
        private String price;
        private String r_price;
        private String sp_str;
        private String spid_str;

        /**
         * Starts at "0", so a new row returns "0" rather than null from getNum. After
         * setNum(null), getNum returns null. The capital N still yields the accessor pair getNum
         * and setNum.
         */
        private String Num="0";
        /**
         * sku_num is separate from Num; setting one leaves the other unchanged.
         */
        private String sku_num;
        private String property_value;

        public String getNum() {
            return Num;
        }

        public void setNum(String num) {
            Num = num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public String getGood_id() {
            return good_id;
        }

        public void setGood_id(String good_id) {
            this.good_id = good_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMin_sale_num() {
            return min_sale_num;
        }

        public void setMin_sale_num(String min_sale_num) {
            this.min_sale_num = min_sale_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getR_price() {
            return r_price;
        }

        public void setR_price(String r_price) {
            this.r_price = r_price;
        }

        public String getSp_str() {
            return sp_str;
        }

        public void setSp_str(String sp_str) {
            this.sp_str = sp_str;
        }

        public String getSpid_str() {
            return spid_str;
        }

        public void setSpid_str(String spid_str) {
            this.spid_str = spid_str;
        }

        public String getSku_num() {
            return sku_num;
        }

        public void setSku_num(String sku_num) {
            this.sku_num = sku_num;
        }

        public String getProperty_value() {
            return property_value;
        }

        public void setProperty_value(String property_value) {
            this.property_value = property_value;
        }
    }
}
