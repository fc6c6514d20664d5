package com.zenbetor.shibangda.http.model;

/**
 * Answer of check_app_version: is_update is 1 when a newer version should be offered.
 */
public class VersionBean {

    private int is_update;

    public int getIs_update() {
        return is_update;
    }
}
