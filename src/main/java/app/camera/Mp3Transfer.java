/*
 * Uploads audio data to a device through the native protocol. open connects to a named device, the
 * set methods pass upload parameters, beginUpload creates and starts an upload handle, and
 * writeData pushes bytes. The int methods return 0 on success, 1 when no protocol is open and 2
 * when the native call fails; open adds 9 for a missing client. close ends the upload handle
 * before tearing down the connection.
 */
package app.camera;

import android.content.Context;

import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TUpMp3Info;
import com.stream.CommonCustomSdkProtocol;

public class Mp3Transfer {
    public CommonCustomSdkProtocol protocol = null;
    public long handle = 0L;
    public Context context;

    public Mp3Transfer(final Context context) {
        this.context = context;
    }

    /**
     * Closes any earlier session first. Returns 9 when DeviceCameraClient.clientId is 0, 1 if
     * create fails and 2 if connect fails. On the last two failures protocol stays set, so a later
     * close still releases it.
     */
    public int open(final String name) {
        this.close();
        if (DeviceCameraClient.clientId == 0L) {
            return 9;
        }
        this.protocol = new CommonCustomSdkProtocol();
        if (this.protocol.create(name) <= 0L) {
            return 1;
        }
        if (this.protocol.connect() <= 0) {
            return 2;
        }
        return 0;
    }

    public int setParam(final String param, final int error) {
        if (this.protocol == null) {
            return 1;
        }
        if (this.protocol.setMp3Param(param, error) != 0) {
            return 2;
        }
        return 0;
    }

    public int setPath(final String filepath) {
        if (this.protocol == null) {
            return 1;
        }
        if (this.protocol.setMp3Path(filepath) != 0) {
            return 2;
        }
        return 0;
    }

    /**
     * The upload handle is closed through this protocol, so it must go before the connection is
     * released and protocol cleared.
     */
    public void close() {
        if (this.protocol == null) {
            return;
        }
        if (this.handle != 0L) {
            this.protocol.closeMp3Upload(this.handle);
            this.handle = 0L;
        }
        this.protocol.stopStream();
        this.protocol.disconnect();
        this.protocol.release();
        this.protocol = null;
    }

    /**
     * Returns null until open has connected and beginUpload has created a handle.
     */
    public TMp3FileInfo getFileInfo() {
        if (this.protocol == null || this.handle == 0L) {
            return null;
        }
        return this.protocol.getMp3FileInfo(this.handle);
    }

    /**
     * Any earlier upload handle is closed before a new one is created, so only one is open at a
     * time. pcUploadUsername is not passed on. The startMp3Upload result is not checked, so 0 only
     * means a handle was created.
     */
    public int beginUpload(final String pcUploadUsername) {
        if (this.protocol == null) {
            return 1;
        }
        if (this.handle != 0L) {
            this.protocol.closeMp3Upload(this.handle);
            this.handle = 0L;
        }
        this.handle = this.protocol.createMp3Upload();
        if (this.handle == 0L) {
            return 2;
        }
        this.protocol.startMp3Upload(this.handle);
        return 0;
    }

    public int setKey(final String key) {
        if (this.protocol == null) {
            return 1;
        }
        if (this.protocol.setMp3Key(key) != 0) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns the native query result directly, or null when no connection is open.
     */
    public TUpMp3Info queryUpInfo(final String hostName, final int port, final TUpMp3Info upMp3Info) {
        if (this.protocol == null) {
            return null;
        }
        return this.protocol.queryUpMp3Info(hostName, port, upMp3Info);
    }

    public int setServer(final String server) {
        if (this.protocol == null) {
            return 1;
        }
        if (this.protocol.setMp3Server(server) != 0) {
            return 2;
        }
        return 0;
    }

    public int setChannel(final int iChNo) {
        if (this.protocol == null) {
            return 1;
        }
        if (this.protocol.setMp3Channel(iChNo) != 0) {
            return 2;
        }
        return 0;
    }

    /**
     * Only a native result of 0 counts as success; any other value gives 2.
     */
    public int writeData(final int iChNo, final byte[] writedata, final int len) {
        if (this.protocol == null) {
            return 1;
        }
        if (this.protocol.writeMp3Data(iChNo, writedata, len) != 0) {
            return 2;
        }
        return 0;
    }
}
