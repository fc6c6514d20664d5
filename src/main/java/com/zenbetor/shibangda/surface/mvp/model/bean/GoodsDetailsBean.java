/*
 * Models the answer for one goods details page as a tree of plain holders. The top object points
 * to the goods, a list of coupons, a list of promotions and the selling shop, and the shop in turn
 * lists some of its goods. Every class only stores and returns values, with no checks and no
 * copying, so a list a getter hands out is the same list the bean holds. Fields missing from the
 * data stay null, except the int is_draw, which stays 0. None of these classes is Serializable.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

/**
 * Details of one goods item: the goods, its coupons and promotions, and its shop.
 */
public class GoodsDetailsBean {

    /**
     * Null until set, like every object field here, so code reading nested values has to check it
     * first.
     */
    private GoodsInfoDTO goodsInfo;
    /**
     * coupon and active are null if never set, which is not the same as an empty list; a loop over
     * either one without a check fails on null.
     */
    private List<CouponDTO> coupon;
    private List<ActiveDTO> active;
    private ShopInfoDTO shop_info;

    public GoodsInfoDTO getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoDTO goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<CouponDTO> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponDTO> coupon) {
        this.coupon = coupon;
    }

    public List<ActiveDTO> getActive() {
        return active;
    }

    public void setActive(List<ActiveDTO> active) {
        this.active = active;
    }

    public ShopInfoDTO getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoDTO shop_info) {
        this.shop_info = shop_info;
    }

    /**
     * The goods itself. content is the URL of the description page; is_record "0" means not
     * collected.
     */
    public static class GoodsInfoDTO {

        private String id;
        private String name;
        private String subhead;
        /**
         * price and r_price are text stored as sent; nothing here parses or compares them.
         */
        private String price;
        private String r_price;
        private String info;
        private String integral_info;
        private String introductions;
        private String content;
        /**
         * Held as text, so a check against "0" is a string comparison, and a null value matches no
         * flag at all.
         */
        private String is_record;
        /**
         * getImg_arr returns this same list, so a caller that changes it changes the bean.
         */
        private List<String> img_arr;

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

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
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

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getIntegral_info() {
            return integral_info;
        }

        public void setIntegral_info(String integral_info) {
            this.integral_info = integral_info;
        }

        public String getIntroductions() {
            return introductions;
        }

        public void setIntroductions(String introductions) {
            this.introductions = introductions;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIs_record() {
            return is_record;
        }

        public void setIs_record(String is_record) {
            this.is_record = is_record;
        }

        public List<String> getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(List<String> img_arr) {
            this.img_arr = img_arr;
        }
    }

    /**
     * A coupon of the goods' shop.
     */
    public static class CouponDTO {

        private String coupon_id;
        private String coupon_name;
        /**
         * money and the two use times are text and are not parsed here; any arithmetic or date
         * handling is left to the caller.
         */
        private String money;
        private String use_begin_time;
        private String use_end_time;
        /**
         * 0 means the coupon can still be claimed, 1 means it has been claimed.
         */
        private int is_draw;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getUse_begin_time() {
            return use_begin_time;
        }

        public void setUse_begin_time(String use_begin_time) {
            this.use_begin_time = use_begin_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }

        public void setUse_end_time(String use_end_time) {
            this.use_end_time = use_end_time;
        }

        /**
         * Being an int, is_draw reads 0 when the data leaves it out, and by the rule above 0 means
         * the coupon can still be claimed.
         */
        public int getIs_draw() {
            return is_draw;
        }

        /**
         * Any int is accepted; only 0 and 1 carry the meaning given above.
         */
        public void setIs_draw(int is_draw) {
            this.is_draw = is_draw;
        }
    }

    /**
     * A promotion of the goods.
     */
    public static class ActiveDTO {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The shop selling the goods, with its delivery fee rule. send_price_type "0" means a flat fee
     * (send_price) waived from start_price on.
     */
    public static class ShopInfoDTO {

        private String id;
        private String name;
        private String logo;
        /**
         * A count kept as text; nothing converts it here.
         */
        private String sale_goods_nums;
        /**
         * All three are text. By the rule above, with send_price_type "0", send_price "5" and
         * start_price "30", an order of 30 pays no delivery fee and an order of 29 pays 5. Any
         * such comparison needs both values parsed as numbers first.
         */
        private String send_price_type;
        private String send_price;
        private String start_price;
        private String send_info;
        /**
         * Typed Object, so any JSON value is accepted; the page shows its toString().
         */
        private Object send_rule;
        /**
         * The shop's goods, each holding only an image; null if never set.
         */
        private List<GoodsDTO> goods;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSale_goods_nums() {
            return sale_goods_nums;
        }

        public void setSale_goods_nums(String sale_goods_nums) {
            this.sale_goods_nums = sale_goods_nums;
        }

        public String getSend_price_type() {
            return send_price_type;
        }

        public void setSend_price_type(String send_price_type) {
            this.send_price_type = send_price_type;
        }

        public String getSend_price() {
            return send_price;
        }

        public void setSend_price(String send_price) {
            this.send_price = send_price;
        }

        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getSend_info() {
            return send_info;
        }

        public void setSend_info(String send_info) {
            this.send_info = send_info;
        }

        /**
         * Returns whatever object was set. Its toString() depends on that object's runtime type,
         * so a JSON object and a JSON string print differently.
         */
        public Object getSend_rule() {
            return send_rule;
        }

        public void setSend_rule(Object send_rule) {
            this.send_rule = send_rule;
        }

        public List<GoodsDTO> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsDTO> goods) {
            this.goods = goods;
        }

        /**
         * A goods item of the shop; only its image is shown.
         */
        public static class GoodsDTO {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
