/*
 * Title and body text of an alarm. A push with an empty body produces no notification.
 */
package com.quavanix.pushtools.tools;

import java.io.Serializable;

public class Hui0114AlarmMessageBodyAlert implements Serializable {
    private static final long serialVersionUID = 338345599901643267L;
    public String title;
    public String body;
}
