// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Request.SetVideoImgConfigRequest (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevVideoImg;
import com.alibaba.fastjson.JSON;

public class SetVideoImgConfigRequest {
    public int Operation;
    public int Request_Type;
    public DevVideoImg Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
