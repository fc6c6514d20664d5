package com.zenbetor.shibangda.http.model;

/**
 * Answer of check_app_version: is_update is 1 when a newer version should be offered. The other
 * fields describe that version for UpdateDialog: version_name (e.g. "2.3.1"), content (what is
 * new), download_url (the page or file the update button opens) and is_force (1 when the update
 * can't be put off).
 */
public class VersionBean {

    private int is_update;
    private String version_name;
    private String content;
    private String download_url;
    private int is_force;

    public int getIs_update() {
        return is_update;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getContent() {
        return content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getIs_force() {
        return is_force;
    }
}
