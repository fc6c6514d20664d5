// Stands in for per.goweii RxHttp's JsonObjUtils: builds a JSON object key by key.
package per.goweii.rxhttp.request.utils;

import com.google.gson.JsonObject;

/**
 * Builds a flat JSON object; keys keep the order in which they were added.
 */
public class JsonObjUtils {

    private final JsonObject mJsonObject = new JsonObject();

    private JsonObjUtils() {
    }

    public static JsonObjUtils create() {
        return new JsonObjUtils();
    }

    /**
     * Adds a string value; adding a key again replaces its value in place.
     */
    public JsonObjUtils add(String key, String value) {
        mJsonObject.addProperty(key, value);
        return this;
    }

    public String toJson() {
        return mJsonObject.toString();
    }
}
