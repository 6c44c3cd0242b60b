/*
 * Holds one alarm entry as plain mutable state: three boolean flags, several strings and an
 * attached AlarmInfo. Every value is set and read through accessors with no checks or derived
 * values. The bean can be written with Java serialization, keyed by a fixed serialVersionUID.
 */
package com.quavanix.application.Entity;

import com.Player.web.response.AlarmInfo;

import java.io.Serializable;

public class Hui0114AlarmBean implements Serializable {

    /**
     * Fixing the UID keeps earlier serialized instances readable after compatible edits; changing
     * it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 633550967968406202L;

    /**
     * All three flags start false and change only through their setters.
     */
    private boolean select;
    private boolean first;
    private boolean last;
    private String alarmType;
    private String connParms;
    private String devIds;
    private String imgUrl;

    private String name;
    /**
     * Java serialization writes this object along with the bean, so when it is non-null its class
     * must be serializable or writing fails with NotSerializableException.
     */
    private AlarmInfo alarmInfo;


    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public void setAlarmInfo(AlarmInfo alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getConnParms() {
        return connParms;
    }

    public void setConnParms(String connParms) {
        this.connParms = connParms;
    }

    public String getDevIds() {
        return devIds;
    }

    public void setDevIds(String devIds) {
        this.devIds = devIds;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
