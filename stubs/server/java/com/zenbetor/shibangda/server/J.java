// Part of the replacement of the shop's API server: builds the JSON objects of its answers.
package com.zenbetor.shibangda.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class J {

    private J() {
    }

    /** An ordered JSON object from key, value pairs; null values are left out of the JSON. */
    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
