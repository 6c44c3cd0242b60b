// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

public class ResponseCommon implements java.io.Serializable {
    public Header h;
}
