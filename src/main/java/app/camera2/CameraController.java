/*
 * Wraps one CommonCustomSdkProtocol object behind CameraInterface and uses it for a single
 * camera's connection, live view, playback, alarm and parameter calls. The setters (init,
 * setDeviceConfig, setDeviceConfigAlt, setConnectInfo) fill public fields that the start and
 * playback methods later pass to the protocol's W3, V3, d3, T3 or G3 entry points. Those calls are
 * followed by E0, the connectListener callback and then a play or settings call. Outcomes are kept
 * in errorState and errorCode, which getCameraState and getCameraStatus merge with the protocol's
 * W, U and O values. Frames are pulled into reusable buffers, and release() tears the protocol
 * down and clears those buffers.
 */
package app.camera2;

import android.text.TextUtils;

import app.camera.PlayerCallback;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.stream.CommonCustomSdkProtocol;

import java.nio.ByteBuffer;

public class CameraController implements CameraInterface {
    /**
     * getCameraStatus compares this with the value of sdk.U() and reports status 6 when they
     * match; PLAY_STATUS_CONNECTED below maps to 1 in the same way.
     */
    private static int PLAY_STATUS_PLAYING = 2;
    /**
     * These are the first argument of sdk.Z0: stopPlay sends 1 and stopRecord sends 2, both with
     * value 0, and setCmdControl sends 4 with its caller's value.
     */
    private static int STOP_PLAY_CONTROL = 1;
    private static int STOP_RECORD_CONTROL = 2;
    private static int EXTRA_CONTROL = 3;
    private static int CMD_CONTROL = 4;

    // control codes sent for the requests handled in setPtzCommand
    private static int PTZ_STOP;
    /**
     * PTZ_STOP has no initializer, so as a static int it holds 0, the same value ptzCmd is reset
     * to for unmapped commands. These are the codes setPtzCommand hands to a1, not the command
     * numbers its callers pass in.
     */
    private static int PTZ_UP = 21;
    private static int PTZ_DOWN = 22;
    private static int PTZ_LEFT = 23;
    private static int PTZ_RIGHT = 24;
    private static int CONTROL_FOR_35 = 25;
    private static int CONTROL_FOR_36 = 26;
    private static int CONTROL_FOR_37 = 27;
    private static int CONTROL_FOR_38 = 28;
    private static int PTZ_ZOOM_PLUS = 11;
    private static int PTZ_ZOOM_MINUS = 12;
    private static int PTZ_FOCUS_PLUS = 13;
    private static int PTZ_FOCUS_MINUS = 14;
    private static int PTZ_APERTURE_PLUS = 15;
    private static int PTZ_APERTURE_MINUS = 16;
    /**
     * setPtzCommand sends 8 for command 15, 9 for command 16 and 102 for command 102.
     */
    private static final int CONTROL_FOR_15 = 8;
    private static final int CONTROL_FOR_16 = 9;
    private static final int CONTROL_FOR_102 = 102;

    /**
     * These states are compared with sdk.W(). State 2 lets playbackByTime, startPlaybackByTime,
     * playVideoIfReady, getMotionAlarmEx, setAlarmMotion and setFaceDetectAlarm reuse the open
     * connection. State 3 makes the O() reason decide the result, and getCameraStatus maps 0 to 3.
     */
    private static final int CAMERA_STATE_NONE = 0;
    private static final int CAMERA_STATE_CREATED = 1;
    private static final int CAMERA_STATE_CONNECTED = 2;
    private static final int CAMERA_STATE_DISCONNECTED = 3;
    private static final int ERROR_CODE_101 = -101;
    private static final int ERROR_CODE_102 = -102;
    private static final int ERROR_CODE_111 = -111;
    private static final int ERROR_CODE_112 = -112;
    private static final int TYPE_CODE_1 = 1;
    private static final int TYPE_CODE_2 = 2;
    private static final int TYPE_CODE_3 = 3;
    private static final int TYPE_CODE_4 = 4;
    private static final int TYPE_CODE_5 = 5;
    private static final int MODE_CODE_1 = 1;
    private static final int MODE_CODE_2 = 2;

    // reasons reported by the protocol when the camera is disconnected
    private static int DISCONNECT_REASON_3 = 3;
    private static int DISCONNECT_REASON_4 = 4;
    private static int DISCONNECT_REASON_5 = 5;
    private static int DISCONNECT_REASON_6 = 6;
    private static int DISCONNECT_REASON_7 = 7;
    private static int DISCONNECT_REASON_0;
    private static int PLAY_STATUS_CONNECTED = 1;

    /**
     * devSerial and devType go to the V3 connect calls and are filled by setDeviceConfigAlt.
     * devAddress goes to the W3 calls and is filled by setDeviceConfig.
     */
    public String devSerial;
    public String devAddress;
    public int devType;

    /**
     * userName, password, devPort, devNo and channel are passed to both the W3 and the V3 connect
     * calls.
     */
    public String userName;
    public String password;

    public int devPort;

    /**
     * readLargeFrame copies the dwPlayPos of every frame it receives into this field;
     * readSmallFrame does not touch it.
     */
    public int playPos;
    /**
     * The open-file methods store the handle returned by q, G0 or r here, and 0 means no file is
     * open. A non-zero handle is passed to d1 before a new one replaces it. It also gates
     * getChannelInfo, getAlarmEvent and getRecordType.
     */
    private long fileHandle;
    /**
     * Set this before any connect path runs. callback.connectListener is read without a null check
     * once E0 succeeds, and getPlayDurationMs and getVideoParam also read callback fields.
     */
    public PlayerCallback callback;

    /**
     * setConnectInfo stores these login details. connectCamera sends them through T3 and
     * startConnect through G3, and the two calls take them in different argument orders.
     */
    public String host;
    public int portNum;
    public String loginUser;
    public int loginType;
    public int loginChannel;
    public String loginPwd;

