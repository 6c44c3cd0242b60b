// Stand-in for the camera vendor's SDK class com.Player.Source.Date_Time (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class Date_Time {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
