// Stand-in for the camera vendor's SDK class com.Player.Source.TSourceFrame (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class TSourceFrame {
    public byte[] iData;
    public int iLen;
    public int dwPlayPos;
    public int EncodeType;
    public int iPTS;
    public int iFrameFlag;
    public int iStatue;
    public int iVideoFrameRate;
    public int iAudioSampleRate;
}
