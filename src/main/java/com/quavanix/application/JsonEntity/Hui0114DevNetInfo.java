/*
 * Network state model: outer operation, result and request type codes wrap a nested value. That
 * value holds Wi-Fi signal, mode, MAC, encryption and authentication types, channel, IP address,
 * gateway, DHCP, netmask and SSID. Both the outer model and the nested value extend
 * Hui0114BaseCommandModel, so whatever that base provides applies at both levels. Values are
 * stored as given and read back unchanged, and no accessor converts or checks them.
 */
package com.quavanix.application.JsonEntity;

import com.quavanix.application.JsonEntity.baseCommand.Hui0114BaseCommandModel;

public class Hui0114DevNetInfo extends Hui0114BaseCommandModel {

    private int Operation;
    private int Result;
    private int Request_Type;
    /**
     * Null until setValue, so a reader of getValue must handle that before reaching the nested
     * fields.
     */
    private ValueBean Value;

    public static class ValueBean extends  Hui0114BaseCommandModel{

        /**
         * A plain int with no range check; the bean neither scales nor clamps it.
         */
        private int Wifi_RSSI;
        private int Net_Mode;
        /**
         * MAC, IP address, gateway and netmask are all unparsed strings, so malformed text passes
         * through unchanged.
         */
        private String Net_Mac;
        private String EncrypType;
        private String AuthType;
        private int Wifi_Channel;
        private String Net_IPAddr;
        private String Net_Gateway;
        /**
         * An int rather than a boolean, so any number that is set is kept as is.
         */
        private int Net_DHCP;
        private String Net_Netmask;
        private String Wifi_SSID;

        public int getWifi_RSSI() {
            return Wifi_RSSI;
        }

        public int getNet_Mode() {
            return Net_Mode;
        }

        public String getNet_Mac() {
            return Net_Mac;
        }

        public String getEncrypType() {
            return EncrypType;
        }

        public String getAuthType() {
            return AuthType;
        }

        public int getWifi_Channel() {
            return Wifi_Channel;
        }

        public String getNet_IPAddr() {
            return Net_IPAddr;
        }

        public String getNet_Gateway() {
            return Net_Gateway;
        }

        public int getNet_DHCP() {
            return Net_DHCP;
        }

        public String getNet_Netmask() {
            return Net_Netmask;
        }

        public String getWifi_SSID() {
            return Wifi_SSID;
        }

        public void setWifi_RSSI(int wifi_RSSI) {
            Wifi_RSSI = wifi_RSSI;
        }

        public void setNet_Mode(int net_Mode) {
            Net_Mode = net_Mode;
        }

        public void setNet_Mac(String net_Mac) {
            Net_Mac = net_Mac;
        }

        public void setEncrypType(String encrypType) {
            EncrypType = encrypType;
        }

        public void setAuthType(String authType) {
            AuthType = authType;
        }

        public void setWifi_Channel(int wifi_Channel) {
            Wifi_Channel = wifi_Channel;
        }

        public void setNet_IPAddr(String net_IPAddr) {
            Net_IPAddr = net_IPAddr;
        }

        public void setNet_Gateway(String net_Gateway) {
            Net_Gateway = net_Gateway;
        }

        public void setNet_DHCP(int net_DHCP) {
            Net_DHCP = net_DHCP;
        }

        public void setNet_Netmask(String net_Netmask) {
            Net_Netmask = net_Netmask;
        }

        public void setWifi_SSID(String wifi_SSID) {
            Wifi_SSID = wifi_SSID;
        }
    }

    /**
     * Result starts at 0 and changes only through setResult.
     */
    public int getOperation() {
        return Operation;
    }

    public int getResult() {
        return Result;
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

    public void setResult(int result) {
        Result = result;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }
}
