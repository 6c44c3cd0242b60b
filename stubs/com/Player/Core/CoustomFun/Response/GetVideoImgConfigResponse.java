// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Response.GetVideoImgConfigResponse (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.DevVideoImg;

public class GetVideoImgConfigResponse {
    public int Operation;
    public int Request_Type;
    public int Result;
    public DevVideoImg Value = new DevVideoImg();
}
