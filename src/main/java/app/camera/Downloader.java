/*
 * Downloads recorded video from a device through the native protocol. startByTime uses a
 * connection named by path, and startByName uses a peer-to-peer connection named by sourceId. Each
 * start method closes any earlier session, creates and connects a new protocol, and stores the
 * download handle. readFrame then pulls frames and counts downloadedBytes, and stop or reset tears
 * the session down. isPlayback records which kind of connection was made, so closeProtocol
 * releases it the matching way.
 */
package app.camera;

import com.Player.Source.TDateTime;
import com.Player.Source.TDownFrame;
import com.Player.Source.TMediaFrameInfo;
import com.stream.CommonCustomSdkProtocol;

public class Downloader {
    public static int statusNone = 0;
    public static int statusReady = 1;
    public static int statusBusy = 2;
    public static int statusError = 10;
    public static int statusDone = 11;
    public static int statusPaused = 12;
    public static int statusStarting = 20;
    public static int statusStopping = 21;
    public static int statusFailed = 22;
    public static int statusCanceled = 23;
    public static int statusTimeout = 24;
    public static int statusRetry = 25;
    public static int statusUnknown = 26;
    public String path;
    public String sourceId;
    public String password;
    public String userName;
    public boolean isPlayback = false;
    public CommonCustomSdkProtocol protocol = null;
    public long downloadedBytes = 0L;
    public long totalLength = 0L;
    public int handle = 0;

    public Downloader(final String path) {
        this.path = path;
    }

    public Downloader(final String sourceId, final String password, final String userName) {
        this.sourceId = sourceId;
        this.password = password;
        this.userName = userName;
    }

    /**
     * Tears down in the order stop stream, disconnect, release; a peer-to-peer session
     * (isPlayback) uses releaseP2p instead of release. Clearing protocol and handle makes later
     * progress queries return 0.
     */
    private void closeProtocol() {
        if (this.protocol == null) {
            return;
        }
        this.protocol.stopStream();
        this.protocol.disconnect();
        if (this.isPlayback) {
            this.protocol.releaseP2p();
        } else {
            this.protocol.release();
        }
        this.protocol = null;
        this.handle = 0;
    }

    /**
     * Needs a started download, since protocol and handle are used without a check. Length and end
     * flag come from frameInfo as filled by the native read. When the end flag is 1,
     * downloadedBytes is set to totalLength, so the count shows complete even if the frame sizes
     * do not add up to it.
     */
    public TDownFrame readFrame() {
        final TDownFrame downFrame = new TDownFrame();
        final TMediaFrameInfo frameInfo = new TMediaFrameInfo();
        downFrame.iData = this.protocol.readDownloadFrame(this.handle, 10, frameInfo);
        downFrame.iLen = frameInfo.frameLength;
        downFrame.DownOver = frameInfo.downloadOver;
        this.downloadedBytes += downFrame.iLen;
        if (downFrame.DownOver == 1) {
            this.downloadedBytes = this.totalLength;
        }
        return downFrame;
    }

    /**
     * The no-session case and a negative native progress both give 0, so callers only ever see
     * values of 0 or more.
     */
    public int getDownloadProgress() {
        if (this.protocol == null)
            return 0;
        if (this.handle == 0) {
            return 0;
        } else {
            int progress = this.protocol.getDownloadProgress(this.handle);
            if (progress < 0)
                progress = 0;
            return progress;
        }
    }

    public void reset() {
        this.downloadedBytes = 0L;
        closeProtocol();
    }

    //ByTime
    public int startByTime(final String hostName, final int port, final int iChNo, final TDateTime iStartTime, final TDateTime iEndTime) {
        this.isPlayback = false;
        this.downloadedBytes = 0L;
        this.totalLength = port;
        closeProtocol();
        this.protocol = new CommonCustomSdkProtocol();
        // A create or connect result of zero or less returns 0; the new protocol stays assigned
        // until the next closeProtocol.
        if (this.protocol.create(this.path) <= 0L || this.protocol.connect() <= 0L) {
            return 0;
        }
        this.handle = this.protocol.startDownload(hostName, iChNo, iStartTime, iEndTime);
        return this.handle;
    }

    //ByName
    public long startByName(final String fileName, final int fileLength) {
        // Marks the session as peer-to-peer so closeProtocol uses releaseP2p.
        this.isPlayback = true;
        this.downloadedBytes = 0L;
        this.totalLength = fileLength;
        closeProtocol();
        this.protocol = new CommonCustomSdkProtocol();
        // The vendor type comes from getVendorType on sourceId. A zero createP2p result or a
        // non-positive connect result returns 0L.
        if (this.protocol.createP2p(this.getVendorType(this.sourceId), this.sourceId, this.password, this.userName, 0, 1) == 0L || this.protocol.connect() <= 0L) {
            return 0L;
        }
        // The file name goes where startByTime passes the host name, with channel 0 and empty
        // start and end times.
        this.handle = this.protocol.startDownload(fileName, 0, new TDateTime(), new TDateTime());
        return this.handle;
    }

    /**
     * Stops the native download only when a handle exists, then reset closes the connection; the
     * result is always 1.
     */
    public int stop() {
        if (this.handle != 0) {
            this.protocol.stopDownload(this.handle);
        }
        this.reset();
        return 1;
    }

    /**
     * A 16-character id, or one whose first two characters are xm, Xm or xM, maps to
     * alternateVendor. For example, "xm1234" gives alternate and "ab1234" gives default. Unlike
     * searchRecFilesByName, "XM" is not matched here.
     */
    public int getVendorType(final String id) {
        if (id.length() == 16) {
            return StreamVendor.alternateVendor;
        }
        if (id.substring(0, 2).contains("xm") || id.substring(0, 2).contains("Xm") || id.substring(0, 2).contains("xM")) {
            return StreamVendor.alternateVendor;
        }
        return StreamVendor.defaultVendor;
    }
}
