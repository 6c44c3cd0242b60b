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
        return JSON.parseObject(json, clazz);
    }

    public <T> T parse(String json, Class<T> clazz) { return fromJson(json, clazz); }
}
