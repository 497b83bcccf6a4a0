package com.lanvatra.ddzx.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits a URL into its address and its query parameters.
 */
public class UrlUtil {

    /**
     * A parsed URL: baseUrl is the text before the first '?', params the query's key/value pairs
     * (null when the URL has no query). Values are kept as written, not decoded.
     */
    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;

        @Override
        public String toString() {
            return "UrlEntity{baseUrl='" + baseUrl + "', params=" + params + "}";
        }
    }

    /**
     * Parses "http://h/page?a=1&b=2" into baseUrl "http://h/page" and params {a=1, b=2}. A key
     * without '=' gets "". Null gives an entity with both fields null.
     */
    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        if (url == null) {
            return entity;
        }
        // Trimmed first, so outer spaces end up in neither baseUrl nor the last value.
        url = url.trim();
        int index = url.indexOf('?');
        if (index < 0) {
            entity.baseUrl = url;
            return entity;
        }
        entity.baseUrl = url.substring(0, index);
        entity.params = new HashMap<>();
        for (String param : url.substring(index + 1).split("&")) {
            // Skips the empty pieces left by "&&" or a trailing '&'.
            if (param.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps further '=' in the value: "t=a=b" maps t to "a=b".
            String[] keyValue = param.split("=", 2);
            // A repeated key keeps its last value.
            entity.params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return entity;
    }
}
