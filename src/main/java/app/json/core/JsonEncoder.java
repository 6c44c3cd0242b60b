package app.json.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

/**
 * Writes an object as JSON keyed by its field names as declared (Operation, Request_Type, ...).
 */
public class JsonEncoder {

    private static final SerializeConfig FIELD_NAMES = new SerializeConfig(true);

    public String toJson(Object o) {
        return JSON.toJSONString(o, FIELD_NAMES);
    }
}
