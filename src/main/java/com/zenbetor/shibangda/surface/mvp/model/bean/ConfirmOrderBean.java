/*
 * Holds the totals of an order confirmation at the top level and, below them, one entry per
 * order_data element, each with its own prices, payment types, goods lines and coupon data. The
 * tree nests four levels: this class, OrderDataDTO, GoodlistDTO and GoodsAttrDTO, with
 * PaymentTypeDTO beside GoodlistDTO. Every accessor stores or returns its field unchanged, so
 * amounts stay strings and no total is recomputed from the lines. The coupon data of each entry
 * reuses ChooseCouponBean, so the empty-id handling of its entries carries over here.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

public class ConfirmOrderBean {

    /**
     * The totals at this level are independent strings, and nothing here keeps sum_price or cost
     * equal to the sum over order_data, so a caller that edits one line must update these too.
     */
    private String sum_nums;
    private String cost;
    private String sum_price;
    private String send_price;
    private String reduction_price;
    /**
     * Kept beside send_price as a separate string; setting one leaves the other as it was.
     */
    private String send_price_str;
    private String signred_price;
    /**
     * Null until set. Each element carries its own send_price, cost and reduction_price alongside
     * the top-level ones.
     */
    private List<OrderDataDTO> order_data;

    public String getSum_nums() {
        return sum_nums;
    }

    public void setSum_nums(String sum_nums) {
        this.sum_nums = sum_nums;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getSum_price() {
        return sum_price;
    }

    public void setSum_price(String sum_price) {
        this.sum_price = sum_price;
    }

    public String getSend_price() {
        return send_price;
    }

    public void setSend_price(String send_price) {
        this.send_price = send_price;
    }

    public String getReduction_price() {
        return reduction_price;
    }

    public void setReduction_price(String reduction_price) {
        this.reduction_price = reduction_price;
    }

    public String getSignred_price() {
        return signred_price;
    }

    public void setSignred_price(String signred_price) {
        this.signred_price = signred_price;
    }

    public List<OrderDataDTO> getOrder_data() {
        return order_data;
    }

    public void setOrder_data(List<OrderDataDTO> order_data) {
        this.order_data = order_data;
    }

    public String getSend_price_str() {
        return send_price_str;
    }

    public void setSend_price_str(String send_price_str) {
        this.send_price_str = send_price_str;
    }

    /**
     * Per-entry data whose price fields reuse the top-level names (cost, send_price,
     * reduction_price) but are separate fields, so the two levels can disagree.
     */
    public static class OrderDataDTO {

        private String id;
        private String name;
        private String send_str;
        private String logo;
        private String send_price;
        /**
         * price, rmb_price and goods_price are three separate strings with no conversion between
         * them here, so none can be derived from another in this class.
         */
        private String price;
        private String rmb_price;
        private String goods_price;
        private String cost;
        /**
         * Null until set; each PaymentTypeDTO holds id, name and is_pre as strings.
         */
        private List<PaymentTypeDTO> payment_type;
        private String nums;
        private String reduction_price;
        private List<GoodlistDTO> goodlist;
        /**
         * Typed as ChooseCouponBean, so its available list and available_num come with the same
         * null rules as there; available_num is a boxed Integer that may be null.
         */
        private ChooseCouponBean coupon_data;

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getRmb_price() {
            return rmb_price;
        }

        public void setRmb_price(String rmb_price) {
            this.rmb_price = rmb_price;
        }

        public String getSend_price() {
            return send_price;
        }

        public void setSend_price(String send_price) {
            this.send_price = send_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReduction_price() {
            return reduction_price;
        }

        public void setReduction_price(String reduction_price) {
            this.reduction_price = reduction_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PaymentTypeDTO> getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(List<PaymentTypeDTO> payment_type) {
            this.payment_type = payment_type;
        }

        public String getSend_str() {
            return send_str;
        }

        public void setSend_str(String send_str) {
            this.send_str = send_str;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public List<GoodlistDTO> getGoodlist() {
            return goodlist;
        }

        public void setGoodlist(List<GoodlistDTO> goodlist) {
            this.goodlist = goodlist;
        }

        public ChooseCouponBean getCoupon_data() {
            return coupon_data;
        }

        public void setCoupon_data(ChooseCouponBean coupon_data) {
            this.coupon_data = coupon_data;
        }

        /**
         * Three string fields with plain accessors; is_pre is text, not a boolean, so callers
         * compare its value as a string.
         */
        public static class PaymentTypeDTO  {

            private String id;
            private String name;
            private String is_pre;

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

            public String getIs_pre() {
                return is_pre;
            }

            public void setIs_pre(String is_pre) {
                this.is_pre = is_pre;
            }
        }

        /**
         * Holds one goods line of an entry. It resembles GoodListBean but is a separate nested
         * class with no sup_oid field, so values must be copied field by field between the two.
         */
        public static class GoodlistDTO {

            private String id;
            private String name;
            private String img;
            private String unit;
            private List<GoodsAttrDTO> goodsAttr;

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

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public List<GoodsAttrDTO> getGoodsAttr() {
                return goodsAttr;
            }

            public void setGoodsAttr(List<GoodsAttrDTO> goodsAttr) {
                this.goodsAttr = goodsAttr;
            }

            /**
             * Shares its simple name with GoodListBean.GoodsAttrDTO but is a separate class: it
             * has an id the other lacks and lacks sku_key, spid_str, sp_str_name, points and
             * count_points, so code written against the other's accessors will not compile with
             * this one.
             */
            public static class GoodsAttrDTO {

                private String nums;
                private String sp_str;
                private String id;
                private String key_name;
                /**
                 * count_price is stored as given and not derived from nums and price here. For
                 * example, nums "2" and price "5.00" leave count_price as whatever was set, which
                 * may be null.
                 */
                private String count_price;
                private String price;

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }

                public String getSp_str() {
                    return sp_str;
                }

                public void setSp_str(String sp_str) {
                    this.sp_str = sp_str;
                }

                public String getKey_name() {
                    return key_name;
                }

                public void setKey_name(String key_name) {
                    this.key_name = key_name;
                }

                public String getCount_price() {
                    return count_price;
                }

                public void setCount_price(String count_price) {
                    this.count_price = count_price;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

    }
}
