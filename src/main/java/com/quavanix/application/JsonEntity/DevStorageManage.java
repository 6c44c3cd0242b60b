/*
 * Storage command model: an operation code, a result and a request type wrap a nested value with
 * enable, size, remaining, state, type, child and time numbers. It extends the
 * Hui0114BaseCommandModel imported from JsonEntity.baseCommand and also declares Serializable
 * itself; the nested bean is Serializable as well. Nothing is computed, and values only pass
 * through fields and accessors.
 */
package com.quavanix.application.JsonEntity;

import com.quavanix.application.JsonEntity.baseCommand.Hui0114BaseCommandModel;

import java.io.Serializable;

/**
 * Storage command model. Unlike the sibling models, it extends the base class from
 * com.dorreTia.play.baseCommand, not the one in JsonEntity.baseCommand.
 */
public class DevStorageManage  extends Hui0114BaseCommandModel implements Serializable {

    /**
     * 0x9 is decimal 9; every new instance starts with that operation code, while Result and
     * Request_Type start at 0.
     */
    private int Operation=0x9;
    private int Result;
    private int Request_Type;
    private ValueBean Value;

    public static class ValueBean implements Serializable{

        /**
         * These fields are public and also have accessors, so both paths reach the same storage;
         * setting Enable to 0 explicitly matches the int default.
         */
        public   int Enable = 0;
        public  int Storage_Size;
        public  int Storage_Remain;
        public  int Storage_State;
        public   int Storage_Type;
        public   int Child;

        public int getChild() {
            return Child;
        }

        public int getEnable() {
            return Enable;
        }

        public int getStorage_Remain() {
            return Storage_Remain;
        }

        public int getStorage_Size() {
            return Storage_Size;
        }

        public int getStorage_State() {
            return Storage_State;
        }

        /**
         * Storage_Time is declared at the bottom of the class, after its accessors; inside methods
         * Java allows a field to be used before its textual declaration.
         */
        public int getStorage_Time() {
            return Storage_Time;
        }

        public int getStorage_Type() {
            return Storage_Type;
        }

        public void setChild(int child) {
            Child = child;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }

        public void setStorage_Remain(int storage_Remain) {
            Storage_Remain = storage_Remain;
        }

        public void setStorage_Size(int storage_Size) {
            Storage_Size = storage_Size;
        }

        public void setStorage_State(int storage_State) {
            Storage_State = storage_State;
        }

        public void setStorage_Time(int storage_Time) {
            Storage_Time = storage_Time;
        }

        public void setStorage_Type(int storage_Type) {
            Storage_Type = storage_Type;
        }

        /**
         * Public like the other value fields, so a direct assignment has the same effect as
         * setStorage_Time.
         */
        public   int Storage_Time;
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

    public ValueBean getValue() {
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

    public void setValue(ValueBean value) {
        Value = value;
    }
}
