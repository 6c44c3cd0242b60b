/*
 * Holds the device's ability reply; fastjson fills an instance through these setters.
 * Hui0114PlayLayout.queryLight reads Lamp_Light and Light_Conf from it to decide whether to ask
 * the device for its light settings.
 */
package com.dorreTia.play;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the device ability request (Operation 109). Result 1 is success; the list values hold
 * one 1/0 flag per channel.
 */
public class Hui0114DevAbilityLevel implements Serializable {
    /**
     * Echoes the operation code of the request.
     */
    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Null when the reply carries no Value object; queryLight checks for that.
     */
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

    /**
     * Serializable as well, because the outer class holds it and Java serialization needs every
     * field it writes to be serializable.
     */
    public static class ValueBean implements Serializable {
        private int Enable_Milti_Alarm;
        private int Picture_Ctrl;
        /**
         * Device-wide lamp flag; 1 makes queryLight fetch light settings whatever Light_Conf says.
         */
        private int Lamp_Light;
        private int Enable_Storage;
        /**
         * Indexed by channel number. queryLight treats a 1 at the window's channel as a lamp, and
         * a channel past the end of the list as none. For example, [0, 1] with channel 1 means
         * lamp, with channel 2 none.
         */
        private List<Integer> Light_Conf;
        private List<Integer> Talk_Local;
        private List<Integer> Talk_Radio;
        private List<Integer> Talk_Front_End;

        public int getEnable_Milti_Alarm() {
            return Enable_Milti_Alarm;
        }

        public void setEnable_Milti_Alarm(int enable_Milti_Alarm) {
            Enable_Milti_Alarm = enable_Milti_Alarm;
        }

        public int getPicture_Ctrl() {
            return Picture_Ctrl;
        }

        public void setPicture_Ctrl(int picture_Ctrl) {
            Picture_Ctrl = picture_Ctrl;
        }

        public int getLamp_Light() {
            return Lamp_Light;
        }

        public void setLamp_Light(int lamp_Light) {
            Lamp_Light = lamp_Light;
        }

        public int getEnable_Storage() {
            return Enable_Storage;
        }

        public void setEnable_Storage(int enable_Storage) {
            Enable_Storage = enable_Storage;
        }

        public List<Integer> getLight_Conf() {
            return Light_Conf;
        }

        public void setLight_Conf(List<Integer> light_Conf) {
            Light_Conf = light_Conf;
        }

        public List<Integer> getTalk_Local() {
            return Talk_Local;
        }

        public void setTalk_Local(List<Integer> talk_Local) {
            Talk_Local = talk_Local;
        }

        public List<Integer> getTalk_Radio() {
            return Talk_Radio;
        }

        public void setTalk_Radio(List<Integer> talk_Radio) {
            Talk_Radio = talk_Radio;
        }

        public List<Integer> getTalk_Front_End() {
            return Talk_Front_End;
        }

        public void setTalk_Front_End(List<Integer> talk_Front_End) {
            Talk_Front_End = talk_Front_End;
        }
    }
}
