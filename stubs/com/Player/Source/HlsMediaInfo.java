// Stand-in for the camera vendor's SDK class com.Player.Source.HlsMediaInfo (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class HlsMediaInfo {
    public int iVideoCodecId;
    public int iVideoFrameRate;
    public int iAudioCodecId;
    public int iAudioSampleRate;
}
