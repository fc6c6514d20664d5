/*
 * Holds the invitation page data: an activity text, the rules page URL, and a nested share block
 * with URL, title, text and image. Every class only stores and returns what it is given, and
 * fields that are never set are null; if inviter_share is null, there is no share data at all.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * Invitation page data. inviter_role is the URL of the rules page.
 */
public class InviterInfoBean {

    /**
     * Activity text, stored as given with no format check.
     */
    private String activeinfo;
    private String inviter_role;
    private InviterShareDTO inviter_share;

    public String getActiveinfo() {
        return activeinfo;
    }

    public void setActiveinfo(String activeinfo) {
        this.activeinfo = activeinfo;
    }

    public String getInviter_role() {
        return inviter_role;
    }

    public void setInviter_role(String inviter_role) {
        this.inviter_role = inviter_role;
    }

    public InviterShareDTO getInviter_share() {
        return inviter_share;
    }

    public void setInviter_share(InviterShareDTO inviter_share) {
        this.inviter_share = inviter_share;
    }

    /**
     * What the share button sends: page URL, title, text and image.
     */
    public static class InviterShareDTO {

        /**
         * url and img are plain text; nothing here checks that they are valid addresses.
         */
        private String url;
        private String title;
        private String info;
        private String img;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
