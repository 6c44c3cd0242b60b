/*
 * Holds the get-or-set alarm parameters for one channel. These are the top-level Operation,
 * Request_Type and Result codes plus a ValueBean with switches, motion sensitivity, a time window,
 * a detection region and a list of per-week sections. The class extends Hui0114BaseCommandModel
 * and declares its own copies of the three codes and Value, each with a plain getter and setter.
 * ValueBean and WeekSectBean implement Serializable so the nested tree can be serialized with the
 * outer object. The two samples below show a configured channel 0, and a channel 1 where every
 * switch and time is 0 and Region is an empty list.
 */
package com.quavanix.application.JsonEntity;

import com.quavanix.application.JsonEntity.baseCommand.Hui0114BaseCommandModel;

import java.io.Serializable;
import java.util.List;

/*
 * @Description:获取或设置主机报警参数
 */
public class Hui0114RepGetAlarm extends Hui0114BaseCommandModel {


    /**
     * Operation : 0
     * Request_Type : 0
     * Result : 0
     * Value : {"Channel":0,"Week_Sect":[{"Week":0,"Enable":1,"Start_Time":28800,"End_Time":43200},{"Week":1,"Enable":1,"Start_Time":43200,"End_Time":64796},{"Week":2,"Enable":1,"Start_Time":28800,"End_Time":64796},{"Week":3,"Enable":1,"Start_Time":28800,"End_Time":64796},{"Week":4,"Enable":1,"Start_Time":28800,"End_Time":64796},{"Week":5,"Enable":1,"Start_Time":28800,"End_Time":64796},{"Week":6,"Enable":1,"Start_Time":28800,"End_Time":64796}],"Enable_Record":0,"Out_Time":5,"Alarm_Interval":30,"Enable":1,"Enable_Out":0,"Enable_Beep":0,"Enable_Human":0,"Enable_Phone":0,"Enable_AudioCap":0,"Level":6,"Region":[0,0],"Start_Time":0,"End_Time":64796}
     *
     * Operation : 0
     * Request_Type : 0
     * Result : 0
     * Value : {"Channel":1,"Week_Sect":[{"Week":0,"Enable":0,"Start_Time":0,"End_Time":0},{"Week":1,"Enable":0,"Start_Time":0,"End_Time":0},{"Week":2,"Enable":0,"Start_Time":0,"End_Time":0},{"Week":3,"Enable":0,"Start_Time":0,"End_Time":0},{"Week":4,"Enable":0,"Start_Time":0,"End_Time":0},{"Week":5,"Enable":0,"Start_Time":0,"End_Time":0},{"Week":6,"Enable":0,"Start_Time":0,"End_Time":0}],"Enable_Record":0,"Out_Time":0,"Enable":0,"Enable_Out":0,"Enable_Beep":0,"Enable_Human":0,"Enable_Phone":0,"Level":0,"Region":[],"Start_Time":0,"End_Time":0}
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Stays null until set, so the nested settings are absent when no Value was supplied.
     */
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
     * Every switch here is an int rather than a boolean; the samples only use 0 and 1 for them.
     * Level is also an int, with 6 in the first sample and 0 in the second.
     */
    public static class ValueBean implements Serializable {
        /**
         * Channel : 0
         * Week_Sect : [{"Week":0,"Enable":1,"Start_Time":28800,"End_Time":43200},{"Week":1,"Enable":1,"Start_Time":43200,"End_Time":64796},{"Week":2,"Enable":1,"Start_Time":28800,"End_Time":64796},{"Week":3,"Enable":1,"Start_Time":28800,"End_Time":64796},{"Week":4,"Enable":1,"Start_Time":28800,"End_Time":64796},{"Week":5,"Enable":1,"Start_Time":28800,"End_Time":64796},{"Week":6,"Enable":1,"Start_Time":28800,"End_Time":64796}]
         * Enable_Record : 0
         * Out_Time : 5
         * Alarm_Interval : 30
         * Enable : 1
         * Enable_Out : 0
         * Enable_Beep : 0
         * Enable_Human : 0
         * Enable_Phone : 0
         * Enable_AudioCap : 0
         * Level : 6
         * Region : [0,0]
         * Start_Time : 0
         * End_Time : 64796
         */

