// Stand-in for the camera vendor's SDK class com.Player.Source.TDevRecordPlanEx (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class TDevRecordPlanEx {
}
