package com.lanvatra.ddzx.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON to object and back with one shared Gson.
 */
public class GsonUtils {

    /**
     * Gson is safe to share between threads, so one instance serves all calls.
     */
    private static final Gson GSON = new Gson();

    /**
     * Parses JSON into an instance of the class. Null, empty or malformed JSON gives null.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            // Null or empty input returns null without an exception; syntax errors arrive as
            // JsonParseException subclasses.
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes an object (for example a list of strings) as JSON.
     */
    public static String obj2Json(Object obj) {
        // A null object gives the text "null".
        return GSON.toJson(obj);
    }
}
