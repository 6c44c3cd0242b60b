package app.common.device;

/**
 * What NodeDeleter.addNode needs to register a device on the cloud.
 */
public class NetConfigParams {
    private String pk;
    private String devName;
    private String devUser;
    private String devPwd;
    private String devId;
    private int chNum;
    private int maxChNum;
    private int connMode;
    private int devType;
    private int modifyPwd;
    private String ip;
    private int port;
    private int streamType;

    public void setPk(String pk) {
        this.pk = pk;
    }

    /** connMode: 0 by IP address and port, 1 by device id (P2P). */
    public void setDeviceInfo(String devName, String devUser, String devPwd, String devId,
                              int chNum, int maxChNum, int connMode) {
        this.devName = devName;
        this.devUser = devUser;
        this.devPwd = devPwd;
        this.devId = devId;
        this.chNum = chNum;
        this.maxChNum = maxChNum;
        this.connMode = connMode;
    }

    public void setAddress(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setModifyPwd(int modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    public String getPk() {
        return pk;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevUser() {
        return devUser;
    }

    public String getDevPwd() {
        return devPwd;
    }

    public String getDevId() {
        return devId;
    }

    public int getChNum() {
        return chNum;
    }

    public int getMaxChNum() {
        return maxChNum;
    }

    public int getConnMode() {
        return connMode;
    }

    public int getDevType() {
        return devType;
    }

    public int getModifyPwd() {
        return modifyPwd;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public int getStreamType() {
        return streamType;
    }
}
