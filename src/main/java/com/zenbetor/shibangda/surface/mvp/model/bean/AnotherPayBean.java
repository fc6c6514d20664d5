package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * Share data for paying on someone else's behalf: the link, with the title and text shown with it.
 */
public class AnotherPayBean {

    private String link;
    private String title;
    private String content;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
