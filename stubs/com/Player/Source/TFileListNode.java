// Stand-in for the camera vendor's SDK class com.Player.Source.TFileListNode (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class TFileListNode {
    public int iDevPopNum;
    public byte[] ucDevPopTable = new byte[0];
}
