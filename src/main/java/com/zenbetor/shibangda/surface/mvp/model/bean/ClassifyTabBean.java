package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * One goods item in a category list. Prices are text, shown as they come.
 */
public class ClassifyTabBean {

    private String id;
    private String name;
    private String img;
    private String subhead;
    private String price;
    private String rPrice;
    private String show_attr;
    private String categoryName;
    /**
     * Index of the category group this goods item belongs to. It is not sent by the server: the
     * classify screen sets it while flattening the groups, and it stays 0 until then.
     */
    private int groupIndex;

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

    public String getrPrice() {
        return rPrice;
    }

    public void setrPrice(String rPrice) {
        this.rPrice = rPrice;
    }

    public String getShow_attr() {
        return show_attr;
    }

    public void setShow_attr(String show_attr) {
        this.show_attr = show_attr;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }
}
