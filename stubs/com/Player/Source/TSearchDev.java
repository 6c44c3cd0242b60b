// Stand-in for the camera vendor's SDK class com.Player.Source.TSearchDev (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class TSearchDev {
    public String sDevId;
    public String sDevName;
    public String sDevModel;
    public String sDevUserName;
    public String sIpaddr_1;
    public String sIpaddr_2;
    public String sNetmask_1;
    public String sGateway_1;
    public String sAdapterName_1;
    public String sAdapterMac_1;
    public String sCloudServerAddr;
    public String sCustomFlag;
    public int dwVendorId;
    public int bIfSetPwd;
    public int bIfEnableDhcp;
    public int usChNum;
    public int iDevPort;
}
