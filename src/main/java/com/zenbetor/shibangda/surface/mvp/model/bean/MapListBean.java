/*
 * Holds one place search result: a name, a "lon,lat" point as text, and an address made of a name
 * and a list of administrative levels. The classes only store and return values, and context comes
 * back as the same list the bean holds.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

import java.util.List;

/**
 * One place from the place search. geoPoint is text of the form "lon,lat".
 */
public class MapListBean {

    private String name;
    /**
     * Longitude comes first. For "116.4,39.9", splitting on the comma gives longitude 116.4 at
     * index 0 and latitude 39.9 at index 1.
     */
    private String geoPoint;
    private AddressDTO address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeoPoint() {
        return geoPoint;
    }

    public void setGeoPoint(String geoPoint) {
        this.geoPoint = geoPoint;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    /**
     * The place's address with its administrative levels.
     */
    public static class AddressDTO {

        private String name;
        /**
         * Since element 1 is the city, a null context list, or one with fewer than two entries,
         * holds no city.
         */
        private List<ContextDTO> context;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ContextDTO> getContext() {
            return context;
        }

        public void setContext(List<ContextDTO> context) {
            this.context = context;
        }

        /**
         * One administrative level of the address; element 1 is the city.
         */
        public static class ContextDTO {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
