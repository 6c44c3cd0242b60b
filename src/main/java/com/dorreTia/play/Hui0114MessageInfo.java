package com.dorreTia.play;

import java.io.Serializable;

/** One alarm message kept on the phone, with its read flag. */
public class Hui0114MessageInfo implements Serializable {
    private String alarmId;
    /**
     * Every message starts unread. Only setNew(false) marks it read.
     */
    private boolean isNew = true;

    public Hui0114MessageInfo(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
