/*
 * Carries one string, map_type, which is package-private and null until set.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

public class MapStatusBean {
    String map_type;

    public String getMap_type() {
        return map_type;
    }

    public void setMap_type(String map_type) {
        this.map_type = map_type;
    }
}
