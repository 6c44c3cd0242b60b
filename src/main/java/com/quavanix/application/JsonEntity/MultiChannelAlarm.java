/*
 * Carries one channel's alarm settings: three integer codes and a ValueBean with the channel
 * number and five detection categories. Each category is an Enable pair made of an on/off flag and
 * a level. The same Enable class is reused for every category, so changing it affects all five.
 * toString renders the top level in a JSON-like form, while Value is appended through ValueBean's
 * inherited Object.toString. Every nested type implements Serializable so the whole tree can be
 * serialized together.
 */
package com.quavanix.application.JsonEntity;

import java.io.Serializable;

public class MultiChannelAlarm implements Serializable {

    /**
     * Operation : 0
     * Request_Type : 0
     * Result : 0
     * Value : {"Channel":0,"VideoLose":{"Enable":0,"Level":0},"VideoBlind":{"Enable":0,"Level":0},"Motion":{"Enable":0,"Level":0},"Human":{"Enable":0,"Level":0},"SmartTrack":{"Enable":0,"Level":0}}
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * With every code at 0 the output starts {"Operation":0, "Request_Type":0, "Result":0,
     * "Value": and then the value text. A null Value prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "\"Operation\":" + Operation +
                ", \"Request_Type\":" + Request_Type +
                ", \"Result\":" + Result +
                ", \"Value\":" + Value +
                '}';
    }

    /**
     * Each category field stays null until it is set, so the getters can return null. Callers must
     * check before calling getEnable or getLevel on the result.
     */
    public static class ValueBean implements Serializable{
        /**
         * Channel : 0
         * VideoLose : {"Enable":0,"Level":0}
         * VideoBlind : {"Enable":0,"Level":0}
         * Motion : {"Enable":0,"Level":0}
         * Human : {"Enable":0,"Level":0}
         * SmartTrack : {"Enable":0,"Level":0}
         */

        private int Channel;
        private Enable VideoLose;
        private Enable VideoBlind;
        private Enable Motion;
        private Enable Human;
        private Enable SmartTrack;

        public int getChannel() {
            return Channel;
        }

        public Enable getVideoLose() {
            return VideoLose;
        }

        public Enable getVideoBlind() {
            return VideoBlind;
        }

        public Enable getMotion() {
            return Motion;
        }

        public Enable getHuman() {
            return Human;
        }

        public Enable getSmartTrack() {
            return SmartTrack;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setVideoLose(Enable VideoLose) {
            this.VideoLose = VideoLose;
        }

        public void setVideoBlind(Enable VideoBlind) {
            this.VideoBlind = VideoBlind;
        }

        public void setMotion(Enable Motion) {
            this.Motion = Motion;
        }

        public void setHuman(Enable Human) {
            this.Human = Human;
        }

        public void setSmartTrack(Enable SmartTrack) {
            this.SmartTrack = SmartTrack;
        }
    }

    /**
     * This is a static nested class of the outer type, shared by ValueBean's five fields. Its
     * field named Enable is legal because Java keeps field and type names in separate namespaces.
     */
    public static class Enable implements Serializable {
        /**
         * Enable : 0
         * Level : 0
         */

        private int Enable;
        private int Level;

        public int getEnable() {
            return Enable;
        }

        public int getLevel() {
            return Level;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }
    }
}
