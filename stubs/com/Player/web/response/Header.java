// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

/** Reply header: e is the status (200 = success, otherwise an error code), m a server message. */
public class Header implements java.io.Serializable {
    public int e;
    public String m;

    public Header() {
    }

    public Header(int e, String m) {
        this.e = e;
        this.m = m;
    }
}
