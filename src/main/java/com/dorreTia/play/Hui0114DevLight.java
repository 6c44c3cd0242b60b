/*
 * Serves as both request and reply. queryLightConfig sends it with Request_Type 0 and only
 * Value.Channel set, and fastjson parses the device's answer back into this same type.
 * setLightLevel then edits LightModel and OpenTime on that parsed reply and sends it with
 * Request_Type 1. The bytes sent come from toBytes in Hui0114BaseCommandModel.
 */
package com.dorreTia.play;

import com.quavanix.application.JsonEntity.baseCommand.Hui0114BaseCommandModel;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Light request and reply (Operation 110): get with Value.Channel, set with the whole Value.
 */
public class Hui0114DevLight extends Hui0114BaseCommandModel {
    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    @Override
    public String toString() {
        // Decodes the bytes sent to the device as UTF-8, so printing the object shows the payload
        // itself.
        return new String(toBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Public fields let setLightLevel write LightModel and OpenTime directly; the other fields
     * keep what the device returned, so a set request sends them back unchanged.
     */
    public static class ValueBean implements Serializable {
        /**
         * The only value set on the get request; the rest stay 0.
         */
        public int Channel;
        public int Version;
        public int LightType;
        public int LightModel;
        public int OpenTime;
        public int LightBrightness;
        public int DimmingEnable;
        public int PhotoSensitive;

        public void setChannel(int channel) {
            Channel = channel;
        }

        public int getVersion() {
            return Version;
        }

        public int getLightType() {
            return LightType;
        }

        public void setLightType(int lightType) {
            LightType = lightType;
        }

        public void setLightModel(int lightModel) {
            LightModel = lightModel;
        }

        public int getDimmingEnable() {
            return DimmingEnable;
        }

        public void setDimmingEnable(int dimmingEnable) {
            DimmingEnable = dimmingEnable;
        }

        public void setPhotoSensitive(int photoSensitive) {
            PhotoSensitive = photoSensitive;
        }

        public void setOpenTime(int openTime) {
            OpenTime = openTime;
        }

        public void setLightBrightness(int lightBrightness) {
            LightBrightness = lightBrightness;
        }
    }
}
