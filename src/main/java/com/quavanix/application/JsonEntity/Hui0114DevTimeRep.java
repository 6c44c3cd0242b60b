package com.quavanix.application.JsonEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:设备时间同步
 */
public class Hui0114DevTimeRep implements Serializable {

    /**
     * time_stamp : 2022-09-13 20:12:03
     * time_zone : +08:00
     * time_type : 0
     * srv_UpdateCycle : 12
     * srv_list : [{"srv_addr":"192.168.1.166","srv_port":9999}]
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Holds the nested time settings and stays null until setValue is called or something fills
     * it, so callers must check it before reading time_stamp or srv_list.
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

    @Override
    public String toString() {
        // The three codes are printed as numbers, and Value is appended through ValueBean's
        // toString. ValueBean does not override toString, so that part shows Object's default
        // class-name-and-hash form, or null when Value is unset.
        return "DevTimeRep{" +
                "Operation=" + Operation +
                ", Request_Type=" + Request_Type +
                ", Result=" + Result +
                ", Value=" + Value +
                '}';
    }

    /**
     * Java serialization of the outer object needs every nested type to be Serializable, which is
     * why ValueBean and SrvListBean both implement it. time_stamp and time_zone are kept as the
     * raw strings received and are not parsed here, so any format check falls to the caller.
     */
    public static class ValueBean implements Serializable {
        private String time_stamp;
        private String time_zone;
        private int time_type;
        private int srv_UpdateCycle;
        /**
         * May hold several server entries, as the JSON array in the sample allows. The getter
         * returns this same list object, not a copy, so edits made through it change this bean.
         */
        private List<SrvListBean> srv_list;

        public String getTime_stamp() {
            return time_stamp;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public int getTime_type() {
            return time_type;
        }

        public int getSrv_UpdateCycle() {
            return srv_UpdateCycle;
        }

        public List<SrvListBean> getSrv_list() {
            return srv_list;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }

        public void setTime_type(int time_type) {
            this.time_type = time_type;
        }

        public void setSrv_UpdateCycle(int srv_UpdateCycle) {
            this.srv_UpdateCycle = srv_UpdateCycle;
        }

        public void setSrv_list(List<SrvListBean> srv_list) {
            this.srv_list = srv_list;
        }

        /**
         * A server entry from srv_list. It is Serializable like the outer classes, and also
         * Parcelable, so it can be passed on its own in an Android Parcel.
         */
        public static class SrvListBean implements Parcelable, Serializable {
            /**
             * srv_addr : 192.168.1.166
             * srv_port : 9999
             */

            private String srv_addr;
            private int srv_port;

            public String getSrv_addr() {
                return srv_addr;
            }

            public int getSrv_port() {
                return srv_port;
            }

            public void setSrv_addr(String srv_addr) {
                this.srv_addr = srv_addr;
            }

            public void setSrv_port(int srv_port) {
                this.srv_port = srv_port;
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that the flattened form holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The address is written before the port, and the Parcel constructor reads them
                // back in that same order, so both sides must change together or the values shift.
                dest.writeString(this.srv_addr);
                dest.writeInt(this.srv_port);
            }

            /**
             * The no-argument constructor lets instances be built without a Parcel, for example by
             * a parser or through the setters.
             */
            public SrvListBean() {
            }

            public SrvListBean(Parcel in) {
                this.srv_addr = in.readString();
                this.srv_port = in.readInt();
            }

            /**
             * Android looks up this static CREATOR field to rebuild SrvListBean objects from a
             * Parcel. newArray sizes the arrays used when a typed array of them is read.
             */
            public static final Parcelable.Creator<SrvListBean> CREATOR = new Parcelable.Creator<SrvListBean>() {
                @Override
                public SrvListBean createFromParcel(Parcel source) {
                    return new SrvListBean(source);
                }

                @Override
                public SrvListBean[] newArray(int size) {
                    return new SrvListBean[size];
                }
            };
        }
    }
}