        private int Channel;//所属通道
        private int Enable_Record;//录像开关
        private int Out_Time;//剪辑时长
        private int Alarm_Interval;//移动报警间隔
        private int Enable;//移动报警使能
        private int Enable_Out;//外置报警输出使能
        private int Enable_Beep;//蜂鸣器使能
        private int Enable_Human;//区域入侵入侵使能
        private int Enable_Phone;//短信通知使能
        private int Level;//移动侦测灵敏度
        /**
         * These top-level times are separate from the per-week spans in Week_Sect. In the first
         * sample they are 0 and 64796, while each week entry carries its own pair.
         */
        private int Start_Time;//开始时间
        private int End_Time;//结束时间

        /**
         * Can be empty, as the second sample's [] shows. Nothing here checks its size before it is
         * stored or returned.
         */
        private List<Integer> Region;//报警区域
        /**
         * In both samples it holds seven entries, one per Week value from 0 to 6. The code does
         * not enforce that count or order.
         */
        private List<WeekSectBean> Week_Sect;//时间段

        /**
         * Absent from both samples. As an int field it stays 0 unless setPrerecorded is called or
         * a value is filled in.
         */
        private int Prerecorded;//预录时间


        public int getPrerecorded() {
            return Prerecorded;
        }

        public void setPrerecorded(int prerecorded) {
            this.Prerecorded = prerecorded;
        }

        public int getChannel() {
            return Channel;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }


        public int getEnable_Record() {
            return Enable_Record;
        }

        public int getOut_Time() {
            return Out_Time;
        }

        public int getAlarm_Interval() {
            return Alarm_Interval;
        }

        public int getEnable() {
            return Enable;
        }

        public int getEnable_Out() {
            return Enable_Out;
        }

        public int getEnable_Beep() {
            return Enable_Beep;
        }

        public int getEnable_Human() {
            return Enable_Human;
        }

        public int getEnable_Phone() {
            return Enable_Phone;
        }

        public int getLevel() {
            return Level;
        }

        public int getStart_Time() {
            return Start_Time;
        }

        public int getEnd_Time() {
            return End_Time;
        }

        /**
         * Returns the stored list itself, so a caller that edits it changes this bean's schedule.
         */
        public List<WeekSectBean> getWeek_Sect() {
            return Week_Sect;
        }

        public List<Integer> getRegion() {
            return Region;
        }


        /**
         * Stores the caller's list by reference. Later changes the caller makes to that list show
         * up here.
         */
        public void setRegion(List<Integer> Region) {
            this.Region = Region;
        }

        public void setEnable_Record(int Enable_Record) {
            this.Enable_Record = Enable_Record;
        }

        public void setOut_Time(int Out_Time) {
            this.Out_Time = Out_Time;
        }

        public void setAlarm_Interval(int Alarm_Interval) {
            this.Alarm_Interval = Alarm_Interval;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setEnable_Out(int Enable_Out) {
            this.Enable_Out = Enable_Out;
        }

        public void setEnable_Beep(int Enable_Beep) {
            this.Enable_Beep = Enable_Beep;
        }

        public void setEnable_Human(int Enable_Human) {
            this.Enable_Human = Enable_Human;
        }

        public void setEnable_Phone(int Enable_Phone) {
            this.Enable_Phone = Enable_Phone;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setStart_Time(int Start_Time) {
            this.Start_Time = Start_Time;
        }

        public void setEnd_Time(int End_Time) {
            this.End_Time = End_Time;
        }

        public void setWeek_Sect(List<WeekSectBean> Week_Sect) {
            this.Week_Sect = Week_Sect;
        }


        /**
         * One day's alarm window, e.g. Week 0 with Enable 1, Start_Time 28800 and End_Time 43200
         * in the first sample. The setters accept any ints and do not check that the start comes
         * before the end.
         */
        public static class WeekSectBean implements Serializable {
            /**
             * Week : 0
             * Enable : 1
             * Start_Time : 28800
             * End_Time : 43200
             */

            private int Week;
            private int Enable;
            private int Start_Time;
            private int End_Time;

            public int getWeek() {
                return Week;
            }

            public int getEnable() {
                return Enable;
            }

            public int getStart_Time() {
                return Start_Time;
            }

            public int getEnd_Time() {
                return End_Time;
            }

            public void setWeek(int Week) {
                this.Week = Week;
            }

            public void setEnable(int Enable) {
                this.Enable = Enable;
            }

            public void setStart_Time(int Start_Time) {
                this.Start_Time = Start_Time;
            }

            public void setEnd_Time(int End_Time) {
                this.End_Time = End_Time;
            }
        }
    }
}
