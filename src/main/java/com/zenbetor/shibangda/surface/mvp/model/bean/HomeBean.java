/*
 * Models the first screen of the home page as a tree. The top object holds a list of banners, a
 * list of headlines and three featured sections, and each section holds goods of the nested
 * GoodsBean type. Every class only stores and returns values, so lists come back as the same
 * references the bean holds. Each nested class implements Serializable as well, which Java needs
 * for the whole tree to serialize; a nested value of a type that is not serializable would make
 * writing it throw NotSerializableException.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * First screen of the home page: banners, headlines and the featured goods. Serializable, because
 * the headlines screen receives it as an Intent extra.
 */
public class HomeBean implements Serializable {

    /**
     * Null until set. For a caller that loops over banners or news, null and an empty list are
     * different states.
     */
    private List<BannerDTO> banner;
    private List<NewsDTO> news;
    private ShopIndex1DTO shop_index1;
    private ShopIndex2DTO shop_index2;
    private ShopIndex3DTO shop_index3;

    public List<BannerDTO> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerDTO> banner) {
        this.banner = banner;
    }

    public List<NewsDTO> getNews() {
        return news;
    }

    public void setNews(List<NewsDTO> news) {
        this.news = news;
    }

    public ShopIndex1DTO getShop_index1() {
        return shop_index1;
    }

    public void setShop_index1(ShopIndex1DTO shop_index1) {
        this.shop_index1 = shop_index1;
    }

    public ShopIndex2DTO getShop_index2() {
        return shop_index2;
    }

    public void setShop_index2(ShopIndex2DTO shop_index2) {
        this.shop_index2 = shop_index2;
    }

    public ShopIndex3DTO getShop_index3() {
        return shop_index3;
    }

    public void setShop_index3(ShopIndex3DTO shop_index3) {
        this.shop_index3 = shop_index3;
    }

    /**
     * A banner. linkType "1" to "5" selects web page, shop, goods, category or invitation; params
     * is the URL or id it opens.
     */
    public static class BannerDTO implements Serializable {

        private String img;
        private String linkType;
        /**
         * Both fields are text. By the mapping above, linkType "3" opens goods and params then
         * holds a goods id, while "1" means params holds a URL; null or any value outside "1" to
         * "5" selects none of the listed targets.
         */
        private String params;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }
    }

    /**
     * A headline with its tag.
     */
    public static class NewsDTO implements Serializable {

        /**
         * Title and tag are both text with no limits; a tag that is never set stays null.
         */
        private String title;
        private String tag;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * The second banner: a list of goods.
     */
    public static class ShopIndex1DTO implements Serializable {

        /**
         * GoodsBean here means the nested HomeBean.GoodsBean below, which has only id, img and
         * shop_id. It is not the package's GoodsBean with name and prices.
         */
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }
    }

    /**
     * The recommended goods.
     */
    public static class ShopIndex2DTO implements Serializable {

        /**
         * A single goods item rather than a list, unlike ShopIndex1DTO.
         */
        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }
    }

    /**
     * The goods whose shop is featured as popular.
     */
    public static class ShopIndex3DTO implements Serializable {

        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }
    }

    /**
     * A goods item shown on the home screen.
     */
    public static class GoodsBean implements Serializable {

        private String id;
        private String img;
        private String shop_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }
    }
}
