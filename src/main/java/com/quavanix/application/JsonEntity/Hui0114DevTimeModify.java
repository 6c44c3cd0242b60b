/*
 * Time-setting command model: an operation and a request type wrap a value with a server port, an
 * address, an update cycle, timestamp text, a time type and zone text. It extends
 * Hui0114BaseCommandModel, while its nested value only implements Serializable and uses lowercase
 * field names, unlike the outer ones.
 */
package com.quavanix.application.JsonEntity;

import com.quavanix.application.JsonEntity.baseCommand.Hui0114BaseCommandModel;

import java.io.Serializable;

public class Hui0114DevTimeModify extends Hui0114BaseCommandModel {

    /**
     * No defaults, unlike the Wi-Fi request, so Operation and Request_Type stay 0 until set.
     */
    private int Operation;
    private int Request_Type;
    private ValueBean Value;


    public static class ValueBean implements Serializable {

        /**
         * A plain int with no range check, so a value outside 0 to 65535 is kept as given.
         */
        private int srv_port;
        private String srv_addr;
        private int srv_UpdateCycle;
        /**
         * The timestamp and the zone are free text that the bean neither parses nor checks for
         * format.
         */
        private String time_stamp;
        private int time_type;
        private String time_zone;

        public int getSrv_port() {
            return srv_port;
        }

        public String getSrv_addr() {
            return srv_addr;
        }

        public int getSrv_UpdateCycle() {
            return srv_UpdateCycle;
        }

        public String getTime_stamp() {
            return time_stamp;
        }

        public int getTime_type() {
            return time_type;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public void setSrv_port(int srv_port) {
            this.srv_port = srv_port;
        }

        public void setSrv_addr(String srv_addr) {
            this.srv_addr = srv_addr;
        }

        public void setSrv_UpdateCycle(int srv_UpdateCycle) {
            this.srv_UpdateCycle = srv_UpdateCycle;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }

        public void setTime_type(int time_type) {
            this.time_type = time_type;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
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
