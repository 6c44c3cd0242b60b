// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Request.SetCodeConfigRequest (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevCodeConfig;
import com.alibaba.fastjson.JSON;

public class SetCodeConfigRequest {
    public int Operation;
    public int Request_Type;
    public DevCodeConfig Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
