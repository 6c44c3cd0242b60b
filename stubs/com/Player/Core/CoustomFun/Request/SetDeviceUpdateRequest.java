// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Request.SetDeviceUpdateRequest (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevUpdateInfo;
import com.alibaba.fastjson.JSON;

public class SetDeviceUpdateRequest {
    public int Operation;
    public int Request_Type;
    public DevUpdateInfo Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
