// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Request.SetDeviceRestartRequest (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevChlidCommand;
import com.alibaba.fastjson.JSON;

public class SetDeviceRestartRequest {
    public int Operation;
    public int Request_Type;
    public DevChlidCommand Value = new DevChlidCommand();

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
