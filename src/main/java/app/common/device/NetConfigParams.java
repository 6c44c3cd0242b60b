package app.common.device;

/** What NodeDeleter.addNode sends to the cloud for a device just set up on Wi-Fi. */
public class NetConfigParams {
    String pk;
    String name;
    /**
     * The login the app uses on the device itself; addNode sends both as given.
     */
    String devUser;
    String devPwd;
    String uid;
    int chNum;
    int devType;
    int modifyPwd;
    String ip;
    /**
     * Only used for devices added by address; addNode sends them with the uid.
     */
    int port;

    public void setPk(String pk) {
        this.pk = pk;
    }

    /** The second channel count and the last flag are sent by the caller but the cloud keeps one count. */
    public void setDeviceInfo(String name, String devUser, String devPwd, String uid, int chNum, int chNum2, int flag) {
        this.name = name;
        this.devUser = devUser;
        this.devPwd = devPwd;
        this.uid = uid;
        this.chNum = chNum;
    }

    /** Address of a device added by IP address and port instead of by its id. */
    public void setAddress(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setModifyPwd(int modifyPwd) {
        this.modifyPwd = modifyPwd;
    }
}
