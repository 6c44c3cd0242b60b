// Stand-in for the camera vendor's SDK class com.Player.Source.TLoginBackParam (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class TLoginBackParam {
    public int a;
    public int[] b = new int[0];
    public int c;
}
