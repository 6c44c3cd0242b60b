/*
 * Holds a reply with operation, request type and result codes plus a list of per-channel entries,
 * each a channel number with an enable value. Unlike most models here, it extends no base command
 * model and only implements Serializable.
 */
package com.quavanix.application.JsonEntity;

import java.io.Serializable;
import java.util.List;

public class Hui0114ChannelInfoRep implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * A list, where the request counterpart holds a single object. It is null until set, and
     * getValue returns this same list, so changes made to it show up in the bean.
     */
    private List<ValueBean> Value;


    public static class ValueBean implements Serializable {

        private int channel;
        private int enable;

        public int getChannel() {
            return channel;
        }

        public int getEnable() {
            return enable;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public List<ValueBean> getValue() {
        return Value;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setValue(List<ValueBean> value) {
        Value = value;
    }
}
