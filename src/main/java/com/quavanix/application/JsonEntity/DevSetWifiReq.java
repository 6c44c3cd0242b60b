/*
 * Command model carrying a Wi-Fi SSID, a password and a random string inside a nested value
 * object, on top of the shared base command model. Operation and Request_Type come preset, so a
 * caller usually supplies only the value.
 */
package com.quavanix.application.JsonEntity;

import com.quavanix.application.JsonEntity.baseCommand.Hui0114BaseCommandModel;

import java.io.Serializable;

public class DevSetWifiReq extends Hui0114BaseCommandModel {

    /**
     * A new request starts with Operation 4 and Request_Type 1; the setters can overwrite both.
     */
    private int Operation = 4;
    private int Request_Type = 1;
    /**
     * Null until setValue is called.
     */
    private ValueBean Value;

    public static class ValueBean implements Serializable {

        private String Wifi_Ssid;
        private String Wifi_Pwd;
        private String Random;

        /**
         * This is the only constructor, so each ValueBean needs all three strings at creation;
         * there is no no-argument form.
         */
        public ValueBean(String wifi_Ssid, String wifi_Pwd, String random) {
            Wifi_Ssid = wifi_Ssid;
            Wifi_Pwd = wifi_Pwd;
            Random = random;
        }

        public String getRandom() {
            return Random;
        }

        public String getWifi_Pwd() {
            return Wifi_Pwd;
        }

        public String getWifi_Ssid() {
            return Wifi_Ssid;
        }

        public void setRandom(String random) {
            Random = random;
        }

        public void setWifi_Pwd(String wifi_Pwd) {
            Wifi_Pwd = wifi_Pwd;
        }

        public void setWifi_Ssid(String wifi_Ssid) {
            Wifi_Ssid = wifi_Ssid;
        }
    }

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }
}
