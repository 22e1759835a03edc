package json;

import com.google.gson.Gson;

/**
 * JSON to objects with Gson, type first.
 */
public final class GsonHelper {
    private final Gson gson = new Gson();

    /** json as an instance of type; null for null or empty json. */
    public Object fromJson(Class type, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return this.gson.fromJson(json, type);
    }
}
