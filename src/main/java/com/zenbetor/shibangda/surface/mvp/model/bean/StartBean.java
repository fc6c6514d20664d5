/*
 * Holds only the splash image address as text; it stays null until set.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * The splash image address.
 */
public class StartBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
