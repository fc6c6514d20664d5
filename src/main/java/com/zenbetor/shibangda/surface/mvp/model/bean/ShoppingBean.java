/*
 * Models the cart as shops holding goods, and goods holding specs, with server fields beside two
 * selection lists the cart screen fills itself. GoodListID on the shop and GoodsAttrId on each
 * goods start as empty ArrayLists. Their getters return those same list objects, so adding to or
 * removing from a returned list changes the bean directly. The setters replace the reference
 * outright, and passing null there brings back the null case the empty start avoids. Prices and
 * quantities in the specs stay text for the caller to parse.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One shop in the cart with its goods.
 */
public class ShoppingBean {

    private String id;
    private String name;
    /**
     * Null when absent; unlike the selection lists it has no default.
     */
    private List<GoodlistDTO> goodlist;
    /**
     * Ids of the selected goods of this shop. Kept by the cart screen, not sent by the server; it
     * starts empty so the selection checks never meet null.
     */
    private List<String> GoodListID = new ArrayList<>();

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

    public List<GoodlistDTO> getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(List<GoodlistDTO> goodlist) {
        this.goodlist = goodlist;
    }

    /**
     * Returns the live list, not a copy, so the cart's selection changes persist in this bean.
     */
    public List<String> getGoodListID() {
        return GoodListID;
    }

    /**
     * Stores the given reference as is; null here makes later getGoodListID().contains(...) calls
     * throw NullPointerException.
     */
    public void setGoodListID(List<String> goodListID) {
        GoodListID = goodListID;
    }

    /**
     * One goods item of a shop in the cart.
     */
    public static class GoodlistDTO {

        private String id;
        private String name;
        private String img;
        private String is_delete;
        private String status;
        /**
         * Text, so enforcing a minimum quantity requires parsing it, for example "2" to 2, before
         * comparing with nums.
         */
        private String min_sale_num;
        private List<GoodsAttrDTO> goodsAttr;
        /**
         * Ids of the selected specs of this goods. Kept by the cart screen; it starts empty.
         */
        private List<String> GoodsAttrId = new ArrayList<>();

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

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMin_sale_num() {
            return min_sale_num;
        }

        public void setMin_sale_num(String min_sale_num) {
            this.min_sale_num = min_sale_num;
        }

        public List<GoodsAttrDTO> getGoodsAttr() {
            return goodsAttr;
        }

        public void setGoodsAttr(List<GoodsAttrDTO> goodsAttr) {
            this.goodsAttr = goodsAttr;
        }

        /**
         * Also the live list; edits through it change this goods' selected specs.
         */
        public List<String> getGoodsAttrId() {
            return GoodsAttrId;
        }

        /**
         * Replaces the reference; null undoes the empty initial list.
         */
        public void setGoodsAttrId(List<String> goodsAttrId) {
            GoodsAttrId = goodsAttrId;
        }

        /**
         * One spec in the cart. nums and sku_num are numeric text.
         */
        public static class GoodsAttrDTO {

            private String id;
            private String key_name;
            /**
             * A line total needs both values parsed: price "2.50" and nums "3" give 7.50.
             */
            private String price;
            /**
             * Compare quantities only after parsing; as strings "10" sorts before "9", so a text
             * check against sku_num would give wrong results.
             */
            private String nums;
            private String sku_num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKey_name() {
                return key_name;
            }

            public void setKey_name(String key_name) {
                this.key_name = key_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public String getSku_num() {
                return sku_num;
            }

            public void setSku_num(String sku_num) {
                this.sku_num = sku_num;
            }
        }
    }
}
