/*
 * Request counterpart of the channel reply: an operation and a request type plus one channel and
 * enable pair rather than a list. It implements only Serializable and sets no defaults, so both
 * ints start at 0 and Value starts as null.
 */
package com.quavanix.application.JsonEntity;

import java.io.Serializable;

public class Hui0114ChannelInfoReq implements Serializable {

    private int Operation;
    private int Request_Type;
    private ValueBean Value;

    /**
     * Each field is reached only through its accessors, and nothing checks that channel or enable
     * fall in any range.
     */
    public static class ValueBean implements Serializable {

        private int enable;
        private int channel;

        public int getEnable() {
            return enable;
        }

        public int getChannel() {
            return channel;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setChannel(int channel) {
            this.channel = channel;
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
