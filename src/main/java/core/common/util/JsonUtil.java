package core.common.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON text to objects (fastjson).
 */
public class JsonUtil {
    private static final JsonUtil INSTANCE = new JsonUtil();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        // Throws on malformed text. Use parseOrNull where a bad reply must not escape.
        return JSON.parseObject(json, clazz);
    }

    public <T> T parse(String json, Class<T> clazz) { return fromJson(json, clazz); }

    /** The same, but text that doesn't parse (such as a malformed device reply) reads as null. */
    public <T> T parseOrNull(String json, Class<T> clazz) {
        try {
            return fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
