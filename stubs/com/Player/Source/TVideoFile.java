// Stand-in for the camera vendor's SDK class com.Player.Source.TVideoFile (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class TVideoFile {
    public String FileName;
    public int sday, eday, shour, ehour, sminute, eminute, ssecond, esecond;

    @Override
    public String toString() {
        return FileName + " " + sday + " " + shour + ":" + sminute + ":" + ssecond + " - " + eday + " " + ehour + ":" + eminute + ":" + esecond;
    }
}
