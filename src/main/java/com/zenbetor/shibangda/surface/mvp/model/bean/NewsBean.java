/*
 * Holds one message as five text fields with plain getters and setters and no checks. Parsing the
 * time and comparing the read flag are left to callers, and a field never set stays null.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * One message. add_time is in seconds; is_read "1" means read.
 */
public class NewsBean {

    private String id;
    private String type;
    private String content;
    /**
     * Epoch seconds as text, so parse it to long and multiply by 1000L before handing it to a
     * millisecond API such as java.util.Date.
     */
    private String add_time;
    private String is_read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
