/*
 * Holds the sign-in page as one object: the rules URL, the usable amount, the day strip as DataDTO
 * entries and the recommendations as GoodsBean. Nothing is computed, and both lists are null, not
 * empty, when their keys are missing.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

/**
 * Sign-in page data: the days, the recommended goods, the rules URL and the usable amount.
 */
public class SignRedBean {

    private String rule_url;
    /**
     * Text amount shown as sent; any arithmetic needs a parse first.
     */
    private String usable_red;
    private List<DataDTO> data;
    private List<GoodsBean> recommend;

    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    public String getUsable_red() {
        return usable_red;
    }

    public void setUsable_red(String usable_red) {
        this.usable_red = usable_red;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public List<GoodsBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<GoodsBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * One day of the sign-in strip. status "0" and "4" are not signed, "1" to "3" signed.
     */
    public static class DataDTO {

        /**
         * Kept per day beside date. Nothing here ties it to the entry's position in the list.
         */
        private String signredId;
        private String date;
        /**
         * Test with equals or a switch on the String. A null, or a value outside "0" to "4",
         * matches neither documented group and needs its own branch.
         */
        private String status;
        /**
         * Text amount per day; totals across days must be parsed and summed by the caller.
         */
        private String money;

        public String getSignredId() {
            return signredId;
        }

        public void setSignredId(String signredId) {
            this.signredId = signredId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
