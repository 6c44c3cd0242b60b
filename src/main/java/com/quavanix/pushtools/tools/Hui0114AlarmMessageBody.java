/*
 * Nested alert, badge count and sound of an alarm push. The push service reads only alert.
 */
package com.quavanix.pushtools.tools;

import java.io.Serializable;

public class Hui0114AlarmMessageBody implements Serializable{
    private static final long serialVersionUID = 7911065643097681072L;
    public Hui0114AlarmMessageBodyAlert alert;
    public int badge;
    public String sound;
}
