// Stand-in for the camera vendor's SDK class com.Player.Source.TDevNodeInfor (native library not available).
package com.Player.Source;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A device node parsed from a connection string: "VendorId=..&DevId=..&Address=..&Port=..&User=..
 * &Pwd=..&DevChNo=..&StreamType=..&ConnMode=..", values URL-encoded (as DevItemInfo.toConnectParams
 * writes it). A string with no '=' is a bare address (mode 0) or device id (other modes).
 */
public class TDevNodeInfor {
    public String pAddress;
    public String pDevId;
    public int devport;
    public String pDevUser;
    public String pDevPwd;
    public int iChNo;

    public static TDevNodeInfor changeToTDevNodeInfor(String connParams, int connMode) {
        TDevNodeInfor info = new TDevNodeInfor();
        if (connParams == null) {
            return info;
        }
        if (!connParams.contains("=")) {
            if (connMode == 0) {
                info.pAddress = connParams.trim();
            } else {
                info.pDevId = connParams.trim();
            }
            return info;
        }
        for (String pair : connParams.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = decode(pair.substring(eq + 1).trim());
            switch (key) {
                case "DevId": info.pDevId = value; break;
                case "Address": info.pAddress = value; break;
                case "Port": info.devport = parseInt(value); break;
                case "User": info.pDevUser = value; break;
                case "Pwd": info.pDevPwd = value; break;
                case "DevChNo": info.iChNo = parseInt(value); break;
                default: break;
            }
        }
        return info;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
