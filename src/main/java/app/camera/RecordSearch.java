/*
 * Searches recorded video files on a device and steps through the results. The three search
 * methods differ in how they connect: direct host and port, a named device whose channel is
 * queried, or peer-to-peer by source id. Each first closes any earlier search, builds a new
 * protocol, applies searchIndex if set, connects, and opens a search handle moved to the first
 * result. getNextRecFile and getPrevRecFile then walk the results with that handle until
 * closeSearch releases it.
 */
package app.camera;

import com.Player.Source.Date_Time;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.stream.CommonCustomSdkProtocol;

import app.camera2.Logger;

public class RecordSearch {
    public static int maxResults = 15;
    /**
     * Several type constants share values: typeThird and typeSeven are 0, typeFour and typeEight
     * 1, typeFive and typeNine 2, typeSix and typeTen 3.
     */
    public static int typeNone = 0;
    public static int typeFirst = 1;
    public static int typeSecond = 2;
    public static int typeThird = 0;
    public static int typeFour = typeFirst;
    public static int typeFive = typeSecond;
    public static int typeSix = 3;
    public static int typeSeven = typeNone;
    public static int typeEight = typeFirst;
    public static int typeNine = typeSecond;
    public static int typeTen = 3;
    public static int typeEleven = 4;
    public static int typeTwelve = 5;
    public static int typeThirteen = 6;
    public static int typeFourteen = 7;
    public static int typeFifteen = 8;
    public static int typeSixteen = 9;
    public static int typeSeventeen = 10;
    public static int typeEighteen = 11;
    public static int typeNineteen = 12;
    public static int typeTwenty = 13;
    public static int typeTwentyOne = 14;
    public String deviceName;
    public CommonCustomSdkProtocol protocol = null;
    public long searchHandle = 0L;
    /**
     * -1 means no index was chosen; only values of 0 or more are passed to setIndex when a search
     * builds its protocol.
     */
    private int searchIndex = -1;

    /**
     * Returns null when no search connection is open. A null from the native call is logged with
     * the end marker and returned, so callers stop on null.
     */
    public TVideoFile getNextRecFile() {
        if (this.protocol == null) {
            return null;
        }
        final TVideoFile file = this.protocol.getNextRecFile(this.searchHandle);
        if (file != null) {
            Logger.log("GetNextRecFile", "GetNextRecFile:" + file.toString());
        } else {
            Logger.log("GetNextRecFile", "GetNextRecFile:结束");
        }
        return file;
    }

    /**
     * Same as getNextRecFile but steps backward; it logs under the same tag and text.
     */
    public TVideoFile getPrevRecFile() {
        if (this.protocol == null) {
            return null;
        }
        final TVideoFile file = this.protocol.getPrevRecFile(this.searchHandle);
        if (file != null) {
            Logger.log("GetNextRecFile", "GetNextRecFile:" + file.toString());
        } else {
            Logger.log("GetNextRecFile", "GetNextRecFile:结束");
        }
        return file;
    }

    public void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    //Date
    public long searchRecFiles(final int iChNo, final String hostName, final int port, final String userName, final String psw, final int iStreamIdx, final int streamChType, final Date_Time iBeginTime, final Date_Time iEndTime, final int searchType, final int maxResultNum, final int recordType) {
        // Releases any earlier search so its handle and connection are not left open.
        closeSearch();
        this.protocol = new CommonCustomSdkProtocol();
        if (this.searchIndex >= 0) {
            this.protocol.setIndex(this.searchIndex);
        }
        // A zero create result gives -1. Any connect result other than 1 is returned as is, so
        // callers can tell connect failures apart from search failures.
        if (this.protocol.createDirect(iChNo, hostName, port, userName, psw, iStreamIdx, streamChType) == 0L) {
            return -1L;
        }
        final long connectResult = this.protocol.connect();
        if (connectResult != 1L) {
            return connectResult;
        }
        // iStreamIdx fills the channel slot of searchRecFile, where the other two search methods
        // pass a channel number.
        this.searchHandle = this.protocol.searchRecFile(iBeginTime, iEndTime, iStreamIdx, streamChType, searchType, maxResultNum, recordType);
        if (this.searchHandle != 0L) {
            // Moves to the first result. Its return value is not checked, so 1 is returned
            // whenever a search handle exists.
            final int moveFirstResult = this.protocol.searchMoveFirst(this.searchHandle);
            final String message = "Camera_SearchRecFile success...." + this.searchHandle + ",Camera_SearchMoveFirst:" + moveFirstResult;
            return 1L;
        }
        final String message = "Camera_SearchRecFile failed...." + this.searchHandle;
        return -1L;
    }

