package com.dorreTia.play;

/**
 * A LAN search hit as listed on the add-device screen, marked when the account already has it.
 */
public class Hui0114LocalDevBean extends Hui0114SearchDeviceBean {
    private boolean add;

    public Hui0114LocalDevBean(Hui0114SearchDeviceBean dev, boolean add) {
        // Only the fields passed here carry over from the search hit. A field added to
        // Hui0114SearchDeviceBean must also be passed here, or the listed item will lack it.
        super(dev.dwVendorId, dev.sDevName, dev.sDevId, dev.sDevUserName, dev.bIfSetPwd,
                dev.bIfEnableDhcp, dev.sAdapterName_1, dev.sAdapterMac_1, dev.sIpaddr_1,
                dev.sNetmask_1, dev.sGateway_1, dev.usChNum, dev.iDevPort, dev.sDevModel);
        this.add = add;
    }

    public String getsDevId() {
        return sDevId;
    }

    public String getsIpaddr_1() {
        return sIpaddr_1;
    }

    public String getsDevModel() {
        return sDevModel;
    }

    public boolean isAdd() {
        return add;
    }
}
