/*
 * Storage information model: operation, result and request type codes wrap a value with storage
 * type, state, enable, total size, remaining size and child numbers. The value also holds a list
 * of per-disk entries, each with a serial number, a size and a remaining size. The outer model,
 * the value and each disk entry all extend Hui0114BaseCommandModel. No accessor sums disk sizes
 * into the totals or checks that remaining is at most size, so each number is whatever was last
 * set.
 */
package com.quavanix.application.JsonEntity;

import com.quavanix.application.JsonEntity.baseCommand.Hui0114BaseCommandModel;

import java.util.List;

public class Hui0114DevStorageInfo extends Hui0114BaseCommandModel {

    private int Operation;
    private int Result;
    private int Request_Type;
    /**
     * Null until setValue, so reading the nested fields needs a null check first.
     */
    private ValueBean Value;



    public static class ValueBean extends  Hui0114BaseCommandModel{

        private int Storage_Type;
        private int Storage_State;
        private int Enable;
        private int Storage_Size;
        private int Storage_Remain;
        private int Child;
        /**
         * Named in lowercase, unlike its sibling fields. It is null until setDisk, and getDisk
         * returns this same list, so edits made through it change the bean.
         */
        private List<DiskBean> disk;

        public int getChild() {
            return Child;
        }

        public void setChild(int child) {
            Child = child;
        }


        public static class DiskBean extends  Hui0114BaseCommandModel{

            private int Serial_No;
            /**
             * These share names with the value's totals but are separate per-disk copies; setting
             * sizes of 100 and 200 on two disks leaves the value's Storage_Size at whatever its
             * own setter last stored.
             */
            private int Storage_Size;
            private int Storage_Remain;

            public int getSerial_No() {
                return Serial_No;
            }

            public int getStorage_Size() {
                return Storage_Size;
            }

            public int getStorage_Remain() {
                return Storage_Remain;
            }

            public void setSerial_No(int serial_No) {
                Serial_No = serial_No;
            }

            public void setStorage_Size(int storage_Size) {
                Storage_Size = storage_Size;
            }

            public void setStorage_Remain(int storage_Remain) {
                Storage_Remain = storage_Remain;
            }
        }

        public List<DiskBean> getDisk() {
            return disk;
        }

        public int getStorage_Type() {
            return Storage_Type;
        }

        public int getStorage_State() {
            return Storage_State;
        }

        public int getEnable() {
            return Enable;
        }

        public int getStorage_Size() {
            return Storage_Size;
        }

        public int getStorage_Remain() {
            return Storage_Remain;
        }

        public void setDisk(List<DiskBean> disk) {
            this.disk = disk;
        }

        public void setStorage_Type(int storage_Type) {
            Storage_Type = storage_Type;
        }

        public void setStorage_State(int storage_State) {
            Storage_State = storage_State;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }

        public void setStorage_Size(int storage_Size) {
            Storage_Size = storage_Size;
        }

        public void setStorage_Remain(int storage_Remain) {
            Storage_Remain = storage_Remain;
        }
    }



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
