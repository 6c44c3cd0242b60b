package app.json.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

/**
 * Objects to JSON text keyed by the field names exactly as declared (the device protocol's
 * keys), not by getter names.
 */
public class JsonEncoder {
    /**
     * true makes fastjson read fields directly, so getters don't change the keys.
     */
    private static final SerializeConfig FIELD_BASED = new SerializeConfig(true);

    public String toJson(Object object) {
        return JSON.toJSONString(object, FIELD_BASED);
    }
}
