/*
 * Models a channel's recording plan: three integer codes plus a ValueBean holding the channel, a
 * PlanBean and a list of per-stream record states. PlanBean nests a list of WeekSectBean, and each
 * of those holds a list of ScheduleBean spans with four enable flags and start and end times.
 * Every nested type is Parcelable, and flattening a ValueBean writes the whole tree depth-first
 * through writeParcelable and writeTypedList. Each Parcel constructor must read its fields in the
 * same order its writeToParcel wrote them. The outer class is neither Parcelable nor Serializable,
 * so only ValueBean and what it contains can go into a Parcel.
 */
package com.quavanix.application.JsonEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Hui0114VideoPlanInfo {

    /**
     * Operation : 0
     * Request_Type : 0
     * Result : 0
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Null until set. The codes above can be read even when no ValueBean is present.
     */
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * It is the root of the Parcelable tree, so putting a ValueBean in a Parcel carries its plan
     * and switch list along with it.
     */
    public static class ValueBean implements Parcelable {
        /**
         * channel : 0
         * swtich : [{"stream":0,"record_state":0},{"stream":1,"record_state":1},{"stream":2,"record_state":1}]
         */

        private int channel;
        private PlanBean plan;
        /**
         * In the sample it holds three entries, streams 0, 1 and 2, with record_state 0, 1 and 1.
         */
        private List<SwtichBean> swtich;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        public List<SwtichBean> getSwtich() {
            return swtich;
        }

        public void setSwtich(List<SwtichBean> swtich) {
            this.swtich = swtich;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are written. The nested types return 0
            // as well.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is channel, then plan, then swtich, and the constructor below reads
            // in exactly that order. Inserting a field on only one side would misread everything
            // after it.
            dest.writeInt(this.channel);
            // writeParcelable records PlanBean's class name before its fields, so reading it back
            // needs a class loader that can find PlanBean. A null plan is written as a null marker
            // and comes back as null.
            dest.writeParcelable(this.plan, flags);
            // writeTypedList writes the size and then each element with no class name. A null list
            // is written as -1 and createTypedArrayList turns that back into null.
            dest.writeTypedList(this.swtich);
        }

        public ValueBean() {
        }

        public ValueBean(Parcel in) {
            this.channel = in.readInt();
            // The class loader passed here is used to resolve the class name that writeParcelable
            // stored.
            this.plan = in.readParcelable(PlanBean.class.getClassLoader());
            // The typed list carries no class names, so SwtichBean.CREATOR is passed explicitly to
            // rebuild each element.
            this.swtich = in.createTypedArrayList(SwtichBean.CREATOR);
        }

        /**
         * Android finds this static CREATOR to rebuild a ValueBean, and through it the rest of the
         * tree, from a Parcel.
         */
        public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel source) {
                return new ValueBean(source);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };

        /**
         * In the sample packet_type is 0, packet_time 120000, pre_record 10 and packet_length 0.
         * All four are kept as ints and passed through unchanged.
         */
        public static class PlanBean implements Parcelable {
            /**
             * packet_type : 0
             * packet_time : 120000
             * pre_record : 10
             * packet_length : 0
             */

            private int packet_type;
            private int packet_time;
            private int pre_record;
            private int packet_length;
            private List<WeekSectBean> week_sect;

            public int getPacket_type() {
                return packet_type;
            }

            public void setPacket_type(int packet_type) {
                this.packet_type = packet_type;
            }

            public int getPacket_time() {
                return packet_time;
            }

            public void setPacket_time(int packet_time) {
                this.packet_time = packet_time;
            }

            public int getPre_record() {
                return pre_record;
            }

            public void setPre_record(int pre_record) {
                this.pre_record = pre_record;
            }

            public int getPacket_length() {
                return packet_length;
            }

            public void setPacket_length(int packet_length) {
                this.packet_length = packet_length;
            }

            public List<WeekSectBean> getWeek_sect() {
                return week_sect;
            }

            public void setWeek_sect(List<WeekSectBean> week_sect) {
                this.week_sect = week_sect;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The parcel order is packet_type, packet_time, packet_length, pre_record, which
                // differs from the declaration order. The constructor matches this order. If only
                // one side were reordered, the sample would come back with pre_record 0 and
                // packet_length 10.
                dest.writeInt(this.packet_type);
                dest.writeInt(this.packet_time);
                dest.writeInt(this.packet_length);
                dest.writeInt(this.pre_record);
                dest.writeTypedList(this.week_sect);
            }

            public PlanBean() {
            }

            /**
             * Reads in the same order writeToParcel wrote, including packet_length before
             * pre_record, then rebuilds week_sect with WeekSectBean.CREATOR.
             */
            public PlanBean(Parcel in) {
                this.packet_type = in.readInt();
                this.packet_time = in.readInt();
                this.packet_length = in.readInt();
                this.pre_record = in.readInt();
                this.week_sect = in.createTypedArrayList(WeekSectBean.CREATOR);
            }

            public static final Parcelable.Creator<PlanBean> CREATOR = new Parcelable.Creator<PlanBean>() {
                @Override
                public PlanBean createFromParcel(Parcel source) {
                    return new PlanBean(source);
                }

                @Override
                public PlanBean[] newArray(int size) {
                    return new PlanBean[size];
                }
            };

            /**
             * Pairs a week value with its list of schedule spans. The code does not limit how many
             * spans a day holds or require them to be sorted.
             */
            public static class WeekSectBean implements Parcelable {
                /**
                 * week : 0
                 */

                private int week;
                private List<ScheduleBean> schedule;

                public int getWeek() {
                    return week;
                }

                public void setWeek(int week) {
                    this.week = week;
                }

                public List<ScheduleBean> getSchedule() {
                    return schedule;
                }

                public void setSchedule(List<ScheduleBean> schedule) {
                    this.schedule = schedule;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // week is written before schedule, and the constructor below reads them in the
                    // same order. A null schedule list round-trips as null.
                    dest.writeInt(this.week);
                    dest.writeTypedList(this.schedule);
                }

                public WeekSectBean() {
                }

                public WeekSectBean(Parcel in) {
                    this.week = in.readInt();
                    this.schedule = in.createTypedArrayList(ScheduleBean.CREATOR);
                }

                public static final Parcelable.Creator<WeekSectBean> CREATOR = new Parcelable.Creator<WeekSectBean>() {
                    @Override
                    public WeekSectBean createFromParcel(Parcel source) {
                        return new WeekSectBean(source);
                    }

                    @Override
                    public WeekSectBean[] newArray(int size) {
                        return new WeekSectBean[size];
                    }
                };

                /**
                 * One recording span with four enable flags and start and end times. The setters
                 * store any ints without range or ordering checks.
                 */
                public static class ScheduleBean implements Parcelable {

                    private int ena_general;
                    private int ena_motion;

                    private int ena_inputalarm;
                    private int ena_analyalarm;
                    private int start_time;
                    private int end_time;

                    public int getEna_general() {
                        return ena_general;
                    }

                    public void setEna_general(int ena_general) {
                        this.ena_general = ena_general;
                    }

                    public int getEna_motion() {
                        return ena_motion;
                    }

                    public void setEna_motion(int ena_motion) {
                        this.ena_motion = ena_motion;
                    }

                    public int getEna_inputalarm() {
                        return ena_inputalarm;
                    }

                    public void setEna_inputalarm(int ena_inputalarm) {
                        this.ena_inputalarm = ena_inputalarm;
                    }

                    public int getEna_analyalarm() {
                        return ena_analyalarm;
                    }

                    public void setEna_analyalarm(int ena_analyalarm) {
                        this.ena_analyalarm = ena_analyalarm;
                    }

                    public int getStart_time() {
                        return start_time;
                    }

                    public void setStart_time(int start_time) {
                        this.start_time = start_time;
                    }

                    public int getEnd_time() {
                        return end_time;
                    }

                    public void setEnd_time(int end_time) {
                        this.end_time = end_time;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {

                        // All six ints are written in declaration order. The Parcel constructor
                        // reads the same six in the same order, so a new field must be added at
                        // the same position on both sides.
                        dest.writeInt(this.ena_general);
                        dest.writeInt(this.ena_motion);
                        dest.writeInt(this.ena_inputalarm);
                        dest.writeInt(this.ena_analyalarm);
                        dest.writeInt(this.start_time);
                        dest.writeInt(this.end_time);
                    }

                    public ScheduleBean() {
                    }

                    public ScheduleBean(Parcel in) {

                        this.ena_general = in.readInt();
                        this.ena_motion = in.readInt();
                        this.ena_inputalarm = in.readInt();
                        this.ena_analyalarm = in.readInt();
                        this.start_time = in.readInt();
                        this.end_time = in.readInt();
                    }

                    public static final Parcelable.Creator<ScheduleBean> CREATOR = new Parcelable.Creator<ScheduleBean>() {
                        @Override
                        public ScheduleBean createFromParcel(Parcel source) {
                            return new ScheduleBean(source);
                        }

                        @Override
                        public ScheduleBean[] newArray(int size) {
                            return new ScheduleBean[size];
                        }
                    };
                }
            }
        }

        /**
         * Pairs a stream number with its record state, and is flattened as two ints, stream first.
         */
        public static class SwtichBean implements Parcelable {
            /**
             * stream : 0
             * record_state : 0
             */

            private int stream;
            private int record_state;

            public int getStream() {
                return stream;
            }

            public void setStream(int stream) {
                this.stream = stream;
            }

            public int getRecord_state() {
                return record_state;
            }

            public void setRecord_state(int record_state) {
                this.record_state = record_state;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.stream);
                dest.writeInt(this.record_state);
            }

            public SwtichBean() {
            }

            /**
             * Reads stream before record_state, matching writeToParcel.
             */
            public SwtichBean(Parcel in) {
                this.stream = in.readInt();
                this.record_state = in.readInt();
            }

            public static final Parcelable.Creator<SwtichBean> CREATOR = new Parcelable.Creator<SwtichBean>() {
                @Override
                public SwtichBean createFromParcel(Parcel source) {
                    return new SwtichBean(source);
                }

                @Override
                public SwtichBean[] newArray(int size) {
                    return new SwtichBean[size];
                }
            };
        }
    }
}