    //ByChannel
    public long searchRecFilesByChannel(final String fileName, final int iStreamChType, final Date_Time iBeginTime, final Date_Time iEndTime, final int searchType, final int maxResultNum, final int recordType) {
        // fileName is stored as deviceName and used as the device to create.
        this.deviceName = fileName;
        closeSearch();
        this.protocol = new CommonCustomSdkProtocol();
        if (this.searchIndex >= 0) {
            this.protocol.setIndex(this.searchIndex);
        }
        if (this.protocol.create(this.deviceName) == 0L) {
            return -1L;
        }
        final long connectResult = this.protocol.connect();
        if (connectResult != 1L) {
            return connectResult;
        }
        // The channel to search comes from the device's channel info. If that query returns null,
        // -1 is returned and the connection stays open until the next closeSearch.
        final TDevNodeInfor tDevNodeInfor = this.protocol.queryChInfo();
        if (tDevNodeInfor != null) {
            final String info = "CameraQueryChInfo success...." + tDevNodeInfor.iChNo;
            this.searchHandle = this.protocol.searchRecFile(iBeginTime, iEndTime, tDevNodeInfor.iChNo, iStreamChType, searchType, maxResultNum, recordType);
            if (this.searchHandle != 0L) {
                final int moveFirstResult = this.protocol.searchMoveFirst(this.searchHandle);
                final String message = "Camera_SearchRecFile success...." + this.searchHandle + ",Camera_SearchMoveFirst:" + moveFirstResult;
                return 1L;
            }
            final String message = "Camera_SearchRecFile failed...." + this.searchHandle;
        }
        return -1L;
    }

    public long searchRecFilesByName(final String sourceId, final String password, final String userName, final int channel, final int streamChType, final Date_Time iBeginTime, final Date_Time iEndTime, final int searchType, final int maxResultNum, final int recordType) {
        closeSearch();
        this.protocol = new CommonCustomSdkProtocol();
        if (this.searchIndex >= 0) {
            this.protocol.setIndex(this.searchIndex);
        }
        // Ids of two characters or fewer are rejected before substring(0, 2) is taken; the
        // protocol built above stays assigned.
        if (sourceId.length() <= 2) {
            return -1L;
        }
        int type = StreamVendor.defaultVendor;
        // An id whose first two letters are xm in any mix of case picks alternateVendor; for
        // example, "XM12345" gives alternate and "ab12345" gives default.
        if (sourceId.substring(0, 2).contains("xm") || sourceId.substring(0, 2).contains("XM") || sourceId.substring(0, 2).contains("Xm") || sourceId.substring(0, 2).contains("xM")) {
            type = StreamVendor.alternateVendor;
        }
        if (this.protocol.createP2p(type, sourceId, password, userName, channel, streamChType) == 0L) {
            return -1L;
        }
        final long connectResult = this.protocol.connect();
        if (connectResult == 1L) {
            this.searchHandle = this.protocol.searchRecFile(iBeginTime, iEndTime, channel, streamChType, searchType, maxResultNum, recordType);
            if (this.searchHandle != 0L) {
                final int moveFirstResult = this.protocol.searchMoveFirst(this.searchHandle);
                final String message = "Camera_SearchRecFile success...." + this.searchHandle + ",Camera_SearchMoveFirst:" + moveFirstResult;
                return 1L;
            }
            final String message = "Camera_SearchRecFile failed...." + this.searchHandle;
            return -1L;
        } else {
            return connectResult;
        }
    }

    /**
     * Takes effect at the next search, because setIndex is applied only when a new protocol is
     * built.
     */
    public void setSearchIndex(final int index) {
        this.searchIndex = index;
    }

    /**
     * After the release, protocol and searchHandle are cleared, so later calls see no search.
     */
    public void closeSearch() {
        if (this.protocol == null) {
            return;
        }
        // The search handle is closed through the same protocol, so it must go before the
        // connection is released.
        if (this.searchHandle != 0L) {
            this.protocol.searchClose(this.searchHandle);
        }
        this.protocol.stopStream();
        this.protocol.disconnect();
        this.protocol.release();
        this.protocol = null;
        this.searchHandle = 0L;
    }
}
