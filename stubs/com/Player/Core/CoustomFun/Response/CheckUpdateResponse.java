// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Response.CheckUpdateResponse (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Response;

public class CheckUpdateResponse {
    public int Operation;
    public int Request_Type;
    public int Result;
}