    public int devNo;

    /**
     * The frame readers and release() only ever write 0 here.
     */
    public int frameFlag = 0;

    public Thread worker = null;

    public int streamId = 0;
    public int streamType = 1;

    public int mode = 0;
    public int connectCount = 0;
    /**
     * Starts at 4. It receives l3() error ids, 3 for failed play or query calls, and 2 from
     * release(). getCameraStatus returns it as-is when it is -11, and also when U() matches
     * neither known play status.
     */
    private int errorCode = 4;

    /**
     * Any non-zero value overrides everything else in getCameraState. Connect attempts clear it
     * first, and failed E0, X0, x0, y0 or Y0 calls store their non-positive result here. release()
     * stores 4 and getErrorCode stores the negated A0 result.
     */
    private int errorState = 0;
    /**
     * Reusable frame buffers: 1,024,000 bytes for readLargeFrame and 204,800 bytes for smallBuffer
     * in readSmallFrame. Each is allocated on its first read and dropped by release(), so the next
     * read after a release allocates it again.
     */
    public ByteBuffer largeBuffer = null;

    public ByteBuffer smallBuffer = null;
    /**
     * startSession builds these two values from characters 0-3 and 4-7 of the session string, and
     * its worker thread reads them.
     */
    public int sessionHigh = 0;
    public int sessionLow = 0;

    /**
     * Most methods work on this one protocol object. Many getters create an empty one on demand,
     * startCamera and playFile replace it, and release() sets it to null. getMotionAlarm,
     * setMotionAlarm and setFaceDetectRemote use a local instance instead.
     */
    private CommonCustomSdkProtocol sdk = null;

    public String devNote = null;
    public String devUrl = null;

    public int retryCount = 0;
    public String extraText1 = null;
    public String extraText2 = null;
    public int channel = 1;
    /**
     * Holds the last cmd and param passed to runCommand or setPlayParams. They are recorded before
     * the protocol call, whether or not that call succeeds.
     */
    public int lastCmd = 0;
    public int lastParam = 0;

    /**
     * Holds the code chosen by the last setPtzCommand call; each call first resets it to 0.
     */
    public int ptzCmd = 0;

    /**
     * Gives other classes this controller's current protocol object, which is null before first
     * use and after release().
     */
    public static CommonCustomSdkProtocol getSdkProtocol(CameraController controller) {
        return controller.sdk;
    }

    /**
     * Right-aligns the last four bytes or fewer of b into a big-endian int. Shorter arrays get
     * leading zeros, and longer ones lose their leading bytes. Example: {0x01, 0x02} becomes {0,
     * 0, 1, 2} and returns 258, while an empty array returns 0. The & 255 masks stop negative
     * bytes from sign-extending into the higher bytes.
     */
    public static int bytesToInt(byte[] b) {
        byte[] bytes = new byte[4];
        int j = b.length - 1;

        for (int i = 3; i >= 0; --i) {
            if (j >= 0) {
                bytes[i] = b[j];
            } else {
                bytes[i] = 0;
            }
            --j;
        }

        return (bytes[0] & 255) << 24 | (bytes[1] & 255) << 16 | (bytes[2] & 255) << 8 | bytes[3] & 255;
    }

    /**
     * Treats characters 4 to 7 of session as big-endian bytes, each char code cut to its low 8
     * bits by byteValue. Example: "ABCDEFGH" gives 'E','F','G','H', which is 0x45464748. A string
     * shorter than eight characters throws StringIndexOutOfBoundsException.
     */
    public int parseSessionLow(String session) {
        byte[] bytes = new byte[4];
        bytes[0] = Integer.valueOf(session.charAt(4)).byteValue();
        bytes[1] = Integer.valueOf(session.charAt(5)).byteValue();
        bytes[2] = Integer.valueOf(session.charAt(6)).byteValue();
        bytes[3] = Integer.valueOf(session.charAt(7)).byteValue();
        return bytesToInt(bytes);
    }

    /**
     * Writes value into the low end of a four-byte big-endian array. It uses only as many bytes as
     * the magnitude plus sign bit needs: (40 - leading zeros of value, or of its complement when
     * negative) / 8, which is always 1 to 4. Example: 300 has 23 leading zeros, (40 - 23) / 8 = 2,
     * giving {0, 0, 0x01, 0x2C}. Leading bytes it does not write stay 0, so -1 gives {0, 0, 0,
     * -1}.
     */
    public byte[] intToBytes(int value) {
        int byteNum = (40 - Integer.numberOfLeadingZeros(value < 0 ? ~value : value)) / 8;
        byte[] byteArray = new byte[4];

        for (int n = 0; n < byteNum; n++) {
            byteArray[3 - n] = (byte) (value >>> (n * 8));
        }

        return byteArray;
    }

    /**
     * Converts characters 0 to 3 the same way as parseSessionLow. startSession calls it first, so
     * a string shorter than four characters fails here.
     */
    public int parseSessionHigh(String session) {
        byte[] bytes = new byte[4];
        bytes[0] = Integer.valueOf(session.charAt(0)).byteValue();
        bytes[1] = Integer.valueOf(session.charAt(1)).byteValue();
        bytes[2] = Integer.valueOf(session.charAt(2)).byteValue();
        bytes[3] = Integer.valueOf(session.charAt(3)).byteValue();
        return bytesToInt(bytes);
    }

    @Override
    public boolean init(String devUrl, int streamType, PlayerCallback callback) {
        this.devUrl = devUrl;
        this.streamType = streamType;
        this.callback = callback;
        return false;
    }

