/*
 * Pairs a nested list of ClassifyTabBean lists with a flat list of ClassifyBean; both are
 * package-private fields with plain accessors, and both are null until set.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

public class GoodsClassAll {
    List<List<ClassifyTabBean>> goodsList;
    List<ClassifyBean> categoryList;

    public List<List<ClassifyTabBean>> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<List<ClassifyTabBean>> goodsList) {
        this.goodsList = goodsList;
    }

    public List<ClassifyBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ClassifyBean> categoryList) {
        this.categoryList = categoryList;
    }
}
