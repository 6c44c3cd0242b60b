// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Request.GetWiredNetRequest (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Request;

import com.alibaba.fastjson.JSON;

public class GetWiredNetRequest {
    public int Operation;
    public int Request_Type;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
