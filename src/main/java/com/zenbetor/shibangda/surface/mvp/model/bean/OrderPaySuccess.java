/*
 * Holds the two lists of the payment result page: banners, and recommended goods as GoodsBean.
 * Either list is null when its key is absent, so callers must check before iterating.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

/**
 * Payment result page: banners and recommended goods.
 */
public class OrderPaySuccess {

    private List<BannerDTO> banner;
    private List<GoodsBean> goods;

    public List<BannerDTO> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerDTO> banner) {
        this.banner = banner;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * A banner. link_type "1" web page, "2" shop, "3" goods, "5" invitation; params is the URL or
     * id.
     */
    public static class BannerDTO {

        private String img;
        private String link_type;
        /**
         * One text field serves every link type, so read link_type first to know whether params is
         * a URL or an id. Unlisted link types are stored as given.
         */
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
}
