package com.quavanix.application.JsonEntity.baseCommand;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Base of the device command beans. toBytes() is the JSON body of a custom-function request, keyed by
 * the field names as the beans spell them (Operation, Request_Type, Value, ...).
 */
public class Hui0114BaseCommandModel implements Serializable {

    private static final SerializeConfig FIELD_NAMES = new SerializeConfig(true);

    public byte[] toBytes() {
        return JSON.toJSONString(this, FIELD_NAMES).getBytes(StandardCharsets.UTF_8);
    }
}
