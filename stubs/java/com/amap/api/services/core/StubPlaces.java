// Part of the stand-in for AMap's search SDK (com.amap.api.services), which can't be had: AMap's
// servers answer geocode and POI searches from their map data. Here the answers are computed from a
// small place list read from a JSON file: the system property `shibangda.places` names it, default
// "stubs/places.json" relative to the working directory; a missing or unreadable file gives an
// empty list. The location stand-ins (com.amap.api.location, com.tallano.location) use it for the
// address parts of a fix. Not part of AMap's API.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StubPlaces {

    /** One entry of the place list. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final String businessArea;
        public final double lat;
        public final double lon;

        Place(String id, String name, String address, String province, String city, String cityCode,
              String district, String adCode, String businessArea, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.adCode = adCode;
            this.businessArea = businessArea;
            this.lat = lat;
            this.lon = lon;
        }

        public LatLonPoint point() {
            return new LatLonPoint(lat, lon);
        }

        /** Metres from this place to the given point. */
        public double distanceTo(double latitude, double longitude) {
            return distance(lat, lon, latitude, longitude);
        }

        /** True when the filter (a city name, city code, or a city's or district's adcode) names this place's city. */
        public boolean inCity(String filter) {
            if (filter == null || filter.trim().isEmpty()) return true;
            String f = filter.trim();
            // A city's adcode (e.g. 610100) covers its districts' adcodes (610103, 610113, ...).
            boolean cityAdCode = f.length() == 6 && f.endsWith("00") && adCode != null && adCode.startsWith(f.substring(0, 4));
            return f.equals(cityCode) || f.equals(adCode) || cityAdCode
                    || (city != null && !city.isEmpty() && (city.equals(f) || city.startsWith(f) || f.startsWith(city)));
        }

        /** The place as a search result. */
        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, point(), name, address);
            item.setAdCode(adCode);
            item.setAdName(district);
            item.setBusinessArea(businessArea);
            item.setCityCode(cityCode);
            item.setCityName(city);
            item.setProvinceName(province);
            return item;
        }
    }

    private static List<Place> cache;
    private static String cachePath;

    private StubPlaces() {
    }

    /** The place list from the file that `shibangda.places` names (read again if the property changes). */
    public static synchronized List<Place> all() {
        String path = System.getProperty("shibangda.places", "stubs/places.json");
        if (cache == null || !path.equals(cachePath)) {
            cache = Collections.unmodifiableList(load(path));
            cachePath = path;
        }
        return cache;
    }

    private static List<Place> load(String path) {
        List<Place> list = new ArrayList<>();
        File file = new File(path);
        if (!file.isFile()) return list;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JSONArray array = text.trim().startsWith("{")
                    ? new JSONObject(text).getJSONArray("places") : new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Place(
                        o.optString("id", "P" + (i + 1)),
                        o.optString("name", ""),
                        o.optString("address", ""),
                        o.optString("province", ""),
                        o.optString("city", ""),
                        o.optString("citycode", ""),
                        o.optString("district", ""),
                        o.optString("adcode", ""),
                        o.optString("businessArea", o.optString("district", "")),
                        o.getDouble("lat"),
                        o.getDouble("lon")));
            }
        } catch (Exception e) {
            System.err.println("StubPlaces: can't read " + path + ": " + e);
            list.clear();
        }
        return list;
    }

    /** The places sorted by distance from the point, nearest first. */
    public static List<Place> byDistance(final double latitude, final double longitude) {
        List<Place> list = new ArrayList<>(all());
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.distanceTo(latitude, longitude), b.distanceTo(latitude, longitude));
            }
        });
        return list;
    }

    /** The place nearest to the point, or null when the list is empty. */
    public static Place nearest(double latitude, double longitude) {
        List<Place> list = byDistance(latitude, longitude);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1d, Math.sqrt(a)));
    }
}
