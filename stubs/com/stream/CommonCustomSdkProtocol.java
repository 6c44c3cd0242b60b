// Stand-in for the camera vendor's SDK (com.stream.CommonCustomSdkProtocol, a native library that
// is not available). It talks to no network: sessions open on the simulated devices registered in
// SimulatedDevice, custom-function requests, device version, time, Wi-Fi and name are answered from
// and stored on those devices, LAN search lists them, and live video is plain generated frames. A local
// recording (the frames a record wrote, one after the other) opens with G0/S0 and plays through o3/n3.
// Members the project calls that have no simulated counterpart (vendor server client, remote record files,
// downloads, MP3 upload, port/alarm servers, smart home, user images) answer "nothing" (0/null/false).
package com.stream;

import app.camera.ClientListener;
import app.camera2.StreamDataCallback;
import com.Player.Core.CoustomFun.Entity.*;
import com.Player.Core.UserImg.UserImgEntity.*;
import com.Player.Source.*;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** One device session (handle {@link #a}), as the project uses the vendor SDK object. */
public class CommonCustomSdkProtocol {
    /** Session handle; 0 while no session is open. */
    public long a;
    /** Device version cache: -1 until the caller stores one. */
    public int c = -1;
    public boolean r;
    public static boolean D;
    public static int searchTimeout = 3000;

    private static final int STATE_NONE = 0;
    private static final int STATE_CREATED = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_DISCONNECTED = 3;
    /** Disconnect reason reported by O() after H0(). */
    private static final int REASON_CLOSED = 2;
    private static final int CMD_CUSTOM_FUNC = 0x10203;
    /** Custom-function operation that sets the password of the device's user. */
    private static final int OP_PASSWORD = 6;
    private static final int FRAME_RATE = 25;
    /** Generated video frames: 64x36 pixels, RGB565, one colour per frame. */
    public static final int FRAME_WIDTH = 64;
    public static final int FRAME_HEIGHT = 36;
    private static long nextHandle = 1;

    private SimulatedDevice device;
    private String connection;
    private int state = STATE_NONE;
    private boolean playing;
    private int frameCount;
    private int lastError;
    private String lastReply;
    private List<SimulatedDevice> searchResults = new ArrayList<>();
    private List<TVideoFile> recordResults = new ArrayList<>();
    private long searchHandle;
    private int searchIndex;
    /** The local recording opened by G0, read from when S0 started it. */
    private InputStream recordFile;
    private boolean recordPlaying;

    /** Opens a session on a simulated device; 0 (and l3() = -1) when no such device exists. */
    private long open(SimulatedDevice found, String conn) {
        close();
        if (found == null) {
            lastError = -1;
            return 0;
        }
        synchronized (CommonCustomSdkProtocol.class) {
            a = nextHandle++;
        }
        device = found;
        connection = conn;
        state = STATE_CREATED;
        lastError = 0;
        c = -1;
        return a;
    }

    /** Ends the session; the last device stays referenced (state says there is no session). */
    private int close() {
        a = 0;
        state = STATE_NONE;
        playing = false;
        return 0;
    }

    private int startPlay() {
        if (state != STATE_CONNECTED) {
            return -1;
        }
        playing = true;
        frameCount = 0;
        return 1;
    }

    private TSourceFrame nextFrame(byte[] buf) {
        int len = FRAME_WIDTH * FRAME_HEIGHT * 2;
        if ((!playing && !recordPlaying) || buf == null || buf.length < len) {
            return null;
        }
        if (recordPlaying) {
            if (!readRecord(buf, len)) {
                return null;
            }
        } else {
            fillFrame(buf, 0, len);
        }
        TSourceFrame frame = new TSourceFrame();
        frame.iLen = len;
        frame.EncodeType = 0;
        frame.iVideoFrameRate = FRAME_RATE;
        frame.iPTS = frameCount * 1000 / FRAME_RATE;
        frame.dwPlayPos = frame.iPTS / 1000;
        frameCount++;
        return frame;
    }

    /** The next frame of the open recording; false at its end. */
    private boolean readRecord(byte[] buf, int len) {
        try {
            int read = 0;
            while (read < len) {
                int n = recordFile.read(buf, read, len - read);
                if (n < 0) {
                    return false;
                }
                read += n;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void closeRecord() {
        recordPlaying = false;
        if (recordFile != null) {
            try {
                recordFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            recordFile = null;
        }
    }

    private void fillFrame(byte[] buf, int offset, int len) {
        int colour = (frameCount * 997) & 0xFFFF;
        for (int i = 0; i + 1 < len; i += 2) {
            buf[offset + i] = (byte) colour;
            buf[offset + i + 1] = (byte) (colour >> 8);
        }
    }

    /**
     * Answers a custom-function request (cmd 0x10203, JSON with Operation, Request_Type 0 get /
     * 1 set, Value): a set merges Value into the device's stored values of that operation and
     * channel (Value's "Channel" or "channel"), a get answers them; a set password is the one the
     * device logs in with from then on. Null for another command or unreadable JSON.
     */
    private String customFunction(int cmd, byte[] data) {
        if (cmd != CMD_CUSTOM_FUNC || data == null) {
            return null;
        }
        JSONObject request;
        try {
            request = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
        if (request == null) {
            return null;
        }
        int operation = request.getIntValue("Operation");
        int type = request.getIntValue("Request_Type");
        JSONObject value = request.getJSONObject("Value");
        int channel = value == null ? 0 : value.getIntValue(value.containsKey("Channel") ? "Channel" : "channel");
        JSONObject reply = new JSONObject(true);
        reply.put("Operation", operation);
        reply.put("Request_Type", type);
        reply.put("Result", 1);
        synchronized (device) {
            JSONObject stored = device.values(operation, channel);
            if (type == 1) {
                if (value != null) {
                    stored.putAll(value);
                    if (operation == OP_PASSWORD && value.containsKey("Password")) {
                        device.password = value.getString("Password");
                    }
                }
            } else {
                JSONObject answer = new JSONObject(true);
                if (value != null) {
                    answer.putAll(value);
                }
                answer.putAll(stored);
                reply.put("Value", answer);
            }
        }
        lastReply = reply.toJSONString();
        return lastReply;
    }

    private int setTime(TDateTime time) {
        if (state != STATE_CONNECTED || time == null) {
            return -1;
        }
        synchronized (device) {
            device.time = copy(time);
        }
        return 1;
    }

    private static TDateTime now() {
        Calendar cal = Calendar.getInstance();
        TDateTime t = new TDateTime();
        t.iYear = cal.get(Calendar.YEAR);
        t.iMonth = cal.get(Calendar.MONTH) + 1;
        t.iDay = cal.get(Calendar.DAY_OF_MONTH);
        t.iHour = cal.get(Calendar.HOUR_OF_DAY);
        t.iMinute = cal.get(Calendar.MINUTE);
        t.iSecond = cal.get(Calendar.SECOND);
        return t;
    }

    private static TDateTime copy(TDateTime src) {
        TDateTime t = new TDateTime();
        t.iYear = src.iYear;
        t.iMonth = src.iMonth;
        t.iDay = src.iDay;
        t.iHour = src.iHour;
        t.iMinute = src.iMinute;
        t.iSecond = src.iSecond;
        return t;
    }

    public long create(String p0) {
        return 0;
    }

    public int connect() {
        return 0;
    }

    public int setMp3Param(String p0, int p1) {
        return 0;
    }

    public int setMp3Path(String p0) {
        return 0;
    }

    public int closeMp3Upload(long p0) {
        return 0;
    }

    public int stopStream() {
        return 0;
    }

    public int disconnect() {
        return 0;
    }

    public int release() {
        return 0;
    }

    public TMp3FileInfo getMp3FileInfo(long p0) {
        return null;
    }

    public long createMp3Upload() {
        return 0;
    }

    public int startMp3Upload(long p0) {
        return 0;
    }

    public int setMp3Key(String p0) {
        return 0;
    }

    public TUpMp3Info queryUpMp3Info(String p0, int p1, TUpMp3Info p2) {
        return null;
    }

    public int setMp3Server(String p0) {
        return 0;
    }

    public int setMp3Channel(int p0) {
        return 0;
    }

    public int writeMp3Data(int p0, byte[] p1, int p2) {
        return 0;
    }

    public long W3(int p0, String conn, String p2, String p3, int p4, int p5) {
        return open(SimulatedDevice.find(conn), conn);
    }

    public int E0() {
        if (state == STATE_NONE) {
            return -1;
        }
        state = STATE_CONNECTED;
        return 1;
    }

    public int X0(int streamType, int p1) {
        if (device != null && state == STATE_CONNECTED) {
            device.streamType = streamType;
        }
        return startPlay();
    }

    /**
     * Logs in to the device a connection string names and answers its channel count: -1 when no
     * such device answers, -101 for a user it doesn't know, -102 for a wrong password.
     */
    public int getDevChNum(String conn) {
        SimulatedDevice found = SimulatedDevice.find(conn);
        if (found == null) {
            return -1;
        }
        TDevNodeInfor login = TDevNodeInfor.changeToTDevNodeInfor(conn, 1);
        if (!found.user.equals(login.pDevUser)) {
            return -101;
        }
        if (!found.password.equals(login.pDevPwd == null ? "" : login.pDevPwd)) {
            return -102;
        }
        return found.channels;
    }

    public int l3() {
        return lastError;
    }

    public long d3(String conn) {
        return open(SimulatedDevice.find(conn), conn);
    }

    public int e3() {
        closeRecord();
        return close();
    }

    public int E4() {
        return state == STATE_NONE ? -1 : 0;
    }

    public long T3(int p0, int p1, String p2, String p3, String conn, int p5) {
        return open(SimulatedDevice.find(conn), conn);
    }

    public int Z0(int p0, int p1) {
        return 0;
    }

    public int l4(TRecFileInfo p0, TDateTime p1, TDateTime p2, int p3) {
        return startPlay();
    }

    public int x0(TDateTime p0, TDateTime p1, int p2) {
        return startPlay();
    }

    public long V3(int p0, String conn, int p2, String p3, String p4, int p5, int p6) {
        return open(SimulatedDevice.find(conn), conn);
    }

    public int y0(TDateTime p0, TDateTime p1, int p2, int p3, int p4, byte[] p5) {
        return startPlay();
    }

    public int Y0(TVideoFile p0, int p1) {
        return startPlay();
    }

    public int p1() {
        playing = false;
        return 0;
    }

    public int u3() {
        return 0;
    }

    public TSourceFrame o3(byte[] p0) {
        return nextFrame(p0);
    }

    public TSourceFrame n3(byte[] p0) {
        return nextFrame(p0);
    }

    public int i1(byte[] buf, int offset, int len) {
        if (!playing || buf == null) {
            return 0;
        }
        int n = Math.max(0, Math.min(len, buf.length - offset));
        fillFrame(buf, offset, n);
        return n;
    }

    public int p4(String p0, int p1, TDateTime p2, TDateTime p3) {
        return 0;
    }

    public int E3(TDateTime time) {
        return setTime(time);
    }

    public int W() {
        return state;
    }

    public int O() {
        return state == STATE_DISCONNECTED ? REASON_CLOSED : 0;
    }

    /** Play status: 2 while video plays, 1 while connected and not playing, else 0. */
    public int U() {
        return playing ? 2 : state == STATE_CONNECTED ? 1 : 0;
    }

    public int H0() {
        playing = false;
        if (state == STATE_CONNECTED) {
            state = STATE_DISCONNECTED;
        }
        return 0;
    }

    public TAlarmFrame x() {
        return null;
    }

    public int q3(int p0) {
        return 0;
    }

    public int z3() {
        return 0;
    }

    public int e1() {
        return 0;
    }

    public int i3() {
        return playing ? FRAME_RATE : 0;
    }

    public int p3() {
        return 0;
    }

    public int z0() {
        return state;
    }

    public int w0() {
        return U();
    }

    public int D0(int p0, int p1, byte[] p2, int p3) {
        return 0;
    }

    public int B0(int p0, int p1) {
        return 0;
    }

    public int w3() {
        return 0;
    }

    public int s(int p0, int p1) {
        return 0;
    }

    public TDevNodeInfor b0() {
        if (state == STATE_NONE) {
            return null;
        }
        TDevNodeInfor node = TDevNodeInfor.changeToTDevNodeInfor(connection, 0);
        node.pDevId = device.id;
        node.pAddress = device.ip;
        node.devport = device.port;
        return node;
    }

    public int r1() {
        return 0;
    }

    public int t0(TImageColor p0) {
        return 0;
    }

    public int X(TImageColor p0) {
        return 0;
    }

    public int r0(int p0, TLockControl p1) {
        return 0;
    }

    public int y(int p0, TAlarmMotionDetect p1) {
        return 0;
    }

    public int I0(TAlarmMotionDetect p0) {
        return 0;
    }

    public int j1(TAlarmMotionDetect p0) {
        return 0;
    }

    public int m1(TAlarmMotionDetect p0) {
        return 0;
    }

    public int k1(TAlarmProbe p0) {
        return 0;
    }

    public int J0(TAlarmProbe p0) {
        return 0;
    }

    public int z(int p0, TAlarmProbe p1) {
        return 0;
    }

    public int a0(TKeyboardCmd p0) {
        return 0;
    }

    public int s3() {
        return 0;
    }

    public int A0(int p0, int p1) {
        return 0;
    }

    public int D3(int p0) {
        return 0;
    }

    public int v3() {
        return 0;
    }

    public int x3() {
        return 0;
    }

    public int y3() {
        return 0;
    }

    public int C3(int p0) {
        return 0;
    }

    public int o4(int p0) {
        return 0;
    }

    public int q4(int p0) {
        return 0;
    }

    public byte[] f(int cmd, byte[] data) {
        if (state != STATE_CONNECTED) {
            return null;
        }
        String reply = customFunction(cmd, data);
        return reply == null ? null : reply.getBytes(StandardCharsets.UTF_8);
    }

    public byte[] m4(int p0, int p1, TMediaFrameInfo p2) {
        return null;
    }

    public int A4(TDevSnapShot p0) {
        return 0;
    }

    public int d1(long p0) {
        closeRecord();
        return 0;
    }

    public long q(String p0) {
        return 0;
    }

    public int S0(long p0) {
        if (recordFile == null) {
            return -1;
        }
        recordPlaying = true;
        frameCount = 0;
        return 0;
    }

    public long G0(String path) {
        closeRecord();
        try {
            recordFile = new FileInputStream(path);
        } catch (IOException e) {
            return 0;
        }
        synchronized (CommonCustomSdkProtocol.class) {
            return nextHandle++;
        }
    }

    public long r(String p0) {
        return 0;
    }

    public TDevChannelInfo M0(long p0) {
        return null;
    }

    public TDevAlarmEvent L0(long p0) {
        return null;
    }

    public TDevRecordType R0(long p0) {
        return null;
    }

    public TDevCodec J() {
        return null;
    }

    public int m0(TDevCodec p0) {
        return 0;
    }

    public DevResponse l(int cmd, byte[] data) {
        if (state != STATE_CONNECTED) {
            return null;
        }
        DevResponse response = new DevResponse();
        String reply = customFunction(cmd, data);
        if (reply == null) {
            response.ret = -1;
            return response;
        }
        response.ret = 0;
        response.responseJson = reply;
        return response;
    }

    public int C0(int p0, int p1, int p2, int p3, int p4, int p5) {
        return 0;
    }

    public int l1(TCameraParam p0) {
        return 0;
    }

    public int E(int p0, TCameraParam p1) {
        return 0;
    }

    public int n4(int p0) {
        return 0;
    }

    public int K0(TCameraParam p0) {
        return 0;
    }

    public int H() {
        return 0;
    }

    public long G3(String conn, int p1, String p2, int p3, int p4, String p5) {
        return open(SimulatedDevice.find(conn), conn);
    }

    /** A control command (PTZ and others) with its value, kept on the device; -1 without a session. */
    public int a1(int command, int value, int p2, int p3) {
        if (device == null || state != STATE_CONNECTED) {
            return -1;
        }
        synchronized (device) {
            device.ptzCommands.add(new int[]{command, value});
        }
        return 0;
    }

    public int s1(int p0, int p1) {
        return 0;
    }

    public int o1(int p0, int p1, byte[] p2, int p3) {
        return 0;
    }

    public String j3() {
        return null;
    }

    public TAlarmPushInfor getAlarmPushInfo(long p0) {
        return null;
    }

    public int queryAlarmServerState(long p0) {
        return 0;
    }

    public long startAlarmServer(String p0, int p1, String p2, int p3, String p4, String p5, String p6, String p7) {
        return 0;
    }

    public int stopAlarmServer(long p0) {
        return 0;
    }

    public static long DNPCreatePortServer(String p0, int p1, String p2, String p3) {
        return 0;
    }

    public static int DNPCheckSrvConnState(long p0) {
        return 0;
    }

    public static int DNPDelPort(long p0, int p1) {
        return 0;
    }

    public static int DNPAddPort(long p0, String p1) {
        return 0;
    }

    public static int DNPAddPortByChNo(long p0, String p1, int p2) {
        return 0;
    }

    public static int DNPDestroyPortServer(long p0) {
        return 0;
    }

    /** The next recording of search handle; null at the end. */
    public TVideoFile N0(long handle) {
        if (handle == 0 || handle != searchHandle || searchIndex >= recordResults.size()) {
            return null;
        }
        return recordResults.get(searchIndex++);
    }

    public TVideoFile O0(long p0) {
        return null;
    }

    public TVideoFile Q0(long p0) {
        return null;
    }

    public int h1(long p0) {
        return 0;
    }

    public int U3(int p0) {
        return 0;
    }

    /** Searches the device's recordings that start between from and to; 0 without a session. */
    public long g1(Date_Time from, Date_Time to, int p2) {
        if (device == null || state != STATE_CONNECTED) {
            return 0;
        }
        recordResults = new ArrayList<>();
        synchronized (device) {
            for (SimulatedDevice.Recording recording : device.recordings) {
                long start = stamp(recording.start.iYear, recording.start.iMonth, recording.start.iDay,
                        recording.start.iHour, recording.start.iMinute, recording.start.iSecond);
                if (start >= stamp(from.year, from.month, from.day, from.hour, from.minute, from.second)
                        && start <= stamp(to.year, to.month, to.day, to.hour, to.minute, to.second)) {
                    TVideoFile file = new TVideoFile();
                    file.FileName = recording.fileName;
                    file.sday = recording.start.iDay;
                    file.shour = recording.start.iHour;
                    file.sminute = recording.start.iMinute;
                    file.ssecond = recording.start.iSecond;
                    file.eday = recording.end.iDay;
                    file.ehour = recording.end.iHour;
                    file.eminute = recording.end.iMinute;
                    file.esecond = recording.end.iSecond;
                    recordResults.add(file);
                }
            }
        }
        searchIndex = 0;
        searchHandle = a;
        return searchHandle;
    }

    private static long stamp(int year, int month, int day, int hour, int minute, int second) {
        return ((((year * 100L + month) * 100 + day) * 100 + hour) * 100 + minute) * 100 + second;
    }

    public int f1(long p0) {
        return 0;
    }

    public int T() {
        return 0;
    }

    public long f0(Date_Time p0, Date_Time p1, int p2, int p3, int p4, int p5, int p6) {
        return 0;
    }

    public long e0(Date_Time p0, Date_Time p1, int p2, int p3, int p4, int p5, int p6) {
        return 0;
    }

    public TWifiApInfor e(int p0) {
        return null;
    }

    public int g0() {
        return 0;
    }

    public int Y3() {
        return close();
    }

    public int v0(TDevWifiInfor wifi) {
        if (state != STATE_CONNECTED || wifi == null) {
            return -1;
        }
        synchronized (device) {
            device.wifi = wifi;
        }
        return 1;
    }

    public int v2() {
        return 0;
    }

    public long X3(String p0, int p1) {
        return 0;
    }

    public int Z3() {
        return close();
    }

    public int S3() {
        return 0;
    }

    public TSearchDev R2(int index) {
        if (index < 0 || index >= searchResults.size()) {
            return null;
        }
        SimulatedDevice d = searchResults.get(index);
        TSearchDev dev = new TSearchDev();
        dev.sDevId = d.id;
        dev.sDevName = d.name;
        dev.sDevModel = d.model;
        dev.sDevUserName = d.user;
        dev.sIpaddr_1 = d.ip;
        dev.sIpaddr_2 = d.ip;
        dev.sNetmask_1 = "255.255.255.0";
        dev.sGateway_1 = d.ip.isEmpty() ? "" : d.ip.substring(0, d.ip.lastIndexOf('.')) + ".1";
        dev.sAdapterName_1 = "eth0";
        dev.sAdapterMac_1 = "";
        dev.sCloudServerAddr = "";
        dev.sCustomFlag = "";
        dev.dwVendorId = d.vendorId;
        dev.bIfSetPwd = d.password.isEmpty() ? 0 : 1;
        dev.bIfEnableDhcp = 1;
        dev.usChNum = d.channels;
        dev.iDevPort = d.port;
        return dev;
    }

    public int W2(int p0) {
        searchResults = SimulatedDevice.all();
        return searchResults.size();
    }

    public int Y2() {
        searchResults = new ArrayList<>();
        return 0;
    }

    public int k(int cmd, byte[] data) {
        if (state != STATE_CONNECTED) {
            return -1;
        }
        return customFunction(cmd, data) == null ? -1 : 0;
    }

    public int o0(TDateTime time) {
        return setTime(time);
    }

    public int Y1(long p0, String p1) {
        return 0;
    }

    public int Q3(long p0, String p1) {
        return 0;
    }

    public int destroySendResetPWDHandle(long p0) {
        return 0;
    }

    public String k3(long p0) {
        return null;
    }

    public String R3(long p0, String p1) {
        return null;
    }

    public ArrayList<UserImgStruct> m(int p0) {
        return null;
    }

    public ArrayList<UserImgStruct> o(int p0, int p1) {
        return null;
    }

    public int p0(TEmailConfig p0) {
        return 0;
    }

    public TDevNodeInfor I2(long p0, TFileListNode p1) {
        return null;
    }

    public int m3() {
        return 0;
    }

    public TNewVerInfo y1(long p0, int p1, String p2, String p3) {
        return null;
    }

    public int q0(TDevIpInfo p0) {
        return 0;
    }

    public String p2(long p0, int p1) {
        return null;
    }

    public long c3(String p0, int p1) {
        return 0;
    }

    public int x1(long p0) {
        return 0;
    }

    public int n0(String p0, String p1, String name) {
        if (state != STATE_CONNECTED || name == null) {
            return -1;
        }
        synchronized (device) {
            device.name = name;
        }
        return 1;
    }

    public TVendor q2(int p0) {
        return null;
    }

    public TFileListNode r2(long p0) {
        return null;
    }

    public String J2(long p0, String p1) {
        return null;
    }

    public int s0(TDevRecordPlanEx p0) {
        return 0;
    }

    public TAlarmPushInfor s2(long p0) {
        return null;
    }

    public long createSendResetPWDHandle(String p0, int p1, String p2, String p3) {
        return 0;
    }

    public String queryRegEmailSendResetPWD(long p0, String p1, String p2) {
        return null;
    }

    public int t(int p0) {
        return 0;
    }

    public int u0(TVideoAttribute p0) {
        return 0;
    }

    public int t2(long p0, int p1) {
        return 0;
    }

    public int w(int p0) {
        return 0;
    }

    public int u2(long p0) {
        return 0;
    }

    public int w1(long p0, boolean p1) {
        return 0;
    }

    public int K2(long p0, String p1, int p2, String p3, String p4, String p5, String p6, String p7) {
        return 0;
    }

    public AttendRecordResponse A(AttendRecordRequest p0) {
        return null;
    }

    public AttendRecordResponse B(AttendRecordRequest p0) {
        return null;
    }

    public int L2(long p0, String p1, int p2, String p3, String p4, String p5, String p6, String p7, String p8) {
        return 0;
    }

    public byte[] n(UserImgStruct p0) {
        return null;
    }

    public byte[] p(UserImgStruct p0) {
        return null;
    }

    public int C(AttendTimeWeek p0) {
        return 0;
    }

    public int D(AttendTimeWeek p0) {
        return 0;
    }

    public int z1(long p0) {
        return 0;
    }

    public int M2(long p0, String p1, String p2, String p3, int p4, String p5) {
        return 0;
    }

    public int y4() {
        return 0;
    }

    public UserImgCompareInfo NativeChangeCompareImg(long p0, int p1) {
        return null;
    }

    public int b4() {
        return 0;
    }

    public int initSmartSwitch(String p0, int p1) {
        return 0;
    }

    public int t1(long p0, String p1, String p2) {
        return 0;
    }

    public UserImgCompareInfo NativeChangeCompareImg2(long p0, int p1) {
        return null;
    }

    public int N2(long p0, String p1) {
        return 0;
    }

    public int F(TDevSystemInfo p0) {
        return 0;
    }

    public int u1(long p0, String p1, int p2, String p3) {
        return 0;
    }

    public UserImgSnapImgInfo NativeChangeSnapImg(long p0, int p1) {
        return null;
    }

    public int G(TDevCodeSuport p0) {
        return 0;
    }

    public int d2(long p0, int p1) {
        return 0;
    }

    public int c2(long p0, TFileListNode p1, int p2) {
        return 0;
    }

    public UserImgSnapImgInfo NativeChangeSnapImg2(long p0, int p1) {
        return null;
    }

    public TBabyInfo preSchoolGetBabyInfo(long p0, TBabyInfo p1) {
        return null;
    }

    public int preSchoolGetCurriculumMoveFirst(long p0) {
        return 0;
    }

    public int R1(long p0, String p1) {
        return 0;
    }

    public String r3() {
        return null;
    }

    public TCurriculumInfo preSchoolGetCurriculumNext(long p0, TCurriculumInfo p1) {
        return null;
    }

    public int S1(long p0, int p1, String p2) {
        return 0;
    }

    public int S2(long p0, String p1) {
        return 0;
    }

    public int preSchoolGetCurriculumRelease(long p0) {
        return 0;
    }

    public TAlarmPushInfor T1(long p0, long p1) {
        return null;
    }

    public TDCleanPlanInfo[] t3() {
        return null;
    }

    public long preSchoolGetCurriculumTable(long p0) {
        return 0;
    }

    public TDevCodeInfo I(int p0) {
        return null;
    }

    public String Z1() {
        return null;
    }

    public int c4(long p0, String p1, String p2) {
        return 0;
    }

    public long preSchoolGetFoodList(long p0) {
        return 0;
    }

    public TDemoDevInfo H3(long p0) {
        return null;
    }

    public int a2(long p0, int p1) {
        return 0;
    }

    public int preSchoolGetFoodListMoveFirst(long p0) {
        return 0;
    }

    public int L(DevInfo info, long handle) {
        if (state != STATE_CONNECTED || handle != a) {
            return -1;
        }
        info.usDevVerNo = device.version;
        return 0;
    }

    public int I3(long p0) {
        return 0;
    }

    public int T2(int p0) {
        return 0;
    }

    public TFoodInfo preSchoolGetFoodListNext(long p0, TFoodInfo p1) {
        return null;
    }

    public int K(DevInfo info) {
        if (state != STATE_CONNECTED) {
            return -1;
        }
        info.usDevVerNo = device.version;
        return 0;
    }

    public int J3(TDemoSrvInfo p0, int p1, String p2) {
        return 0;
    }

    public static int SetClientCode(String p0) {
        return 0;
    }

    public int preSchoolGetFoodListRelease(long p0) {
        return 0;
    }

    public int a(long p0, String p1) {
        return 0;
    }

    public int K3(long p0) {
        return 0;
    }

    public int A3(String p0) {
        return 0;
    }

    public boolean d4(boolean p0) {
        return false;
    }

    public int H1(long p0, String p1, int p2) {
        return 0;
    }

    public TDevStorageInfo M() {
        return null;
    }

    public TGroupInfor i2(int p0) {
        return null;
    }

    public int B3(TDCleanPlanInfo[] p0, boolean p1) {
        return 0;
    }

    public int b2(long p0, String p1, int p2) {
        return 0;
    }

    public int c(long p0, String p1, String p2, String p3) {
        return 0;
    }

    public TDateTime N() {
        if (state != STATE_CONNECTED) {
            return null;
        }
        synchronized (device) {
            return copy(device.time != null ? device.time : now());
        }
    }

    public int A2(long p0, String p1, String p2, String p3) {
        return 0;
    }

    public static int g4(boolean p0) {
        return 0;
    }

    public int I1(long p0, String p1, int p2, int p3, int p4, int p5, int p6) {
        return 0;
    }

    public TSystemMsg L3(long p0) {
        return null;
    }

    public static int i4(String p0) {
        return 0;
    }

    public int b(long p0, String p1, String p2) {
        return 0;
    }

    public int P(TEmailConfig p0) {
        return 0;
    }

    public int M3(long p0) {
        return 0;
    }

    public static int j4(int p0) {
        return 0;
    }

    public int d(long p0, String p1, int p2, String p3) {
        return 0;
    }

    public FaceContrastRecordResponse Q(FaceContrastRecordRequest p0) {
        return null;
    }

    public FaceContrastRecordResponse R(FaceContrastRecordRequest p0) {
        return null;
    }

    public int N3(long p0) {
        return 0;
    }

    public int F1(long p0, String p1, String p2, String p3, TLoginParam p4, TLoginBackParam p5) {
        return 0;
    }

    public static int k4(String p0, String p1) {
        return 0;
    }

    public String J1(long p0, TFileListNode p1, int p2, String p3, String p4, String p5, int p6) {
        return null;
    }

    public TDevIpInfo S() {
        return null;
    }

    public int O3(String p0) {
        return 0;
    }

    public int G1(long p0) {
        return 0;
    }

    public String SmartSwitchSendRequest(String p0, int p1) {
        return null;
    }

    public String K1(long p0, TFileListNode p1, int p2, String p3, int p4, int p5, String p6, String p7, String p8, int p9, int p10) {
        return null;
    }

    public int V(int p0, TDevRecordPlanEx p1) {
        return 0;
    }

    public int P3(long p0) {
        return 0;
    }

    public int w2(int p0, String p1, String p2, String p3, String p4, String p5, String p6) {
        return 0;
    }

    public int SmartSwitchStop() {
        return 0;
    }

    public String L1(long p0, TFileListNode p1, int p2, String p3, int p4, int p5, String p6, String p7, int p8, String p9, String p10, int p11, int p12, int p13) {
        return null;
    }

    public int Y(TVideoAttribute p0) {
        return 0;
    }

    public boolean Z2(String p0) {
        return false;
    }

    public int x2(int p0, String p1, String p2, String p3) {
        return 0;
    }

    public int V2() {
        return 0;
    }

    public int O1(long p0, TFileListNode p1, String p2) {
        return 0;
    }

    public TDevWifiInfor Z() {
        if (state != STATE_CONNECTED) {
            return null;
        }
        synchronized (device) {
            return device.wifi != null ? device.wifi : new TDevWifiInfor();
        }
    }

    public int a3(long p0, String p1) {
        return 0;
    }

    public int y2(long p0, TFileListNode p1, TDevNodeInfor p2) {
        return 0;
    }

    public int U1(long p0, String p1, int p2, Date_Time p3, Date_Time p4) {
        return 0;
    }

    public int b3(long p0, String p1, int p2, int p3) {
        return 0;
    }

    public int z2(int p0, String p1, String p2, String p3, String p4) {
        return 0;
    }

    public long V1(long p0, String p1) {
        return 0;
    }

    public int e2(long p0, TFileListNode p1) {
        return 0;
    }

    public int D2(long p0, TFileListNode p1, String p2) {
        return 0;
    }

    public int M1(long p0, TFileListNode p1, String p2, int p3, String p4, int p5, String p6, String p7, int p8, int p9) {
        return 0;
    }

    public int W1(long p0, long p1) {
        return 0;
    }

    public int f2(long p0, String p1, String p2) {
        return 0;
    }

    public int G2(long p0, String p1, String p2, String p3) {
        return 0;
    }

    public int N1(long p0, TFileListNode p1, String p2, int p3, String p4, int p5, String p6, String p7, int p8, int p9) {
        return 0;
    }

    public int D4(StreamDataCallback p0) {
        return 0;
    }

    public int n2(long p0, String p1) {
        return 0;
    }

    public int g2(long p0, String p1) {
        return 0;
    }

    public int P1(long p0, TFileListNode p1, String p2, String p3, String p4, String p5, int p6, int p7) {
        return 0;
    }

    public int F4(ClientListener p0) {
        return 0;
    }

    public String CLTGetLogData(int p0) {
        return null;
    }

    public int c0(String p0, TDevUpgradeInfo p1) {
        return 0;
    }

    public int h2(int p0) {
        return 0;
    }

    public int Q1(long p0, TFileListNode p1, String p2, String p3, String p4, String p5, int p6, int p7) {
        return 0;
    }

    public int j2(int p0) {
        return 0;
    }

    public int o2() {
        return 0;
    }

    public int B2(long p0, TFileListNode p1, String p2, int p3, String p4, int p5, String p6, String p7, int p8, int p9, int p10) {
        return 0;
    }

    public int CLTInitClientEnv() {
        return 0;
    }

    public int k2(long p0) {
        return 0;
    }

    public int C2(long p0, TFileListNode p1, String p2, int p3, String p4, int p5, String p6, String p7, int p8, int p9) {
        return 0;
    }

    public int CLTSetNetState(int p0) {
        return 0;
    }

    public TFileListNode A1(long p0, long p1) {
        return null;
    }

    public int E2(long p0, TFileListNode p1, String p2, String p3, String p4, String p5, int p6, int p7, int p8) {
        return 0;
    }

    public int CLTStartClient(String p0, int p1) {
        return 0;
    }

    public int B1(long p0, long p1) {
        return 0;
    }

    public int F2(long p0, TFileListNode p1, String p2, String p3, String p4, String p5, int p6, int p7) {
        return 0;
    }

    public int CLTStopClient() {
        return 0;
    }

    public int h0(TDevVersionInfo p0) {
        return state == STATE_CONNECTED ? 1 : -1;
    }

    public int C1(long p0, int p1) {
        return 0;
    }

    public int YXSmartWifiConfig(String p0, String p1) {
        return 0;
    }

    public int D1(long p0, long p1) {
        return 0;
    }

    public int CLTUninitClientEnv() {
        return 0;
    }

    public int i0(AttendTimeWeek p0) {
        return 0;
    }

    public int j0(AttendTimeWeek p0) {
        return 0;
    }

    public int g3(long p0, String p1, String p2, String p3) {
        return 0;
    }

    public byte[] O2(TFileOpOrder p0, int p1) {
        return null;
    }

    public int m2(int p0, String p1, String p2, String p3, int p4) {
        return 0;
    }

    public int P2(int p0, int p1, String p2, byte[] p3, int p4) {
        return 0;
    }

    public int g(AddImgStruct p0, String p1) {
        return 0;
    }

    public int h(AddImgStruct p0, String p1) {
        return 0;
    }

    public TAccepterUser h3(int p0) {
        return null;
    }

    public int Q2(int p0, int p1, String p2) {
        return 0;
    }

    public int k0(int p0, String p1) {
        return 0;
    }

    public int X1(long p0) {
        return 0;
    }

    public int U2(int p0) {
        return 0;
    }

    public boolean checkServerState(long p0) {
        return false;
    }

    public byte[] CallCustomFuncData() {
        return lastReply == null ? null : lastReply.getBytes(StandardCharsets.UTF_8);
    }

    public int l0(TDevCodeInfo p0) {
        return 0;
    }

    public TAlarmSetInfor H2(long p0, String p1) {
        return null;
    }

    public int i(DelImgStruct p0) {
        return 0;
    }

    public int j(DelImgStruct p0) {
        return 0;
    }

    public int initSmartHome(String p0, int p1, String p2, String p3) {
        return 0;
    }

    public int smartHomeAddDev() {
        return 0;
    }

    public int smartHomeConnect(String p0) {
        return 0;
    }

    public int[] smartHomeGetDevList() {
        return null;
    }

    public int smartHomeSetDefualt() {
        return 0;
    }

    public int smartHomeStopAddOrRemove() {
        return 0;
    }

    public int smartHomeRemoveDev() {
        return 0;
    }

    public int smartHomeStop() {
        return 0;
    }

    public int smartHomeGetType(int p0) {
        return 0;
    }

    public String smartHomeGetUmid(int p0) {
        return null;
    }

    public String smartHomeGetVersion() {
        return null;
    }

    public int releaseP2p() {
        return 0;
    }

    public byte[] readDownloadFrame(int p0, int p1, TMediaFrameInfo p2) {
        return null;
    }

    public int getDownloadProgress(int p0) {
        return 0;
    }

    public int startDownload(String p0, int p1, TDateTime p2, TDateTime p3) {
        return 0;
    }

    public long createP2p(int p0, String p1, String p2, String p3, int p4, int p5) {
        return 0;
    }

    public int stopDownload(int p0) {
        return 0;
    }

    public TVideoFile getNextRecFile(long p0) {
        return null;
    }

    public TVideoFile getPrevRecFile(long p0) {
        return null;
    }

    public int setIndex(int p0) {
        return 0;
    }

    public long createDirect(int p0, String p1, int p2, String p3, String p4, int p5, int p6) {
        return 0;
    }

    public long searchRecFile(Date_Time p0, Date_Time p1, int p2, int p3, int p4, int p5, int p6) {
        return 0;
    }

    public int searchMoveFirst(long p0) {
        return 0;
    }

    public TDevNodeInfor queryChInfo() {
        return null;
    }

    public int searchClose(long p0) {
        return 0;
    }
}