    @Override
    public synchronized boolean startLive() {
        this.errorState = 0;
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }
            long created = this.sdk.W3(this.devNo, this.devAddress, this.userName, this.password, this.devPort, this.channel);
            if (created != 0L) {
                long connected = this.sdk.E0();
                if (connected > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }
                    long played = this.sdk.X0(this.channel, this.mode);
                    if (played <= 0L) {
                        this.setErrorState((int) played);
                        this.setErrorCode(3);
                    }
                } else {
                    this.setErrorState((int) connected);
                }
            } else {
                int errorId = this.sdk.l3();
                this.setErrorCode(errorId);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean startCamera() {
        synchronized (this) {
            synchronized (this) {
                this.errorState = 0;

                try {
                    if (this.sdk != null && this.sdk.a != 0L) {
                        this.release();
                        // release() leaves errorState at 4, so it is cleared again here; otherwise
                        // getCameraState would keep reporting that stale value for the new
                        // session.
                        this.errorState = 0;
                    }
                    this.sdk = new CommonCustomSdkProtocol();

                    this.notifyProgress(0);
                    long created = this.sdk.d3(this.devUrl);
                    if (created == 0L) {
                        int errorId = this.sdk.l3();
                        this.setErrorCode(errorId);
                        this.sdk.e3();
                        return false;
                    }
                    this.notifyProgress(30);
                    this.sdk.E4();
                    long connected = this.sdk.E0();
                    if (connected <= 0L) {
                        this.setErrorState((int) connected);
                        return false;
                    }
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    this.notifyProgress(60);
                    long played = this.sdk.X0(this.streamType, this.mode);
                    if (played <= 0L) {
                        this.setErrorCode(3);
                        this.setErrorState((int) played);
                        return false;
                    }
                    this.notifyProgress(90);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
    }

    @Override
    public boolean connectCamera() {
        this.errorState = 0;

        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            if (this.sdk.T3(this.loginChannel, this.loginType, this.loginUser, this.loginPwd, this.host, this.portNum) != 0L) {
                long connected = this.sdk.E0();
                if (connected > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    if (this.sdk.X0(this.streamType, this.mode) <= 0L) {
                        this.setErrorCode(3);
                    }
                } else {
                    this.setErrorState((int) connected);
                }
            } else {
                int errorId = this.sdk.l3();
                this.setErrorCode(errorId);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean setConnectInfo(String host, int port, String user, int type, int channel, String pwd) {
        this.host = host;
        this.portNum = port;
        this.loginUser = user;
        this.loginType = type;
        this.loginChannel = channel;
        this.loginPwd = pwd;
        return true;
    }

    @Override
    public void stopPlay() {
        if (this.sdk != null) {
            this.sdk.Z0(STOP_PLAY_CONTROL, 0);
        }
    }

    @Override
    public void stopRecord() {
        if (this.sdk != null) {
            this.sdk.Z0(STOP_RECORD_CONTROL, 0);
        }
    }

    // 录像播放
    @Override
    public boolean playRecordFile(TRecFileInfo recFile, TDateTime start, TDateTime end) {
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            if (this.sdk.d3(this.devUrl) != 0L) {
                if (this.sdk.E0() > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    if (this.sdk.l4(recFile, start, end, 0) <= 0L) {
                        this.setErrorCode(3);
                    }
                }
            } else {
                this.setErrorCode(3);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 时间段回放
    @Override
    public synchronized boolean playbackByTime(TDateTime start, TDateTime end, int type) {
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            if (this.getCameraState() == CAMERA_STATE_CONNECTED) {
                int result = this.sdk.x0(start, end, type);
                if (result <= 0) {
                    this.setErrorState(result);
                    this.setErrorCode(3);
                    return false;
                }
            } else {
                this.errorState = 0;
                this.notifyProgress(0);

                if (this.sdk.d3(this.devUrl) == 0L) {
                    this.setErrorCode(3);
                    return false;
                }

                this.notifyProgress(30);

                long connected = this.sdk.E0();
                if (connected <= 0L) {
                    this.setErrorState((int) connected);
                    return false;
                }

                if (this.callback.connectListener != null) {
                    this.callback.connectListener.onConnected(this.sdk.c);
                }

                this.notifyProgress(60);

                long played = this.sdk.x0(start, end, type);
                if (played <= 0L) {
                    this.setErrorState((int) played);
                    this.setErrorCode(3);
                    return false;
                }

                this.notifyProgress(90);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean playbackAsync(TDateTime start, TDateTime end, int type) {
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            if (this.sdk.V3(this.devNo, this.devSerial, this.devType, this.userName, this.password, this.devPort, this.channel) != 0L) {
                if (this.sdk.E0() > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    long played = this.sdk.x0(start, end, type);
                    if (played <= 0L) {
                        this.setErrorCode(3);
                    }
                }
            } else {
                this.setErrorCode(3);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean playbackByTimeWithChannel(TDateTime start, TDateTime end, int type, int channelNo, int streamNo, byte[] data) {
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            if (this.sdk.V3(this.devNo, this.devSerial, this.devType, this.userName, this.password, this.devPort, channelNo) != 0L) {
                if (this.sdk.E0() > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    long played = this.sdk.y0(start, end, type, channelNo, streamNo, data);
                    if (played <= 0L) {
                        this.setErrorCode(3);
                    }
                }
            } else {
                this.setErrorCode(3);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean playFile(TVideoFile videoFile) {
        try {
            if (this.sdk != null && this.sdk.a != 0L) {
                this.release();
                // Cleared for the same reason as in startCamera: release() leaves errorState at 4.
                this.errorState = 0;
            }
            this.sdk = new CommonCustomSdkProtocol();
            if (this.sdk.V3(this.devNo, this.devSerial, this.devType, this.userName, this.password, this.devPort, this.channel) != 0L) {
                if (this.sdk.E0() > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    if (this.sdk.Y0(videoFile, this.mode) <= 0L) {
                        this.setErrorCode(3);
                    }
                }
            } else {
                this.setErrorCode(3);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public synchronized boolean playVideoFile(TVideoFile videoFile) {
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            this.notifyProgress(0);
            if (this.sdk.d3(this.devUrl) != 0L) {
                this.notifyProgress(30);

                long connected = this.sdk.E0();
                if (connected <= 0L) {
                    this.setErrorState((int) connected);
                    return false;
                }

                if (this.callback.connectListener != null) {
                    this.callback.connectListener.onConnected(this.sdk.c);
                }

                this.notifyProgress(60);

                long played = this.sdk.Y0(videoFile, this.mode);

                String infoString = "Play(TVideoFile myVideoFile) myVideoFile.FileName:" + videoFile.FileName + ",ret" + played;
                if (played <= 0L) {
                    this.setErrorCode(3);
                    this.setErrorState((int) played);
                    return false;
                }

                this.notifyProgress(90);
            } else {
                this.setErrorCode(3);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean playVideoNow(TVideoFile videoFile) {
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            if (this.sdk.W3(this.devNo, this.devAddress, this.userName, this.password, this.devPort, this.channel) != 0L) {
                if (this.sdk.E0() > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    if (this.sdk.Y0(videoFile, this.mode) <= 0L) {
                        this.setErrorCode(3);
                    }
                }
            } else {
                this.setErrorCode(3);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean playVideoIfReady(TVideoFile target) {
        if (getCameraState() == CAMERA_STATE_CONNECTED) {
            sdk.p1();
            if (sdk.Y0(target, mode) > 0) {
                return true;
            }
            this.setErrorCode(3);
        }
        return false;
    }

    // 开始视频回放
    @Override
    public synchronized boolean startPlaybackByTime(TDateTime start, TDateTime end, int type, int channelNo, int streamNo, byte[] data) {
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            if (this.getCameraState() == CAMERA_STATE_CONNECTED) {
                int result = this.sdk.y0(start, end, type, channelNo, streamNo, data);
                if (result <= 0) {
                    this.setErrorState(result);
                    this.setErrorCode(3);
                    return false;
                }
            } else {
                this.errorState = 0;
                this.notifyProgress(0);
                if (this.sdk.d3(this.devUrl) == 0L) {
                    this.setErrorCode(3);
                    return false;
                }

                this.notifyProgress(30);

                long connected = this.sdk.E0();
                if (connected <= 0L) {
                    this.setErrorState((int) connected);
                    return false;
                }

                if (this.callback.connectListener != null) {
                    this.callback.connectListener.onConnected(this.sdk.c);
                }

                this.notifyProgress(60);
                long played = this.sdk.y0(start, end, type, channelNo, streamNo, data);
                if (played <= 0L) {
                    this.setErrorState((int) played);
                    this.setErrorCode(3);
                    return false;
                }

                this.notifyProgress(90);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean setDeviceConfig(int devNo, String address, String userName, String password, int port, int channel, int streamType, PlayerCallback callback) {
        this.devNo = devNo;
        devAddress = address;
        this.userName = userName;
        this.password = password;
        devPort = port;
        this.channel = channel;
        this.streamType = streamType;
        this.callback = callback;
        return true;
    }

    @Override
    public boolean setDeviceConfigAlt(int devNo, String serialNo, int devType, String userName, String password, int port, int channel, int streamType, PlayerCallback callback) {
        this.devNo = devNo;
        this.devSerial = serialNo;
        this.devType = devType;
        this.userName = userName;
        this.password = password;
        this.devPort = port;
        this.channel = channel;
        this.streamType = streamType;
        this.callback = callback;
        return true;
    }

    public void setStreamId(int id) {
        streamId = id;
    }

    @Override
    public long getHandle() {
        long result = 0L;
        if (this.sdk != null) {
            result = this.sdk.a;
        }

        return result;
    }

    @Override
    public int getSubState() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.u3();
    }

    @Override
    public TSourceFrame readLargeFrame() {
        try {
            if (this.largeBuffer != null) {
                this.largeBuffer.position(0);
            } else {
                // Before the first 1,024,000-byte allocation it requests a garbage collection and
                // waits 50 ms; later calls only rewind the existing buffer.
                System.gc();

                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                this.largeBuffer = ByteBuffer.allocate(1024000);
            }
        } catch (OutOfMemoryError e) {
            return null;
        }

        TSourceFrame frame = null;
        if (this.sdk != null) {
            frame = this.sdk.o3(this.largeBuffer.array());
        }

        if (frame == null) {
            return null;
        }
        // playPos and frameFlag are updated as soon as a frame arrives, before the copy that can
        // still fail.
        this.playPos = frame.dwPlayPos;
        this.frameFlag = 0;
        // release() sets largeBuffer to null, so the field is checked again here before the copy.
        if (this.largeBuffer != null) {
            this.largeBuffer.position(0);
            if (this.largeBuffer != null) {
                try {
                    frame.iData = new byte[frame.iLen];
                    this.largeBuffer.get(frame.iData, 0, frame.iLen);
                    return frame;
                } catch (OutOfMemoryError e) {
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        return null;
    }

    @Override
    public TSourceFrame readSmallFrame() {
        try {
            if (this.smallBuffer != null) {
                this.smallBuffer.position(0);
            } else {
                this.smallBuffer = ByteBuffer.allocate(204800);
            }
        } catch (OutOfMemoryError e) {
            return null;
        }

        TSourceFrame frame = null;
        if (this.sdk != null) {
            frame = this.sdk.n3(this.smallBuffer.array());
        }

        if (frame == null) {
            return null;
        }
        this.frameFlag = 0;
        if (this.smallBuffer != null) {
            this.smallBuffer.position(0);
            if (this.smallBuffer != null) {
                try {
                    frame.iData = new byte[frame.iLen];
                    this.smallBuffer.get(frame.iData, 0, frame.iLen);
                    return frame;
                } catch (OutOfMemoryError e) {
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        return null;
    }

    @Override
    public int readBuffer(ByteBuffer buffer, int offset, int length) {
        int result = 0;
        if (this.sdk != null) {
            result = this.sdk.i1(buffer.array(), offset, length);
        }

        return result;
    }

    /**
     * Forwards connect progress (0, 30, 60 or 90 in this class) to callback.onProgress, and is
     * skipped when no callback is set.
     */
    public void notifyProgress(int progress) {
        if (this.callback != null) {
            this.callback.onProgress(progress);
        }
    }

    @Override
    public int getFileCount(String fileName, TDateTime start, TDateTime end) {
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }
            if (this.sdk.d3(this.devUrl) == 0L) {
                return 0;
            }
            if (this.sdk.E0() <= 0L) {
                this.setErrorCode(3);
                return 0;
            }
            if (this.callback.connectListener != null) {
                this.callback.connectListener.onConnected(this.sdk.c);
            }

            int count = this.sdk.p4(fileName, 1, start, end);
            if (count == 0) {
                this.setErrorCode(3);
                return 0;
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getRecordCount(TDateTime time) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.E3(time);
    }

    @Override
    public int getCameraState() {
        if (this.errorState != 0) {
            return this.errorState;
        }
        if (this.sdk != null) {
            if (this.sdk.r) {
                return 1;
            }
            int state = this.sdk.W();
            if (state == CAMERA_STATE_DISCONNECTED) {
                int reason = this.sdk.O();
                if (reason == DISCONNECT_REASON_6) {
                    return -10;
                }
            } else if (state == -201) {
                return 3;
            }

            return state;
        }
        return -201;
    }

    @Override
    public int getPlayPos() {
        return this.playPos;
    }

    @Override
    public int getPlayDurationMs() {
        if (callback.videoFile != null) {
            int seconds = 0;
            seconds += (callback.videoFile.eday - callback.videoFile.sday) * 24 * 60 * 60;
            seconds += (callback.videoFile.ehour - callback.videoFile.shour) * 60 * 60;
            seconds += (callback.videoFile.eminute - callback.videoFile.sminute) * 60;
            seconds += callback.videoFile.esecond - callback.videoFile.ssecond;
            return seconds * 1000;
        }
        return 0;
    }

    @Override
    public void setErrorCode(int code) {
        this.errorCode = code;
    }

    /**
     * Any non-zero value here is what getCameraState returns until a start method or getErrorCode
     * overwrites it.
     */
    public void setErrorState(int state) {
        this.errorState = state;
    }

    @Override
    public int getCameraStatus() {
        int code = this.errorCode;
        if (code == -11) {
            return code;
        }
        if (this.sdk != null) {
            int state = this.sdk.W();
            int playStatus = this.sdk.U();
            if (state >= 0) {
                if (state == CAMERA_STATE_NONE) {
                    return 3;
                }
                if (state == CAMERA_STATE_DISCONNECTED) {
                    int reason = this.sdk.O();
                    if (reason == DISCONNECT_REASON_6) {
                        return -10;
                    }
                    if (reason == 2) {
                        return 3;
                    }
                    if (reason == DISCONNECT_REASON_4) {
                        return 3;
                    }
                    if (reason == DISCONNECT_REASON_3) {
                        return 3;
                    }
                    if (reason == DISCONNECT_REASON_5) {
                        return 3;
                    }
                    if (reason == DISCONNECT_REASON_7) {
                        return 3;
                    }
                    return -10;
                }
                if (playStatus == PLAY_STATUS_CONNECTED) {
                    return 1;
                }
                if (playStatus == PLAY_STATUS_PLAYING) {
                    return 6;
                }
                return this.errorCode;
            }
            return 3;
        }
        return 4;
    }

    @Override
    public synchronized void release() {
        try {
            this.frameFlag = 0;
            this.errorState = 4;
            this.setErrorCode(2);
            if (this.sdk != null) {
                this.sdk.p1();
                this.sdk.H0();
                this.sdk.e3();
                this.sdk = null;
            }

            this.largeBuffer = null;
            this.smallBuffer = null;
            this.frameFlag = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TMp4FileInfo getMp4Info(String path) {
        return null;
    }

    @Override
    public boolean openMp4File(String path, PlayerCallback playerCallback) {
        return false;
    }

    @Override
    public TAlarmFrame getAlarmFrame() {
        TAlarmFrame frame = null;
        if (this.sdk != null) {
            frame = this.sdk.x();
        }

        return frame;
    }

    @Override
    public int getDevStatus(int index) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.q3(index);
    }

    @Override
    public int getChannelCount() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.z3();
    }

    @Override
    public void forceIFrame() {
        if (this.sdk != null) {
            this.sdk.e1();
        }
    }

    @Override
    public int getFrameRate() {
        return this.sdk != null ? this.sdk.i3() : 0;
    }

    @Override
    public int getEncodeState() {
        return this.sdk != null ? this.sdk.p3() : 0;
    }

    @Override
    public int getConnectState() {
        return this.sdk != null ? this.sdk.z0() : -1;
    }

    @Override
    public int getPlayState() {
        return this.sdk != null ? this.sdk.w0() : -1;
    }

    @Override
    public int sendCmd(int cmd, int value) {
        return this.sdk != null ? this.sdk.Z0(cmd, value) : -1;
    }

    @Override
    public int sendRawData(int cmd, int channelNo, byte[] data, int length) {
        return this.sdk == null ? 140 : this.sdk.D0(cmd, channelNo, data, length);
    }

    @Override
    public int getCmdValue(int cmd, int value) {
        return this.sdk == null ? 140 : this.sdk.B0(cmd, value);
    }

    @Override
    public int getVideoCount() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.w3();
    }

    @Override
    public int queryIntParam(int param, int value) {
        if (this.sdk != null) {
            return this.sdk.s(param, value);
        }
        return -99;
    }

    @Override
    public TDevNodeInfor getDevNodeInfo() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }
        return this.sdk.b0();
    }

    @Override
    public int getRecvState() {
        return this.sdk != null ? this.sdk.r1() : 0;
    }

    @Override
    public int getImageColor(TImageColor color) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.t0(color);
    }

    @Override
    public int setImageColor(TImageColor color) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.X(color);
    }

    @Override
    public int setLockControl(int index, TLockControl control) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.r0(index, control);
    }

    @Override
    public int getAlarmMotion(int channelNo, TAlarmMotionDetect detect) {
        long result = -1L;
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.W3(this.devNo, this.devAddress, this.userName, this.password, this.devPort, this.channel);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.y(channelNo, detect);
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int getMotionAlarm(TAlarmMotionDetect detect) {
        long result = -1L;
        try {
            CommonCustomSdkProtocol protocol = new CommonCustomSdkProtocol();
            result = protocol.d3(this.devUrl);
            if (result != 0L) {
                result = protocol.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(protocol.c);
                    }

                    result = protocol.I0(detect);
                }

                protocol.H0();
            }

            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int getMotionAlarmEx(int channelNo, TAlarmMotionDetect detect) {
        long result = -1L;
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            int state = this.sdk.W();
            Logger.log("CameraGetAlarmMotionEx", "CameraGetAlarmMotionEx camera state:" + state);
            if (state == CAMERA_STATE_CONNECTED) {
                TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(this.devUrl, 2);
                if (TextUtils.isEmpty(nodeInfo.pAddress) && TextUtils.isEmpty(nodeInfo.pDevId)) {
                    result = this.sdk.y(channelNo, detect);
                } else {
                    result = this.sdk.y(nodeInfo.iChNo, detect);
                }
            } else {
                this.sdk.e3();
                result = this.sdk.d3(this.devUrl);
                if (result != 0L) {
                    result = this.sdk.E0();
                    if (result > 0L) {
                        if (this.callback.connectListener != null) {
                            this.callback.connectListener.onConnected(this.sdk.c);
                        }

                        TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(this.devUrl, 2);
                        if (TextUtils.isEmpty(nodeInfo.pAddress) && TextUtils.isEmpty(nodeInfo.pDevId)) {
                            result = this.sdk.y(channelNo, detect);
                        } else {
                            result = this.sdk.y(nodeInfo.iChNo, detect);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setMotionAlarm(TAlarmMotionDetect detect) {
        long result = -1L;

        try {
            CommonCustomSdkProtocol protocol = new CommonCustomSdkProtocol();
            result = protocol.W3(this.devNo, this.devAddress, this.userName, this.password, this.devPort, this.channel);
            if (result != 0L) {
                result = protocol.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(protocol.c);
                    }

                    result = protocol.j1(detect);
                    protocol.H0();
                }
            }

            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setFaceDetectRemote(TAlarmMotionDetect detect) {
        long result = -1L;

        try {
            CommonCustomSdkProtocol protocol = new CommonCustomSdkProtocol();
            result = protocol.W3(this.devNo, this.devAddress, this.userName, this.password, this.devPort, this.channel);
            if (result != 0L) {
                result = protocol.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(protocol.c);
                    }

                    result = protocol.m1(detect);
                    protocol.H0();
                }
            }

            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setAlarmMotion(TAlarmMotionDetect detect) {
        long result = -1L;
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            int state = this.sdk.W();
            Logger.log("CameraSetAlarmMotion", "CameraSetAlarmMotion camera state:" + state);
            if (state == CAMERA_STATE_CONNECTED) {
                TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(this.devUrl, 2);
                result = TextUtils.isEmpty(nodeInfo.pAddress) && TextUtils.isEmpty(nodeInfo.pDevId)
                        ? this.sdk.j1(detect) : this.sdk.j1(detect);
            } else {
                this.sdk.e3();
                result = this.sdk.d3(this.devUrl);
                if (result != 0L) {
                    result = this.sdk.E0();
                    if (result > 0L) {
                        if (this.callback.connectListener != null) {
                            this.callback.connectListener.onConnected(this.sdk.c);
                        }

                        result = this.sdk.j1(detect);
                        this.sdk.H0();
                    }
                }
                this.sdk.e3();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setFaceDetectAlarm(TAlarmMotionDetect detect) {
        long result = -1L;
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            int state = this.sdk.W();
            Logger.log("CameraSetFaceDetectAlarm", "CameraSetFaceDetectAlarm camera state:" + state);
            if (state == CAMERA_STATE_CONNECTED) {
                TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(this.devUrl, 2);
                result = TextUtils.isEmpty(nodeInfo.pAddress) && TextUtils.isEmpty(nodeInfo.pDevId)
                        ? this.sdk.m1(detect) : this.sdk.m1(detect);
            } else {
                this.sdk.e3();
                result = this.sdk.d3(this.devUrl);
                if (result != 0L) {
                    result = this.sdk.E0();
                    if (result > 0L) {
                        if (this.callback.connectListener != null) {
                            this.callback.connectListener.onConnected(this.sdk.c);
                        }

                        result = this.sdk.m1(detect);
                        this.sdk.H0();
                    }
                }
                this.sdk.e3();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setAlarmProbe(TAlarmProbe probe) {
        long result = -1L;
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.d3(this.devUrl);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.k1(probe);
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setAlarmProbe2(TAlarmProbe probe) {
        long result = -1L;
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.d3(this.devUrl);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.J0(probe);
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setProbe(int channelNo, TAlarmProbe probe) {
        long result = -1L;

        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.d3(this.devUrl);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.z(channelNo, probe);
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setProbeRemote(int channelNo, TAlarmProbe probe) {
        long result = -1L;

        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.W3(this.devNo, this.devAddress, this.userName, this.password, this.devPort, this.channel);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.z(channelNo, probe);
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setAlarmProbeRemote(int channelNo, TAlarmProbe probe) {
        long result = -1L;

        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.W3(this.devNo, this.devAddress, this.userName, this.password, this.devPort, this.channel);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.k1(probe);
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int sendKeyboardCmd(TKeyboardCmd cmd) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.a0(cmd);
    }

    @Override
    public int getStreamCount() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.s3();
    }

    @Override
    public boolean setCmdControl(int value, int unused) {
        boolean result = false;
        if (this.sdk != null) {
            this.sdk.Z0(CMD_CONTROL, value);
            result = true;
        }

        return result;
    }

    @Override
    public int getErrorCode(int param, int value) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        int result = this.sdk.A0(param, value);
        if (result == 19) {
            result = 151;
        }

        this.setErrorState(-result);
        return result;
    }

    @Override
    public int getCmdState(int cmd) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.D3(cmd);
    }

    @Override
    public int getVideoState() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.v3();
    }

    @Override
    public int getAudioState() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.x3();
    }

    @Override
    public int getRecordState() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.y3();
    }

    @Override
    public int getStatusValue(int index) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.C3(index);
    }

    @Override
    public int getAlarmState(int index) {
        return this.sdk == null ? 222 : this.sdk.o4(index);
    }

    @Override
    public int getDevIndex(int index) {
        return this.sdk == null ? 222 : this.sdk.q4(index);
    }

    @Override
    public byte[] getDataBytes(int cmd, byte[] data) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.f(cmd, data);
    }

    @Override
    public byte[] getMediaFrame(int index, int type, TMediaFrameInfo frameInfo) {
        return this.sdk == null ? null : this.sdk.m4(index, type, frameInfo);
    }

    @Override
    public int takeSnapShot(TDevSnapShot snapShot) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.A4(snapShot);
    }

    @Override
    public int openFileAlt(String path) {
        if (this.sdk == null) {
            return 1;
        }
        if (this.fileHandle != 0L) {
            this.sdk.d1(this.fileHandle);
            this.fileHandle = 0L;
        }

        this.fileHandle = this.sdk.q(path);
        if (this.fileHandle == 0L) {
            return 2;
        }
        if (this.sdk == null) {
            return 1;
        }
        this.sdk.S0(this.fileHandle);
        return 0;
    }

    @Override
    public int openFile(String path) {
        if (this.sdk == null) {
            return 1;
        }
        if (this.fileHandle != 0L) {
            this.sdk.d1(this.fileHandle);
            this.fileHandle = 0L;
        }

        this.fileHandle = this.sdk.G0(path);
        if (this.fileHandle == 0L) {
            return 2;
        }
        if (this.sdk == null) {
            return 1;
        }
        this.sdk.S0(this.fileHandle);
        return 0;
    }

    @Override
    public int openRemoteFile(String path) {
        if (this.sdk == null) {
            return 1;
        }
        if (this.fileHandle != 0L) {
            this.sdk.d1(this.fileHandle);
            this.fileHandle = 0L;
        }

        this.fileHandle = this.sdk.r(path);
        if (this.fileHandle == 0L) {
            return 2;
        }
        if (this.sdk == null) {
            return 1;
        }
        this.sdk.S0(this.fileHandle);
        return 0;
    }

    @Override
    public TDevChannelInfo getChannelInfo() {
        return this.sdk != null && this.fileHandle != 0L ? this.sdk.M0(this.fileHandle) : null;
    }

    @Override
    public TDevAlarmEvent getAlarmEvent() {
        return this.sdk != null && this.fileHandle != 0L ? this.sdk.L0(this.fileHandle) : null;
    }

    @Override
    public TDevRecordType getRecordType() {
        return this.sdk != null && this.fileHandle != 0L ? this.sdk.R0(this.fileHandle) : null;
    }

    @Override
    public TDevCodec getCodec() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.J();
    }

    @Override
    public int setCodec(TDevCodec codec) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.m0(codec);
    }

    @Override
    public DevResponse sendCustomCommand(int cmd, byte[] data) {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.l(cmd, data);
    }

    @Override
    public int startStream() {
        if (this.sdk == null) {
            this.sdk = new CommonCustomSdkProtocol();
        }

        return this.sdk.E4();
    }

    @Override
    public int setParams6(int param1, int param2, int param3, int param4, int param5, int param6) {
        return this.sdk == null ? 140 : this.sdk.C0(param1, param2, param3, param4, param5, param6);
    }

    @Override
    public int setCameraParam(TCameraParam param) {
        long result = -1L;

        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.d3(this.devUrl);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.l1(param);
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int setCameraParamAt(int index, TCameraParam param) {
        long result = -1L;

        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.d3(this.devUrl);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.E(index, param);
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int queryCodecValue(int index) {
        return this.sdk == null ? 222 : this.sdk.n4(index);
    }

    @Override
    public int applyCameraParam(TCameraParam param) {
        long result = -1L;

        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.d3(this.devUrl);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.K0(param);
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int getDeviceState() {
        long result = -1L;

        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            result = this.sdk.V3(this.devNo, this.devSerial, this.devType, this.userName, this.password, this.devPort, this.channel);
            if (result != 0L) {
                result = this.sdk.E0();
                if (result > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    result = this.sdk.H();
                    this.sdk.H0();
                    this.sdk.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    @Override
    public int getReserved(int index) {
        return 0;
    }

    @Override
    public synchronized boolean startConnect() {
        this.errorState = 0;

        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }

            if (this.sdk.G3(this.host, this.portNum, this.loginUser, this.loginType, this.loginChannel, this.loginPwd) != 0L) {
                long connected = this.sdk.E0();
                if (connected > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }
                    if (this.sdk.X0(this.streamType, this.mode) <= 0L) {
                        this.setErrorCode(3);
                    }
                } else {
                    this.setErrorState((int) connected);
                }
            } else {
                int errorId = this.sdk.l3();
                this.setErrorCode(errorId);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public synchronized boolean checkConnection() {
        this.errorState = 0;
        try {
            if (this.sdk == null) {
                this.sdk = new CommonCustomSdkProtocol();
            }
            long created = this.sdk.V3(this.devNo, this.devSerial, this.devType, this.userName, this.password, this.devPort, this.channel);
            if (created != 0L) {
                long connected = this.sdk.E0();
                if (connected > 0L) {
                    if (this.callback.connectListener != null) {
                        this.callback.connectListener.onConnected(this.sdk.c);
                    }

                    if (this.sdk.X0(this.streamType, this.mode) <= 0L) {
                        this.setErrorCode(3);
                    }
                    return true;
                }
                this.setErrorState((int) connected);
                return false;
            }
            this.setErrorCode(this.sdk.l3());
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int runCommand(int cmd, int param, int arg1, int arg2) {
        this.lastCmd = cmd;
        this.lastParam = param;

        try {
            if (this.sdk != null) {
                return this.sdk.a1(cmd, param, arg1, arg2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public void setPtzCommand(int command, final int value) {
        try {
            this.ptzCmd = 0;
            switch (command) {
                case 0:
                    this.ptzCmd = PTZ_STOP;
                    break;
                case 5:
                    this.ptzCmd = PTZ_ZOOM_MINUS;
                    break;
                case 6:
                    this.ptzCmd = PTZ_ZOOM_PLUS;
                    break;
                case 7:
                    this.ptzCmd = PTZ_FOCUS_PLUS;
                    break;
                case 8:
                    this.ptzCmd = PTZ_FOCUS_MINUS;
                    break;
                case 9:
                    this.ptzCmd = PTZ_UP;
                    break;
                case 10:
                    this.ptzCmd = PTZ_DOWN;
                    break;
                case 11:
                    this.ptzCmd = PTZ_LEFT;
                    break;
                case 12:
                    this.ptzCmd = PTZ_RIGHT;
                    break;
                case 13:
                    this.ptzCmd = PTZ_APERTURE_PLUS;
                    break;
                case 14:
                    this.ptzCmd = PTZ_APERTURE_MINUS;
                    break;
                case 15:
                    this.ptzCmd = CONTROL_FOR_15;
                    break;
                case 16:
                    this.ptzCmd = CONTROL_FOR_16;
                    break;
                case 35:
                    this.ptzCmd = CONTROL_FOR_35;
                    break;
                case 36:
                    this.ptzCmd = CONTROL_FOR_36;
                    break;
                case 37:
                    this.ptzCmd = CONTROL_FOR_37;
                    break;
                case 38:
                    this.ptzCmd = CONTROL_FOR_38;
                    break;
                case 39:
                    this.ptzCmd = 39;
                    break;
                case 102:
                    this.ptzCmd = CONTROL_FOR_102;
                    break;
                default:
                    break;
            }

            final CommonCustomSdkProtocol protocol = this.sdk;
            final int cmd = this.ptzCmd;
            if (protocol != null) {
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        protocol.a1(cmd, value, 0, 0);
                    }
                })).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends Z0(cmd, value) as sendCmd does, and returns -1 when there is no protocol.
     */
    public int sendCommand(int cmd, int value) {
        return this.sdk != null ? this.sdk.Z0(cmd, value) : -1;
    }

    @Override
    public int getDevValue(int param, int value) {
        return this.sdk != null ? this.sdk.s1(param, value) : -1;
    }

    @Override
    public int getVideoParam(int index, int value) {
        return this.sdk != null ? this.sdk.o1(index, 16, this.callback.videoParam, value) : 0;
    }

    @Override
    public int startSession(String session) {
        this.sessionHigh = this.parseSessionHigh(session);
        this.sessionLow = this.parseSessionLow(session);

        try {
            final CommonCustomSdkProtocol protocol = this.sdk;
            if (protocol != null) {
                (new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        protocol.a1(9, 0, CameraController.this.sessionHigh, CameraController.this.sessionLow);
                    }
                })).start();
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public void setPlayParams(final int cmd, final int param) {
        this.lastCmd = cmd;
        this.lastParam = param;

        try {
            final CommonCustomSdkProtocol protocol = this.sdk;
            if (protocol != null) {
                (new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        protocol.a1(cmd, param, 0, 0);
                    }
                })).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getConnectCount() {
        return this.connectCount;
    }

    @Override
    public String getInfoString() {
        return this.sdk != null ? this.sdk.j3() : "";
    }

    /**
     * Splits "host[:port][/path]" into its parts, with port 80 and path "/" as defaults. Example:
     * "cam.local:8080/live" gives host "cam.local", port 8080 and path "/live"; "cam.local" gives
     * port 80 and path "/". The constructor never sets useSsl.
     */
    public static class ServerAddress {
        public boolean useSsl = false;
        public int port;
        public String path;
        public String host;

        /**
         * Any colon must come before the first slash: with "h/a:b" the port substring's start is
         * past its end, so substring throws. A non-numeric port throws NumberFormatException. The
         * path keeps its leading slash.
         */
        public ServerAddress(String address) {
            int colonIndex = address.indexOf(':');
            int slashIndex = address.indexOf('/');
            if (colonIndex == -1) {
                this.port = 80;
                if (slashIndex == -1) {
                    this.path = "/";
                    this.host = address;
                } else {
                    this.path = address.substring(slashIndex);
                    this.host = address.substring(0, slashIndex);
                }

            } else {
                this.host = address.substring(0, colonIndex);
                int portStart = colonIndex + 1;
                if (slashIndex == -1) {
                    this.port = Integer.parseInt(address.substring(portStart));
                    this.path = "/";
                } else {
                    this.port = Integer.parseInt(address.substring(portStart, slashIndex));
                    this.path = address.substring(slashIndex);
                }

            }
        }

        public String getHost() {
            return this.host;
        }

        public int getPort() {
            return this.port;
        }

        public String getPath() {
            return this.path;
        }
    }
}
