/*
 * A command payload that adds two integer fields, Operation and Request_Type, to the shared base
 * command model. Both default to 0 until set, and the class is Serializable.
 */
package com.dorreTia.play;

import com.quavanix.application.JsonEntity.baseCommand.Hui0114BaseCommandModel;

import java.io.Serializable;

public class Hui0114ReqDevAbilityLevel extends Hui0114BaseCommandModel implements Serializable {
    private int Operation;
    private int Request_Type;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setOperation(int operation) {
        this.Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        this.Request_Type = request_Type;
    }
}
