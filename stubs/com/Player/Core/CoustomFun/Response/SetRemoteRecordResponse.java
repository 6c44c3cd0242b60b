// Stand-in for the camera vendor's SDK class com.Player.Core.CoustomFun.Response.SetRemoteRecordResponse (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.CoustomFun.Response;

public class SetRemoteRecordResponse extends ComResponse {
}
