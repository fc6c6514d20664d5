package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * One subcategory: its id and the name shown in the category list.
 */
public class ClassifyBean {

    private String id;
    private String name;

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
}
