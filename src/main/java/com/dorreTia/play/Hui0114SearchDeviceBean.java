/*
 * Holds one device found by a LAN search as plain public fields that callers read and may change
 * directly.
 */
package com.dorreTia.play;

/**
 * Copy of one LAN search hit (TSearchDev), with the address picked for this phone's subnet.
 */
public class Hui0114SearchDeviceBean {
    public int dwVendorId;
    public String sDevName;
    public String sDevId;
    public String sDevUserName;
    public int bIfSetPwd;
    public int bIfEnableDhcp;
    public String sAdapterName_1;
    public String sAdapterMac_1;
    public String sIpaddr_1;
    public String sNetmask_1;
    public String sGateway_1;
    public int usChNum;
    public int iDevPort;
    public String sDevModel;

    /**
     * Assigns each of the fourteen arguments to the field of the same name, in order, with no
     * checks or conversion. Null strings stay null, and a caller that swaps two same-typed
     * arguments gets them swapped in the fields.
     */
    public Hui0114SearchDeviceBean(int dwVendorId, String sDevName, String sDevId, String sDevUserName,
                                   int bIfSetPwd, int bIfEnableDhcp, String sAdapterName_1,
                                   String sAdapterMac_1, String sIpaddr_1, String sNetmask_1,
                                   String sGateway_1, int usChNum, int iDevPort, String sDevModel) {
        this.dwVendorId = dwVendorId;
        this.sDevName = sDevName;
        this.sDevId = sDevId;
        this.sDevUserName = sDevUserName;
        this.bIfSetPwd = bIfSetPwd;
        this.bIfEnableDhcp = bIfEnableDhcp;
        this.sAdapterName_1 = sAdapterName_1;
        this.sAdapterMac_1 = sAdapterMac_1;
        this.sIpaddr_1 = sIpaddr_1;
        this.sNetmask_1 = sNetmask_1;
        this.sGateway_1 = sGateway_1;
        this.usChNum = usChNum;
        this.iDevPort = iDevPort;
        this.sDevModel = sDevModel;
    }
}
