// Part of the replacement of the shop's API server: it also stands in for the outside location
// service that MapPresenter calls (nearbysearch by location and radius, placesearch by name and
// city), answering from the place list (stubs/places.json) in the shape MapListBean reads: a bare
// JSON array of {name, geoPoint "lon,lat", address {name, context [province, city, district]}},
// the levels coded by adcode as the service does (610000, 610100, 610103).
package com.zenbetor.shibangda.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Places {

    private Places() {
    }

    static List<Map<String, Object>> search(Catalogue cat, String op, ShopServer.Req req) {
        List<Catalogue.Place> found = new ArrayList<>();
        if (op.equals("nearbysearch")) {
            String[] loc = req.p("location").split(",");
            if (loc.length < 2) return new ArrayList<>();
            double a = number(loc[0]), b = number(loc[1]);
            // The service takes "lat,lng"; a value beyond ±90 can only be a longitude.
            double lat = Math.abs(a) > 90 ? b : a, lon = Math.abs(a) > 90 ? a : b;
            double radius = req.i("radius", 1000);
            String keywords = req.p("keywords");
            for (Catalogue.Place p : cat.places) {
                if (distance(p, lat, lon) <= radius && (keywords.isEmpty() || matches(p, keywords))) found.add(p);
            }
            found.sort(Comparator.comparingDouble(p -> distance(p, lat, lon)));
        } else if (op.equals("placesearch")) {
            String name = req.p("name");
            for (Catalogue.Place p : cat.places) {
                if (!name.isEmpty() && matches(p, name) && inCity(p, req.p("city_code"))) found.add(p);
            }
        }
        int size = req.i("page_size", 20), index = Math.max(1, req.i("page_index", 1));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
            Catalogue.Place p = found.get(i);
            String province = p.adcode.substring(0, 2) + "0000", city = p.adcode.substring(0, 4) + "00";
            page.add(J.m("name", p.name, "geoPoint", p.lon + "," + p.lat,
                    "address", J.m("name", p.address, "context", Arrays.asList(
                            J.m("code", province, "name", p.province),
                            J.m("code", city, "name", p.city),
                            J.m("code", p.adcode, "name", p.district)))));
        }
        return page;
    }

    private static boolean matches(Catalogue.Place p, String word) {
        return p.name.contains(word) || p.address.contains(word) || p.district.contains(word);
    }

    /** The filter names the place's city by its code, its adcode (a city's adcode covers its districts) or its name. */
    private static boolean inCity(Catalogue.Place p, String f) {
        if (f.isEmpty()) return true;
        boolean cityAdcode = f.length() == 6 && f.endsWith("00") && p.adcode.startsWith(f.substring(0, 4));
        return f.equals(p.citycode) || f.equals(p.adcode) || cityAdcode || p.city.startsWith(f) || f.startsWith(p.city);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(Catalogue.Place p, double lat, double lon) {
        double dLat = Math.toRadians(lat - p.lat), dLon = Math.toRadians(lon - p.lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(p.lat)) * Math.cos(Math.toRadians(lat))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000d * Math.asin(Math.min(1d, Math.sqrt(h)));
    }
}
