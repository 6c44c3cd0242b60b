package com.quavanix.application.JsonEntity.baseCommand;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import app.json.core.JsonEncoder;

/**
 * Base of the device command beans. toBytes() is the JSON body of a custom-function request, keyed by
 * the field names as the beans spell them (Operation, Request_Type, Value, ...).
 */
public class Hui0114BaseCommandModel implements Serializable {

    /**
     * The encoder is given this, so the subclass's fields are encoded. The text is sent as UTF-8
     * bytes.
     */
    public byte[] toBytes() {
        return new JsonEncoder().toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}
