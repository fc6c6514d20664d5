package com.zenbetor.shibangda.surface.mvp.model.bean;

public class MapStatusBean {
    /**
     * Package-private, so code in the same package can read it without the getter.
     */
    String map_type;

    public String getMap_type() {
        return map_type;
    }

    public void setMap_type(String map_type) {
        this.map_type = map_type;
    }
}
