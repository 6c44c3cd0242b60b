// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Request.SetWifiConfigRequest (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevWifi;
import com.alibaba.fastjson.JSON;

public class SetWifiConfigRequest {
    public int Operation;
    public int Request_Type;
    public DevWifi Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
