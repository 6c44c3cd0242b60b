// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

import java.util.List;

public class ResponseQueryAlarm extends ResponseCommon {
    public Body b;

    public static class Body implements java.io.Serializable {
        public List<AlarmInfo> alarms;
    }
}
