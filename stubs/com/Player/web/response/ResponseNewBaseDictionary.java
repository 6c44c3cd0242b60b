// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

/** Reply of the JSON API: code 200 = success, data the JSON reply (its toString() is the JSON text). */
public class ResponseNewBaseDictionary implements java.io.Serializable {
    public int code;
    public String msg;
    public Object data;
}
