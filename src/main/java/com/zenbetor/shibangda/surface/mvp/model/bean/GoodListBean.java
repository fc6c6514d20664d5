/*
 * Describes one goods line with an id, name, unit, image, sup_oid and a list of attribute rows,
 * all held as strings with plain accessors. Its nested GoodsAttrDTO differs from the same-named
 * class inside ConfirmOrderBean's goods lines: it adds sku_key, spid_str, sp_str_name, points and
 * count_points but has no id, so the two are not interchangeable.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

public class GoodListBean {

    private String sup_oid;
    private String name;
    private String unit;
    private String img;
    private String id;
    /**
     * Null until set. Each row holds its own nums, price and count_price, and nothing here sums
     * the rows into a line total.
     */
    private List<GoodsAttrDTO> goodsAttr;

    public String getSup_oid() {
        return sup_oid;
    }

    public void setSup_oid(String sup_oid) {
        this.sup_oid = sup_oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<GoodsAttrDTO> getGoodsAttr() {
        return goodsAttr;
    }

    public void setGoodsAttr(List<GoodsAttrDTO> goodsAttr) {
        this.goodsAttr = goodsAttr;
    }

    public static class GoodsAttrDTO {

        private String nums;
        private String price;
        /**
         * sku_key is a plain string with no format check here.
         */
        private String sku_key;
        private String key_name;
        private String spid_str;
        /**
         * sp_str, spid_str and sp_str_name are three independent strings; setting one does not
         * update the others.
         */
        private String sp_str;
        private String sp_str_name;
        /**
         * count_price and count_points are stored as given and not computed from nums with price
         * or points. For example, nums "3" with price "2.00" leaves count_price unchanged, or null
         * if it was never set.
         */
        private String count_price;
        private String points;
        private String count_points;

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSku_key() {
            return sku_key;
        }

        public void setSku_key(String sku_key) {
            this.sku_key = sku_key;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public String getSpid_str() {
            return spid_str;
        }

        public void setSpid_str(String spid_str) {
            this.spid_str = spid_str;
        }

        public String getSp_str() {
            return sp_str;
        }

        public void setSp_str(String sp_str) {
            this.sp_str = sp_str;
        }

        public String getCount_price() {
            return count_price;
        }

        public void setCount_price(String count_price) {
            this.count_price = count_price;
        }

        public String getSp_str_name() {
            return sp_str_name;
        }

        public void setSp_str_name(String sp_str_name) {
            this.sp_str_name = sp_str_name;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getCount_points() {
            return count_points;
        }

        public void setCount_points(String count_points) {
            this.count_points = count_points;
        }
    }
}
