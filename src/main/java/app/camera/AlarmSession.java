/*
 * Keeps one shared alarm-server session. startServer opens a native alarm server and stores its
 * handle, getAlarmInfo and getServerState query through that handle, and stopServer closes it. All
 * four are synchronized on the instance. A zero handle or a null protocol means no server is
 * running, so the queries then return null or -1.
 */
package app.camera;

import com.Player.Source.TAlarmPushInfor;
import com.stream.CommonCustomSdkProtocol;

public class AlarmSession {
    public static AlarmSession instance;
    public CommonCustomSdkProtocol protocol = new CommonCustomSdkProtocol();
    public long handle;

    /**
     * Lazily creates the shared instance on the first call and returns that same object afterward.
     */
    public static AlarmSession getInstance() {
        if (AlarmSession.instance == null) {
            AlarmSession.instance = new AlarmSession();
        }
        return AlarmSession.instance;
    }

    public synchronized TAlarmPushInfor getAlarmInfo() {
        if (this.handle == 0L || this.protocol == null) {
            return null;
        }
        return this.protocol.getAlarmPushInfo(this.handle);
    }

    public synchronized int getServerState() {
        if (this.handle == 0L || this.protocol == null) {
            return -1;
        }
        return this.protocol.queryAlarmServerState(this.handle);
    }

    //启动服务
    public synchronized boolean startServer(final String iDevName, final int iDevType, final String DeviceId, final int iDevChNum, final String serverName, final String FtpUser, final String FtpPass, final String pushServer) {
        // stopServer closes any earlier handle and sets protocol to null, so the null check below
        // always builds a fresh protocol for the new server.
        stopServer();
        if (this.protocol == null) {
            this.protocol = new CommonCustomSdkProtocol();
        }
        this.handle = this.protocol.startAlarmServer(iDevName, iDevType, DeviceId, iDevChNum, serverName, FtpUser, FtpPass, pushServer);
        // A zero handle from the native start means failure. The zero is kept, so both queries
        // keep reporting that no server is running.
        return this.handle != 0L;
    }

    public synchronized void stopServer() {
        if (this.handle != 0L && this.protocol != null) {
            this.protocol.stopAlarmServer(this.handle);
        }
        // Protocol is dropped even when no handle was open, so the next startServer creates a new
        // one.
        this.protocol = null;
        this.handle = 0L;
    }
}
