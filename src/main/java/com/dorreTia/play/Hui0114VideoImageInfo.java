/*
 * Carries one channel's flip and mirror settings as a command object; its serialised bytes come
 * from the base class's toBytes. ValueBean holds the channel and both settings, and the outer
 * object adds the operation, the request type and the device's result code.
 */
package com.dorreTia.play;

import com.quavanix.application.JsonEntity.baseCommand.Hui0114BaseCommandModel;

import java.nio.charset.StandardCharsets;

/**
 * Picture flip and mirror of one channel (operation 13). toString() is the JSON text sent to the
 * device.
 */
public class Hui0114VideoImageInfo extends Hui0114BaseCommandModel {

    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    public static class ValueBean {
        private int channel;
        private int PictureFlip;
        private int Mirror;

        public int getChannel() {
            return channel;
        }

        /**
         * Only this setter returns the bean, so a channel can be set while building a new
         * ValueBean in one expression. The flip and mirror setters return nothing.
         */
        public ValueBean setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        public int getPictureFlip() {
            return PictureFlip;
        }

        public void setPictureFlip(int pictureFlip) {
            PictureFlip = pictureFlip;
        }

        public int getMirror() {
            return Mirror;
        }

        public void setMirror(int mirror) {
            Mirror = mirror;
        }
    }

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
        // Decodes the bytes from toBytes as UTF-8, so the text matches the bytes exactly.
        return new String(toBytes(), StandardCharsets.UTF_8);
    }
}
