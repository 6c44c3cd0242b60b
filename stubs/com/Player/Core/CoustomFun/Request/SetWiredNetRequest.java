// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Request.SetWiredNetRequest (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevWiredNet;
import com.alibaba.fastjson.JSON;

public class SetWiredNetRequest {
    public int Operation;
    public int Request_Type;
    public DevWiredNet Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
