package com.dorreTia.play;

/**
 * Capability JSON a new device reports with its token (QueryToken.capacity).
 */
public class Capacity {
    /** 1 when the device lets the app change its password. */
    public int modify_pwd;
}
