package app.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.Core.CoustomFun.Entity.DevChlidChannel;
import com.Player.Core.CoustomFun.Entity.DevChlidCommand;
import com.Player.Core.CoustomFun.Entity.DevCodeConfig;
import com.Player.Core.CoustomFun.Entity.DevLastVersion;
import com.Player.Core.CoustomFun.Entity.DevRecordPlan;
import com.Player.Core.CoustomFun.Entity.DevRemoteRecord;
import com.Player.web.response.DevItemInfo;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.CoustomFun.Entity.DevSetUpdateResult;
import com.Player.Core.CoustomFun.Entity.DevUpdateInfo;
import com.Player.Core.CoustomFun.Entity.DevVideoImg;
import com.Player.Core.CoustomFun.Entity.DevWifi;
import com.Player.Core.CoustomFun.Entity.DevWiredNet;
import com.Player.Core.CoustomFun.Request.CheckUpdateRequest;
import com.Player.Core.CoustomFun.Request.GetCodeConfigRequest;
import com.Player.Core.CoustomFun.Request.GetDeviceInfoRequest;
import com.Player.Core.CoustomFun.Request.GetRecordPlanRequest;
import com.Player.Core.CoustomFun.Request.GetStorageFormatRequest;
import com.Player.Core.CoustomFun.Request.GetStorageInfoRequest;
import com.Player.Core.CoustomFun.Request.GetSupportListRequest;
import com.Player.Core.CoustomFun.Request.GetUpdateProcessRequest;
import com.Player.Core.CoustomFun.Request.GetVideoImgConfigRequest;
import com.Player.Core.CoustomFun.Request.GetWifiConfigRequest;
import com.Player.Core.CoustomFun.Request.GetWiredNetRequest;
import com.Player.Core.CoustomFun.Request.SetCodeConfigRequest;
import com.Player.Core.CoustomFun.Request.SetDeviceRecoveryRequest;
import com.Player.Core.CoustomFun.Request.SetDeviceRestartRequest;
import com.Player.Core.CoustomFun.Request.SetDeviceUpdateRequest;
import com.Player.Core.CoustomFun.Request.SetRecordPlanRequest;
import com.Player.Core.CoustomFun.Request.SetRemoteRecordRequest;
import com.Player.Core.CoustomFun.Request.SetRemoteSnapRequest;
import com.Player.Core.CoustomFun.Request.SetVideoImgConfigRequest;
import com.Player.Core.CoustomFun.Request.SetWifiConfigRequest;
import com.Player.Core.CoustomFun.Request.SetWiredNetRequest;
import com.Player.Core.CoustomFun.Response.CheckUpdateResponse;
import com.Player.Core.CoustomFun.Response.ComResponse;
import com.Player.Core.CoustomFun.Response.GetCodeConfigResponse;
import com.Player.Core.CoustomFun.Response.GetDeviceInfoResponse;
import com.Player.Core.CoustomFun.Response.GetRecordPlanResponse;
import com.Player.Core.CoustomFun.Response.GetStorageInfoResponse;
import com.Player.Core.CoustomFun.Response.GetSupportFuncListResponse;
import com.Player.Core.CoustomFun.Response.GetUpdateProcessResponse;
import com.Player.Core.CoustomFun.Response.GetVideoImgConfigResponse;
import com.Player.Core.CoustomFun.Response.GetWifiConfgResponse;
import com.Player.Core.CoustomFun.Response.GetWiredNetResponse;
import com.Player.Core.CoustomFun.Response.SetRemoteRecordResponse;
import com.Player.Core.CoustomFun.Response.SetUpdateResponse;
import com.Player.Core.UserImg.UserImgEntity.AddImgStruct;
import com.Player.Core.UserImg.UserImgEntity.DelImgStruct;
import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgSnapImgInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgStruct;
import com.Player.Source.AttendRecordRequest;
import com.Player.Source.AttendRecordResponse;
import com.Player.Source.AttendTimeWeek;
import com.Player.Source.Date_Time;
import com.Player.Source.DevInfo;
import com.Player.Source.FaceContrastRecordRequest;
import com.Player.Source.FaceContrastRecordResponse;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TBabyInfo;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCurriculumInfo;
import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevCodeSuport;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordPlanEx;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevSystemInfo;
import com.Player.Source.TDevUpgradeInfo;
import com.Player.Source.TDevVersionInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TEmailConfig;
import com.Player.Source.TFileListNode;
import com.Player.Source.TFileOpOrder;
import com.Player.Source.TFoodInfo;
import com.Player.Source.TGroupInfor;
import com.Player.Source.TLoginBackParam;
import com.Player.Source.TLoginParam;
import com.Player.Source.TNewVerInfo;
import com.Player.Source.TSearchDev;
import com.Player.Source.TSystemMsg;
import com.Player.Source.TVendor;
import com.Player.Source.TVideoAttribute;
import com.Player.Source.TWifiApInfor;
import com.alibaba.fastjson.JSON;
import com.stream.CommonCustomSdkProtocol;

import app.camera.custom.func.CustomFunConsts;
import app.camera.core.log.AppLogger;
import app.camera.util.BitmapUtil;
import app.camera2.DeviceVersionCallback;
import app.camera2.Logger;
import app.camera2.StreamDataCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

//摄像头操作类
public class DeviceCameraClient {

    /**
     * Each constant in these groups holds the number in its own name, except STATE_0, FLAG_0 and
     * STATUS_0, which have no initializer and so start at Java's default of 0; only the KIND_ and
     * RESULT_ constants are final, and the others are plain static fields that any code can
     * reassign.
     */
    public static int MODE_1 = 1;
    public static int MODE_2 = 2;
    public static int MODE_3 = 3;
    public static int MODE_4 = 4;
    public static int CODE_60 = 60;
    public static int CODE_61 = 61;
    public static int CODE_62 = 62;
    public static int CODE_63 = 63;
    public static int CODE_64 = 64;
    public static int CODE_65 = 65;
    public static int CODE_66 = 66;
    public static int CODE_67 = 67;
    public static int CODE_68 = 68;
    public static int CODE_69 = 69;
    public static int CODE_70 = 70;
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;
    public static int TYPE_4 = 4;
    public static int TYPE_5 = 5;
    public static int TYPE_6 = 6;
    public static int TYPE_7 = 7;
    public static int TYPE_11 = 11;
    public static int TYPE_9 = 9;
    public static int TYPE_10 = 10;
    public static int STATE_0;
    public static int STATE_1 = 1;
    public static int STATE_2 = 2;
    public static int STATE_3 = 3;
    public static int STATE_4 = 4;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;
    public static final int KIND_8 = 8;
    public static final int KIND_9 = 9;
    public static final int KIND_10 = 10;
    public static final int KIND_11 = 11;
    public static final int KIND_12 = 12;
    public static final int KIND_13 = 13;
    public static final int KIND_14 = 14;
    public static final int KIND_15 = 15;
    public static final int KIND_16 = 16;
    public static final int KIND_17 = 17;
    public static final int KIND_18 = 18;
    public static final int KIND_19 = 19;
    public static final int KIND_20 = 20;
    public static final int KIND_21 = 21;
    public static final int KIND_22 = 22;
    public static final int KIND_23 = 23;
    public static final int KIND_24 = 24;
    public static int ORDER_1 = 1;
    public static int ORDER_2 = 2;
    public static int ORDER_3 = 3;
    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    public static int LEVEL_3 = 3;
    public static int STEP_1 = 1;
    public static int STEP_2 = 2;
    public static int STEP_3 = 3;
    public static int STEP_4 = 4;
    public static int STEP_5 = 5;
    public static int STEP_6 = 6;
    public static int EVENT_1001 = 1001;
    public static int EVENT_1002 = 1002;
    public static int EVENT_1003 = 1003;
    public static int EVENT_1004 = 1004;
    public static int EVENT_1005 = 1005;
    public static int EVENT_1006 = 1006;
    public static int EVENT_1007 = 1007;
    public static int EVENT_1008 = 1008;
    public static int EVENT_1009 = 1009;
    public static int EVENT_1010 = 1010;
    public static int EVENT_1011 = 1011;
    public static int EVENT_1012 = 1012;
    public static int EVENT_1013 = 1013;
    public static int MESSAGE_2010 = 2010;
    public static int MESSAGE_2011 = 2011;
    public static int MESSAGE_2020 = 2020;
    public static int MESSAGE_2030 = 2030;
    public static int MESSAGE_2040 = 2040;
    public static int MESSAGE_2050 = 2050;
    public static int MESSAGE_2060 = 2060;
    public static int MESSAGE_2070 = 2070;
    public static int MESSAGE_2080 = 2080;
    public static int MESSAGE_2090 = 2090;
    public static int MESSAGE_2100 = 2100;
    public static int MESSAGE_2110 = 2110;
    public static int MESSAGE_2120 = 2120;
    public static int MESSAGE_2130 = 2130;
    public static int MESSAGE_2140 = 2140;
    public static int MESSAGE_2150 = 2150;
    public static int MESSAGE_2160 = 2160;
    public static int MESSAGE_2170 = 2170;
    public static int MESSAGE_2180 = 2180;
    public static int FLAG_0;
    public static int FLAG_1 = 1;
    public static int FLAG_2 = 2;
    public static int FLAG_3 = 3;
    public static int STATUS_0;
    public static int STATUS_1 = 1;
    public static int STATUS_2 = 2;
    public static int OPTION_1 = 1;
    public static int OPTION_2 = 2;
    public static int OPTION_3 = 3;
    public static int OPTION_4 = 4;
    public static int OPTION_5 = 5;
    public static int PARAM_1 = 1;
    public static int PARAM_2 = 2;
    public static int PARAM_6 = 6;
    public static int PARAM_10 = 10;
    public static int PARAM_11 = 11;
    public static int ITEM_1 = 1;
    public static int ITEM_2 = 2;
    public static int ITEM_3 = 3;
    public static int ITEM_4 = 4;
    public static int ITEM_5 = 5;
    public static int ITEM_6 = 6;
    public static int ITEM_7 = 7;
    public static int ITEM_8 = 8;
    public static int ITEM_9 = 9;
    public static int ITEM_10 = 10;
    public static int ITEM_11 = 11;
    public static int ITEM_12 = 12;
    public static int ITEM_13 = 13;
    public static int ENTRY_1 = 1;
    public static int ENTRY_2 = 2;
    public static int ENTRY_3 = 3;
    public static int ENTRY_4 = 4;
    public static int ENTRY_5 = 5;
    public static int ENTRY_6 = 6;
    public static int ENTRY_7 = 7;
    public static int ENTRY_8 = 8;
    public static int ENTRY_9 = 9;
    public static int ENTRY_10 = 10;
    public static int ENTRY_11 = 11;
    public static int CHOICE_1 = 1;
    public static int CHOICE_2 = 2;
    public static int PHASE_1 = 1;
    public static int PHASE_2 = 2;
    public static final int RESULT_2 = 2;
    public static final int RESULT_1 = 1;

    // returned by connectAndLogin when the server cannot be pinged
    public static int PING_FAILED = -4;

    /**
     * Static, so one value is shared by every DeviceCameraClient; 0 means no client handle, and
     * many server-side methods return -1, -9, -200, null or 0 in that case instead of calling the
     * protocol. connectAndLogin, connectClient, registerUser and createClient overwrite it, as do
     * the methods that create a handle on demand.
     */
    public static long clientId;

    private static final int DEFAULT_VALUE = 3;

    // disconnect reason that is reported as camera state -10
    private static int DISCONNECT_REASON = 6;

    //该字段记录服务器地址，在设置登录信息时赋值
    private String serverAddress;

    //该字段与serverAddress对应，是端口，在设置登录信息时赋值
    private int serverPort;

    //用户名，在设置登录信息时赋值
    private String userName;

    //登录口令，在设置登录信息时赋值
    private String password;

    /**
     * Set only through setLoginInfo; connectAndLogin passes it to F1 and bindClientWithAuth passes
     * it to the four-argument c call, so both send null until setLoginInfo has run.
     */
    private String authCode;

    //登录参数
    private TLoginParam loginParam;

    /**
     * Starts false; when it is true and serverAddress is non-empty, connectAndLogin pings the
     * server up to twice and returns PING_FAILED before creating any client.
     */
    private boolean pingEnabled;

    /**
     * Public switch read only by queryFaceContrastRecord: when it is true, a failure there yields
     * a FaceContrastRecordResponse with the error code in its d field instead of null.
     */
    public boolean fallbackEnabled;

    //回调
    public DeviceVersionCallback callback;

    //摄像头的操作类，定义了所有摄像头所提供的接口
    public CommonCustomSdkProtocol protocol = null;

    /**
     * Holds the last positive value N2 returned in queryUserState, and queryClientValue passes it
     * unchanged to M2; it starts at 0, so queryClientValue sends 0 until queryUserState has
     * succeeded once.
     */
    private int lastState = 0;

    /**
     * Time in milliseconds of the last successful connectAndLogin; stopAfterDelay waits until 4000
     * ms have passed since it, and at its initial 0 that wait ends at once.
     */
    private long lastLoginTime = 0;

    /**
     * Set to true by stopAsync. ensureConnected checks it only on paths that have not already
     * returned 1, so while it is set, a kept connection judged active or a failed attempt ends in
     * releaseConnection and -1, while a fresh successful d3 and E0 still returns 1.
     */
    private boolean stopping = false;

    /**
     * Handle shared by queryRegEmail and sendResetPwdRequest; each creates it only while it is 0
     * and then reuses it, so both use the same handle until destroyResetPwdHandle sets it back to
     * 0.
     */
    public long resetPwdHandle = 0;

    //登录返回的权限参数
    private TLoginBackParam loginBackParam;

    /**
     * initClientEnv has to come after the protocol is created, because it returns -1 without doing
     * anything while protocol is null; loginBackParam is created here so that checkPermission can
     * read it before any login has filled it.
     */
    public DeviceCameraClient() {
        Logger.print("Version:", SdkConsts.VERSION);
        protocol = new CommonCustomSdkProtocol();
        initClientEnv();
        loginBackParam = new TLoginBackParam();
    }

    // The screens call these four members by these names.
    public DevResponse sendDevRequestOrEmpty(String conn_parm, int cmd, byte[] data) { return sendDevRequest(conn_parm, cmd, data); }
    /**
     * These four delegate unchanged: releaseConnectionAsync returns before its work is done,
     * sendRawData returns null whenever callCustomFuncData fails, and searchDevice passes the
     * index through getSearchDev straight to R2.
     */
    public void releaseConnectionAsync() { closeAsync(); }
    public byte[] sendRawData(String conn_parm, int cmd, byte[] data) { return callCustomFuncData(conn_parm, cmd, data); }
    public TSearchDev searchDevice(int index) { return getSearchDev(index); }

    /**
     * The result is whichever step ran last, cast to int: d3's 0, E0's non-positive value or k's
     * result, and it stays -1 only when an exception came before d3 returned. p1, H0 and e3 run
     * afterwards outside the try, so they run after both success and failure. A null data array
     * throws NullPointerException at the first statement, which is outside the try. Many conn_parm
     * methods below repeat this sequence and differ only in the work call and in which trailing
     * calls they make.
     */
    public int callCustomFunc(String conn_parm, int cmd, byte[] data) {
        new String(data);
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.k(cmd, data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        protocol.p1();
        protocol.H0();
        protocol.e3();
        return (int) ret;
    }

    /**
     * Same d3, E0 and callback sequence as callCustomFunc with o0 as the work call, but without a
     * null check on protocol and without a try: an exception from any step reaches the caller and
     * the trailing p1, H0 and e3 do not run.
     */
    public int setDevTime(String connectString, TDateTime dateTime) {
        long ret = protocol.d3(connectString);
        if (0 != ret) {
            Logger.log("CameraSetDevTime CreateCamera success....");
            ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                ret = protocol.o0(dateTime);
                if (0 < ret) {
                    Logger.info("CameraSetDevTime", "设置设备时间成功");
                } else {
                    Logger.debug("CameraSetDevTime", "设置设备时间失败");
                }
            } else {
                Logger.log("CameraSetDevTime Camera_Connect fail....");
            }
        } else {
            Logger.log("CameraSetDevTime CreateCamera fail....");
        }
        protocol.p1();
        protocol.H0();
        protocol.e3();
        return (int) ret;
    }

    // -8/Setting dll failed
    // -9/Setting client failed
    public int setCameraParam(String conn_parm) {
        if (null == protocol) return -8;
        if (0 == clientId) return -9;

        // Y1 receives the shared static clientId, so the handle from the most recent login on any
        // instance is the one used.
        return protocol.Y1(clientId, conn_parm);
    }

    public int checkCameraPassword(String sDevUserName) {
        return protocol.Q3(clientId, sDevUserName);
    }

    /**
     * Zeroing the field after the destroy call makes the next queryRegEmail or sendResetPwdRequest
     * create a new handle, and makes a second call here do nothing.
     */
    public void destroyResetPwdHandle() {
        if (0 != resetPwdHandle) {
            protocol.destroySendResetPWDHandle(resetPwdHandle);
            resetPwdHandle = 0;
        }
    }

    /**
     * Unlike callCustomFunc this never returns null: when d3 gives 0, E0 gives a non-positive
     * value, l returns null or anything throws, the caller gets a new DevResponse with ret -1. E0
     * runs only when d3 was nonzero because of the short-circuit &&. A null from l makes the
     * responseJson read throw, which the catch turns into the same ret -1 result.
     */
    public DevResponse sendDevRequest(String conn_parm, int cmd, byte[] data) {
        new String(data);
        DevResponse response = null;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            if (protocol.d3(conn_parm) != 0 && protocol.E0() > 0) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                response = protocol.l(cmd, data);
                String responseJson = response.responseJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        protocol.p1();
        protocol.H0();
        protocol.e3();
        if (response == null) {
            response = new DevResponse();
            response.ret = -1;
        }
        return response;
    }

    /**
     * Opens with createCameraConnectionWithLogin, passing getDeviceType(connectString) as the
     * device type, instead of calling d3 on a connection string. After o0 only p1 and H0 run; when
     * E0 fails Y3 runs instead; both failure paths return 0, the same value a failed open gives.
     */
    public long setDevTimeWithLogin(String connectString, String uName, String uPwd, TDateTime dateTime) {
        if (createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1) != 0) {
            Logger.log("CameraSetDevTime CreateCamera success....");
            if (protocol.E0() > 0) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                long result = protocol.o0(dateTime);
                protocol.p1();
                protocol.H0();
                if (result > 0) {
                    Logger.info("CameraSetDevTime", "设置设备时间成功");
                } else {
                    Logger.debug("CameraSetDevTime", "设置设备时间失败");
                }
                return result;
            }
            Logger.log("CameraSetDevTime Camera_Connect fail....");
            protocol.Y3();
        } else {
            Logger.log("CameraSetDevTime CreateCamera fail....");
        }
        return 0;
    }

    /**
     * Returns null rather than calling k3 while no client handle exists.
     */
    public String getClientText() {
        if (clientId == 0) {
            return null;
        }
        return protocol.k3(clientId);
    }

    public String getDevProperty(String conn_parm) {
        return protocol.R3(clientId, conn_parm);
    }

    /**
     * The guards run in order: an empty conn_parm returns null before any connection is tried,
     * getDevVersionChecked must then return 0, and a cached version of -1 still returns null. A
     * device whose protocol.c is 532 or lower is served by m(mode), a later one by o(mode, 0); for
     * example a version of 533 takes the o path.
     */
    public ArrayList<UserImgStruct> getUserImgList(String conn_parm, int mode) {
        if (TextUtils.isEmpty(conn_parm)) {
            AppLogger.log("conn_parm emputy");
            return null;
        }

        if (getDevVersionChecked(conn_parm) != 0) return null;

        if (protocol.c == -1) return null;

        if (protocol.c <= 532) return protocol.m(mode);

        return protocol.o(mode, 0);
    }

    /**
     * Goes through ensureConnected, so the kept connection is reused or rebuilt and then left in
     * place; no trailing p1, H0 or e3 call is made here. Any ensureConnected result other than 1,
     * a null from l or an exception gives a DevResponse with ret -1.
     */
    public DevResponse sendDevRequestOnConnection(String conn_parm, int cmd, byte[] data) {
        new String(data);
        DevResponse response = null;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            if (ensureConnected(conn_parm) == 1) {
                response = protocol.l(cmd, data);
                String responseJson = response.responseJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            response = new DevResponse();
            response.ret = -1;
        }
        return response;
    }

    /**
     * Same opening as callCustomFunc with p0 as the work call; H0 runs only after p0, e3 runs
     * whenever no exception occurred, and no p1 call is made.
     */
    public int setEmailConfig(String connectString, TEmailConfig email) {

        long ret = -1;

        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }

            ret = protocol.d3(connectString);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.p0(email);
                    protocol.H0();
                }
            }
            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) ret;
    }

    /**
     * Returns -1 while no client handle exists; otherwise l3 is called, and l3 is not given the
     * handle.
     */
    public int getConnectState() {
        if (0 == clientId) {
            return -1;
        }
        return protocol.l3();
    }

    /**
     * Returns null only when protocol is null; a zero clientId is passed on to I2 as it is.
     */
    public TDevNodeInfor getFileNode(TFileListNode tmpFileListNode) {
        if (protocol != null) {
            return protocol.I2(clientId, tmpFileListNode);
        }
        return null;
    }

    /**
     * Same guards as getUserImgList. For version 532 or lower only start is passed, to m, so a
     * device at version 500 asked for start 20 and cnt 10 gets m(20); later versions get o(start,
     * cnt) with both values.
     */
    public ArrayList<UserImgStruct> getUserImgListByRange(String conn_parm, int start, int cnt) {
        if (TextUtils.isEmpty(conn_parm)) {
            AppLogger.log("conn_parm emputy");
            return null;
        }
        if (getDevVersionChecked(conn_parm) != 0) return null;
        if (protocol.c == -1) return null;

        if (protocol.c <= 532) return protocol.m(start);

        return protocol.o(start, cnt);
    }

    /**
     * Same as sendDevRequestOnConnection but without creating protocol or catching exceptions: a
     * null protocol makes ensureConnected return -1 and the caller gets ret -1, while an exception
     * from l reaches the caller.
     */
    public DevResponse sendDevRequestDirect(String conn_parm, int cmd, byte[] data) {
        new String(data);
        DevResponse response;
        if (ensureConnected(conn_parm) == 1) {
            response = protocol.l(cmd, data);
        } else {
            response = null;
        }
        if (response == null) {
            response = new DevResponse();
            response.ret = -1;
        }
        return response;
    }

    /**
     * Works on a new local CommonCustomSdkProtocol rather than the shared protocol field, so the
     * kept connection is neither needed nor disturbed, and the callback receives that local
     * instance's c. H0 follows m1 only on success, and e3 runs whenever no exception occurred.
     */
    public int setMotionDetect(String conn_parm, TAlarmMotionDetect detect) {
        long ret = -1;
        try {
            CommonCustomSdkProtocol tmp = new CommonCustomSdkProtocol();
            ret = tmp.d3(conn_parm);
            if (0 != ret) {
                ret = tmp.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(tmp.c);
                    }
                    ret = tmp.m1(detect);
                    tmp.H0();
                }
            }
            tmp.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Returns 0 when protocol is null, so that case looks the same as an m3 result of 0.
     */
    public int getStreamType() {
        if (null == protocol) return 0;
        return protocol.m3();
    }

    /**
     * Needs both a protocol and a client handle, otherwise null; the last argument to y1 is always
     * an empty string here, while checkNewVersionWithServer creates the handle on demand and
     * forwards its own extra value.
     */
    public TNewVerInfo checkNewVersion(int type, String version) {
        if (protocol != null && clientId != 0) {
            return protocol.y1(clientId, type, version, "");
        }
        return null;
    }

    //获取开关对应的编码

    public GetCodeConfigResponse getCodeConfig(String conn_parm, int channel) {
        // Shape shared by the request methods that call sendDevRequest: the request object is
        // filled, turned into JSON by toJsonString, encoded with the platform default charset by
        // getBytes and sent with CMD_CUSTOM_FUNC. On RET_SUCCESS fastjson replaces result with the
        // parsed reply; if parsing throws, or ret is anything else, the object created here is
        // returned with Result set to RESULT_FAILED, so those two failure cases never give null.
        GetCodeConfigRequest param = new GetCodeConfigRequest();
        param.Operation = CustomFunConsts.OP_CODE_CONFIG;
        param.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        param.Value = new DevChlidChannel();
        param.Value.Channel = channel;
        GetCodeConfigResponse result = new GetCodeConfigResponse();

        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, param.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, GetCodeConfigResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Shared entry for methods that keep one connection open across calls. When protocol.a is 0 it
     * runs d3 and E0; otherwise it asks isCameraActive and, if that is false, runs H0 and e3
     * before the same d3 and E0; if it is active, ret becomes 1 with no new calls. It returns 1 on
     * success, 0 when d3 returned 0, E0's non-positive value when E0 failed, and -1 when protocol
     * is null, and several callers map the 0 to -1.
     */
    public int ensureConnected(String conn_parm) {
        synchronized (this) {
            long ret = -1;
            if (protocol != null) {
                if (protocol.a == 0) {
                    ret = protocol.d3(conn_parm);
                    if (0 != ret) {
                        Logger.debug("CreateCamera", "CreateCamera success....");
                        ret = protocol.E0();
                        if (0 < ret) {
                            if (callback != null) {
                                callback.onDeviceVersion(protocol.c);
                            }
                            Logger.debug("CreateCamera", "Camera_Connect success....");
                            return 1;
                        }
                        Logger.debug("CameraConnect", "Camera_Connect failed....");
                    }
                } else if (!isCameraActive()) {
                    // the existing connection is dead, so open a new one
                    protocol.H0();
                    protocol.e3();
                    ret = protocol.d3(conn_parm);
                    if (0 != ret) {
                        Logger.debug("CreateCamera", "CreateCamera success....");
                        ret = protocol.E0();
                        if (0 < ret) {
                            if (callback != null) {
                                callback.onDeviceVersion(protocol.c);
                            }
                            Logger.debug("CreateCamera", "Camera_Connect success....");
                            return 1;
                        }
                        Logger.debug("CameraConnect", "Camera_Connect failed....");
                    }
                } else {
                    ret = 1;
                }
            }
            // With stopping set, even an active kept connection is released here, because the ret
            // of 1 from the else branch also falls through to this check.
            if (stopping) {
                releaseConnection();
                return -1;
            }
            return (int) ret;
        }
    }

    /**
     * Same shape as setDevTimeWithLogin with q0 as the work call: p1 and H0 after success, Y3 when
     * E0 fails, and 0 for both failures.
     */
    public long setIpConfig(String connectString, String uName, String uPwd, TDevIpInfo ipInfo) {

        long ret = createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1);
        if (0 != ret) {
            Logger.log("CameraSetIpConfig CreateCamera success....");
            ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                ret = protocol.q0(ipInfo);

                protocol.p1();
                protocol.H0();

                return ret;
            } else {
                Logger.log("CameraSetIpConfig Camera_Connect fail....");
                protocol.Y3();
            }
        } else {
            Logger.log("CameraSetIpConfig CreateCamera fail....");
        }
        return 0;
    }

    public String getClientValueText(int index) {
        return protocol.p2(clientId, index);
    }

    /**
     * Creates a client with c3 and runs x1 only while clientId is 0, storing the new handle in the
     * shared clientId; a zero handle or a negative x1 result gives null. With a handle already
     * present, the serverIp and port arguments are not used.
     */
    public TNewVerInfo checkNewVersionWithServer(String serverIp, int port, int type, String version, String extra) {
        if (clientId == 0) {
            long handle = protocol.c3(serverIp, port);
            clientId = handle;
            if (handle == 0) {
                return null;
            }
            if (protocol.x1(handle) < 0) {
                return null;
            }
        }
        return protocol.y1(clientId, type, version, extra);
    }

    public GetDeviceInfoResponse getDeviceInfo(String conn_parm) {
        //设置操作参数
        GetDeviceInfoRequest request = new GetDeviceInfoRequest();
        // This request carries only Operation and Request_Type and no Value object, unlike the
        // channel-based getters.
        request.Operation = CustomFunConsts.OP_GET_DEVICE_INFO;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        GetDeviceInfoResponse result = new GetDeviceInfoResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, GetDeviceInfoResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Runs H0 and e3 under the same lock as ensureConnected and always returns -1, which lets
     * ensureConnected return this result directly after a stop.
     */
    public int releaseConnection() {
        synchronized (this) {
            if (protocol != null) {
                protocol.H0();
                protocol.e3();
            }
            return -1;
        }
    }

    //设置设备名称

    public int setDeviceName(String connectString, String uName, String uPwd, String devName) {
        // Same d3, E0 and callback sequence as callCustomFunc with n0(uName, uPwd, devName) as the
        // work call, but without a try or a null check on protocol; p1, H0 and e3 run afterwards
        // on every path that does not throw.
        long ret = protocol.d3(connectString);
        if (0 != ret) {
            Logger.debug("CreateCamera", "CreateCamera success....");
            ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                ret = protocol.n0(uName, uPwd, devName);
            }
        }

        protocol.p1();
        protocol.H0();

        protocol.e3();
        return (int) ret;
    }

    public TVendor getVendor(int vendor) {
        return protocol.q2(vendor);
    }

    public int getSnapState() {
        if (null == protocol) {
            return 0;
        }
        return protocol.S3();
    }

    //获取录像计划

    public GetRecordPlanResponse getRecordPlan(String conn_parm, int channel) {
        // The channel travels inside a DevChlidChannel value, as in getCodeConfig and
        // getVideoImgConfig.
        GetRecordPlanRequest request = new GetRecordPlanRequest();
        request.Operation = CustomFunConsts.OP_RECORD_PLAN;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        request.Value = new DevChlidChannel();
        request.Value.Channel = channel;
        GetRecordPlanResponse result = new GetRecordPlanResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, GetRecordPlanResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Returns at once; H0 and e3 run later on a new thread, only after any connectAndLogin or
     * stopAfterDelay holding the lock has finished, because those methods lock the same object. An
     * exception there is printed and lost, and nothing tells the caller when the work is done.
     */
    public void closeAsync() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The thread locks DeviceCameraClient.this, not the anonymous Thread. This is the
                    // same monitor that ensureConnected and releaseConnection use.
                    synchronized (DeviceCameraClient.this) {
                        if (protocol != null) {
                            protocol.H0();
                            protocol.e3();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Runs entirely on the calling thread: W3 with getDeviceType(conn_parm), then E0, then
     * n0(uName, uPwd, sWifiName), the same n0 call that setDeviceName makes with a device name.
     * p1, H0 and Y3 follow on every path that does not throw; with no try, an exception skips
     * them.
     */
    public int setWifiConfigAsync(String conn_parm, String uName, String uPwd, String sWifiName) {
        long ret = protocol.W3(getDeviceType(conn_parm), conn_parm, uName, uPwd, 0, 1);
        if (0 != ret) {
            Logger.debug("CreateCamera", "CreateCamera success....");
            ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                Logger.debug("CreateCamera", "Camera_Connect success....");
                ret = protocol.n0(uName, uPwd, sWifiName);
            }
        }

        protocol.p1();
        protocol.H0();
        protocol.Y3();
        return (int) ret;
    }

    public TFileListNode getModifyNode() {
        if (0 == clientId) {
            Logger.debug("GetModifyNode", "PlayerClient GetModifyNode ClientID<=0.");
            return null;
        }
        return protocol.r2(clientId);
    }

    /**
     * Creates a client from the stored serverAddress and serverPort while no handle exists; these
     * come from setLoginInfo, connectClient or startClient, so calling this before any of them
     * passes null and 0 to c3. Failure gives an empty string rather than null.
     */
    public String getClientProperty(String sDevAddr) {

        long handle = clientId;

        if (0 == handle) {

            handle = protocol.c3(serverAddress, serverPort);
            clientId = handle;
            if (handle == 0) return "";

            long result = protocol.x1(handle);
            if (result < 0) {
                return "";
            }
        }

        return protocol.J2(clientId, sDevAddr);
    }

    /**
     * The storage query is chosen by Child set to CHILD_STORAGE_INFO inside a DevChlidCommand,
     * while setStorageFormat sends the same OP_STORAGE with CHILD_STORAGE_FORMAT.
     */
    public GetStorageInfoResponse getStorageInfo(String conn_parm) {
        GetStorageInfoRequest request = new GetStorageInfoRequest();
        request.Operation = CustomFunConsts.OP_STORAGE;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        request.Value = new DevChlidCommand();
        request.Value.Child = CustomFunConsts.CHILD_STORAGE_INFO;
        GetStorageInfoResponse result = new GetStorageInfoResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, GetStorageInfoResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    /**
     * The flag is set before the thread starts, so an ensureConnected that has not yet reached its
     * final check will see it; the thread then runs H0 and e3 under the lock as closeAsync does.
     */
    public void stopAsync() {
        stopping = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (DeviceCameraClient.this) {
                        if (protocol != null) {
                            protocol.H0();
                            protocol.e3();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Maps ensureConnected's result: 1 runs s0 and returns its value, 0 from a failed d3 becomes
     * -1, and any other value, such as E0's negative result or -1 after a stop, is returned as it
     * is; for example E0 returning -3 gives -3. setChannelParam, setRecordPlanByChannel,
     * getDevVersionInfo and setDevCode use the same mapping.
     */
    public long setRecordPlanEx(String conn_parm, TDevRecordPlanEx param) {
        long ret = ensureConnected(conn_parm);
        if (ret == 1) {
            return protocol.s0(param);
        }
        if (ret != 0) {
            return ret;
        }
        return -1;
    }

    public TAlarmPushInfor getPushAlarmInfo() {
        if (0 == clientId) {
            Logger.debug("GetPushAlarmInfo", "PlayerClient GetPushAlarmInfo ClientID<=0.");
            return null;
        }
        return protocol.s2(clientId);
    }

    /**
     * Creates the handle only while resetPwdHandle is 0 and then reuses it, so server_ip, port and
     * uPwd matter only on the first call; an empty string means the handle could not be created,
     * and the third argument to queryRegEmailSendResetPWD is always an empty string here.
     */
    public String queryRegEmail(String server_ip, int port, String uName, String uPwd) {

        if (protocol == null) {
            protocol = new CommonCustomSdkProtocol();
        }

        if (0 == resetPwdHandle) {
            resetPwdHandle = protocol.createSendResetPWDHandle(server_ip, port, uName, uPwd);
            if (0 == resetPwdHandle) return "";
        }

        String queryEmail = protocol.queryRegEmailSendResetPWD(resetPwdHandle, uName, "");
        String logContent = "QueryRegEmailEx:" + queryEmail;

        return queryEmail;
    }

    //获取开关支持的功能

    public GetSupportFuncListResponse getSupportFuncList(String conn_parm) {

        GetSupportListRequest param = new GetSupportListRequest();
        param.Operation = CustomFunConsts.OP_GET_SUPPORT_LIST;
        param.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        GetSupportFuncListResponse result = new GetSupportFuncListResponse();

        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, param.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, GetSupportFuncListResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Same result mapping as setRecordPlanEx, with t(channel) as the work call.
     */
    public long setChannelParam(String connectString, int channel) {
        long result = ensureConnected(connectString);
        if (result == 1) {
            return protocol.t(channel);
        }
        if (result != 0) {
            return result;
        }
        return -1;
    }

    /**
     * Same shape as setEmailConfig with u0 as the work call: H0 only after success, e3 whenever no
     * exception occurred.
     */
    public int setVideoAttribute(String conn_parm, TVideoAttribute attribute) {
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.u0(attribute);
                    protocol.H0();
                }
            }
            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * -200 marks a missing client handle here; t2 always receives 0 as its second argument.
     */
    public int getLoginState() {
        if (0 == clientId) {
            return -200;
        }
        return protocol.t2(clientId, 0);
    }

    // 1: full permission, 2: the group is in the login permission list, 0: no permission
    public int checkPermission(int group) {
        // A positive a on the login result returns 1 at once; otherwise the first c entries of b
        // are compared with group. For example a of 0, c of 2 and b starting {3, 5} give 2 for
        // group 5 and 0 for group 4. Before any login the object is the fresh one from the
        // constructor, so the answer comes from its initial field values.
        if (loginBackParam.a > 0) {
            return 1;
        }
        for (int i = 0; i < loginBackParam.c; i++) {
            if (loginBackParam.b[i] == group) {
                return 2;
            }
        }
        return 0;
    }

    public GetUpdateProcessResponse getUpdateProcess(String conn_parm, int ugid) {

        // The ugid is sent inside a DevSetUpdateResult value; failures are handled as in the other
        // request methods.
        GetUpdateProcessRequest request = new GetUpdateProcessRequest();
        request.Operation = CustomFunConsts.OP_UPDATE_PROCESS;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        request.Value = new DevSetUpdateResult();
        request.Value.ugid = ugid;

        GetUpdateProcessResponse result = new GetUpdateProcessResponse();

        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, GetUpdateProcessResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }

        return result;
    }

    /**
     * Opens with createCameraConnectionWithLogin and getDeviceType(connectString). It returns the
     * last w result, or E0's positive value when allStore is empty, and 0 when the open returns 0
     * or E0 fails, the latter after Y3.
     */
    public long formatStorage(String connectString, String userName, String password, Handler.Callback dev_format_handler, int... allStore) throws InterruptedException {

        if (0 != createCameraConnectionWithLogin(getDeviceType(connectString), connectString, userName, password, 0, 1)) {
            Logger.log("CameraFormateStorage CreateCamera success....");
            long ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }

                // Each entry of allStore is handled in order: w gets the entry, and a Message with
                // arg1 set to that entry and what 0 for a positive result or 1 otherwise goes
                // straight to the handler on this thread, not through a message queue. The 3000 ms
                // sleep follows every entry, the last included, so two entries block for about 6
                // s; an interrupt leaves through the throws clause before p1 and H0 run.
                for (int i = 0; i < allStore.length; i++) {
                    ret = protocol.w(allStore[i]);
                    Message msg = new Message();
                    msg.arg1 = allStore[i];
                    if (0 < ret) {
                        msg.what = 0;
                    } else {
                        msg.what = 1;
                    }
                    dev_format_handler.handleMessage(msg);
                    Thread.sleep(3000);
                }
                protocol.p1();
                protocol.H0();
                return ret;
            }
            Logger.log("CameraFormateStorage Camera_Connect fail....");
            protocol.Y3();
        } else {
            Logger.log("CameraFormateStorage CreateCamera fail....");
        }
        return 0;
    }

    /**
     * p1, H0 and e3 run only when d3 returned nonzero; when d3 returns 0 no trailing call is made
     * and 0 is returned.
     */
    public int setWifiInfo(String conn_parm, TDevWifiInfor wifiInfo) {
        long ret = protocol.d3(conn_parm);
        if (0 != ret) {
            Logger.debug("CreateCamera", "CreateCamera success....");
            ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                ret = protocol.v0(wifiInfo);
            }
            protocol.p1();
            protocol.H0();
            protocol.e3();
        }
        return (int) ret;
    }

    public int getClientStatus() {
        int result = 0;

        if (0 != clientId) {
            result = protocol.u2(clientId);
        }

        return result;
    }

    /**
     * Holds the lock while entering stopAfterDelay, which is synchronized on the same object and
     * so re-enters without blocking; exceptions are printed, not thrown.
     */
    public synchronized void waitAndStop() {
        try {
            stopAfterDelay();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    //获取设备的视频参数

    public GetVideoImgConfigResponse getVideoImgConfig(String conn_parm, int channel) {
        GetVideoImgConfigRequest request = new GetVideoImgConfigRequest();
        request.Operation = CustomFunConsts.OP_VIDEO_IMG;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        request.Value = new DevChlidChannel();
        request.Value.Channel = channel;
        GetVideoImgConfigResponse result = new GetVideoImgConfigResponse();
        // Setting the channel before sending means a failed or unparsable reply still reports the
        // requested channel; a parsed reply replaces the whole object, channel included.
        result.Value.Channel = channel;
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, GetVideoImgConfigResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Same local-instance shape as setMotionDetect with I0 as the work call; the shared protocol
     * field is not touched.
     */
    public int getMotionDetect(String conn_parm, TAlarmMotionDetect detect) {
        long ret = -1;
        try {
            CommonCustomSdkProtocol tmp = new CommonCustomSdkProtocol();
            ret = tmp.d3(conn_parm);
            if (0 != ret) {
                ret = tmp.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(tmp.c);
                    }
                    ret = tmp.I0(detect);
                    tmp.H0();
                }
            }
            tmp.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Opens with createCameraConnectionEx using the given vendor, address and port rather than a
     * connection string. After v0 only H0 runs, with no p1 or Y3; when E0 fails Y3 runs; both
     * failure paths return 0.
     */
    public long setWifiConfigByVendor(String sDevAddr, int iDevPort, int iVendorId, String sDevUserName, String sDevPwd, TDevWifiInfor wifiInfo) {
        Logger.info("CameraSetWIFIConfig",
                "ClientID is " + clientId + ",iVendorId" + iVendorId + ",sDevAddr" + sDevAddr + "，iDevPort" + iDevPort);
        long handle = createCameraConnectionEx(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, 0, 1);
        if (0 != handle) {
            long ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                Logger.info("CameraSetWIFIConfig",
                        "CameraSetWIFIConfig CreateCamera success....sDevAddr:" + sDevAddr + ",sDevUserName:" + sDevUserName
                        + ",iDevPort:" + iDevPort);
                long result = protocol.v0(wifiInfo);
                protocol.H0();
                return result;
            }
            Logger.info("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Connect fail...." + ret);
            protocol.Y3();
        } else {
            Logger.info("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Create fail...." + handle);
        }
        return 0;
    }

    public int getServerStatus() {
        return protocol.v2();
    }

    // waits until at least 4 seconds have passed since the last login
    public synchronized void stopAfterDelay() {
        try {
            // Polls every 200 ms while holding the lock, so ensureConnected, releaseConnection,
            // connectAndLogin and the closeAsync and stopAsync threads wait too. With the last
            // login 1 s ago it sleeps about 15 times before calling w1 with the shared clientId
            // and false.
            while (System.currentTimeMillis() - lastLoginTime < 4000) {
                Thread.sleep(200);
            }
            protocol.w1(clientId, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取设备的wifi配置

    public GetWifiConfgResponse getWifiConfig(String conn_parm) {
        GetWifiConfigRequest request = new GetWifiConfigRequest();
        request.Operation = CustomFunConsts.OP_GET_WIFI_CONFIG;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        GetWifiConfgResponse result = new GetWifiConfgResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, GetWifiConfgResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Like setMotionDetect it uses a local protocol instance. When
     * changeToTDevNodeInfor(conn_parm, 2) gives a non-empty pAddress or pDevId, y gets the node's
     * iChNo and the channel argument is not used; only when both are empty does y get the channel
     * argument.
     */
    public int getMotionDetectByChannel(String conn_parm, int channel, TAlarmMotionDetect detect) {
        long ret = -1;
        try {
            CommonCustomSdkProtocol tmp = new CommonCustomSdkProtocol();
            ret = tmp.d3(conn_parm);
            if (0 != ret) {
                ret = tmp.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(tmp.c);
                    }
                    TDevNodeInfor node = TDevNodeInfor.changeToTDevNodeInfor(conn_parm, 2);
                    ret = TextUtils.isEmpty(node.pAddress) && TextUtils.isEmpty(node.pDevId) ? tmp.y(channel, detect)
                            : tmp.y(node.iChNo, detect);
                    tmp.H0();
                }
            }
            tmp.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Returns 0 without opening anything unless a client handle already exists. After v0 only p1
     * and H0 run; when E0 fails Y3 runs; when createCameraConnectionWithLogin returns 0 no
     * trailing call is made.
     */
    public long setWifiConfigWithLogin(String connectString, String uName, String uPwd, TDevWifiInfor wifiInfo) {
        if (clientId != 0 && createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1) != 0) {
            Logger.log("CameraSetWIFIConfig CreateCamera success....");
            if (protocol.E0() > 0) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                long result = protocol.v0(wifiInfo);
                protocol.p1();
                protocol.H0();
                return result;
            }
            Logger.log("CameraSetWIFIConfig Camera_Connect fail....");
            protocol.Y3();
        }
        return 0;
    }

    public void setLoginInfo(String serverAddress, int serverPort, String userName,
                             String password, String authCode,
                             TLoginParam loginParam) {
        // Only stores values and sends nothing; connectAndLogin reads all six fields, and
        // on-demand client creation elsewhere reads serverAddress and serverPort, so this has to
        // run before them.
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
        this.userName = userName;
        this.password = password;
        this.authCode = authCode;
        this.loginParam = loginParam;
    }

    public int registerUser(String account, int accountType, String password, String email, String phone, String nickName, String verifyCode) {
        // Unlike registerUserEx this always creates a new handle with c3 and overwrites the shared
        // clientId, even when one exists; -1 covers both a zero handle and a negative x1 result,
        // otherwise K2's result is returned.
        clientId = protocol.c3(serverAddress, serverPort);
        String logContent = "ClientID:" + clientId + "CreateClient：创建客户端";
        if (clientId == 0) {
            return -1;
        }
        if (protocol.x1(clientId) < 0) {
            Logger.debug("Register", "ClientID:" + clientId + "ClientConnectServer：连接服务器失败");
            return -1;
        }
        return protocol.K2(clientId, account, accountType, password, email, phone, nickName, verifyCode);
    }

    //获取设备的有线网络配置

    public GetWiredNetResponse getWiredNetConfig(String conn_parm) {
        GetWiredNetRequest request = new GetWiredNetRequest();
        // OP_SETTINGS is sent here as a get with no Value; setWiredNetConfig, setWifiConfig and
        // setRecordPlan send the same operation as sets with their own Value.
        request.Operation = CustomFunConsts.OP_SETTINGS;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        GetWiredNetResponse result = new GetWiredNetResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, GetWiredNetResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public AttendRecordResponse queryAttendRecord(String conn_parm, AttendRecordRequest param) {

        // Every failure gives null; after the version check, version 532 or lower uses A and later
        // versions use B.
        if (getDevVersionChecked(conn_parm) != 0) return null;

        if (protocol.c == -1) return null;

        if (protocol.c <= 532) return protocol.A(param);

        return protocol.B(param);
    }

    public int setWifiInfoByVendor(int vendor, String devaddr, int port, String uName, String uPwd, TDevWifiInfor tDevWifiInfo) {
        // v0 runs only when createClientConnection gives 1, which includes the case where
        // protocol.a is already nonzero and nothing new is opened; every other result becomes -1.
        return createClientConnection(vendor, devaddr, port, uName, uPwd) == 1 ? protocol.v0(tDevWifiInfo) : -1;
    }

    /**
     * Stores the address for later on-demand client creation and replaces the shared handle, but
     * does not log in; false when c3 gives 0 or x1 is negative, and in the x1 case clientId keeps
     * the handle c3 returned.
     */
    public boolean connectClient(String ip, int port) {
        this.serverAddress = ip;
        this.serverPort = port;

        clientId = protocol.c3(ip, port);

        if (clientId == 0) {
            return false;
        }

        if (protocol.x1(clientId) < 0) {
            return false;
        }
        return true;
    }

    public int registerUserEx(String account, int accountType, String password, String email, String phone, String nickName, String verifyCode, String extra) {
        // Reuses an existing client handle; only while clientId is 0 does it create one from
        // serverAddress and serverPort. extra is the only argument beyond registerUser's and goes
        // to L2.
        if (clientId == 0) {
            long handle = protocol.c3(serverAddress, serverPort);
            clientId = handle;
            if (handle == 0) {
                return -1;
            }
            if (protocol.x1(handle) < 0) {
                return -1;
            }
        }
        return protocol.L2(clientId, account, accountType, password, email, phone, nickName, verifyCode, extra);
    }

    public Bitmap getUserImgBitmap(String conn_parm, UserImgStruct param) {
        if (TextUtils.isEmpty(conn_parm)) {
            AppLogger.log("conn_parm emputy");
            return null;
        }

        // Same guards and version 532 split as getUserImgList; the byte array from n or p is
        // handed to BitmapUtil.toBitmap.
        if (getDevVersionChecked(conn_parm) != 0) return null;

        if (protocol.c == -1) return null;

        byte[] imgData;
        if (protocol.c <= 532) imgData = protocol.n(param);
        else imgData = protocol.p(param);

        return BitmapUtil.toBitmap(imgData);
    }

    public int getAttendTimeWeek(String conn_parm, AttendTimeWeek week) {
        // Returns getDevVersionChecked's code when it is not 0, -1 for a cached version of -1, and
        // otherwise C or D split at version 532.
        int ret = getDevVersionChecked(conn_parm);
        if (ret == 0) {
            if (protocol.c == -1) return -1;
            return protocol.c <= 532 ? protocol.C(week) : protocol.D(week);
        }
        return ret;
    }

    public int setWifiInfoOnly(String conn_parm, TDevWifiInfor tDevWifiInfo) {
        // Only an ensureConnected result of 1 reaches v0; every other result gives -1.
        return ensureConnected(conn_parm) == 1 ? protocol.v0(tDevWifiInfo) : -1;
    }

    public boolean isClientReady() {
        // Compares the state z1 reports for the shared handle with CLIENT_STATE_LOGIN; the file
        // methods use this to decide whether connectAndLogin must run first.
        return protocol.z1(clientId) == SdkConsts.CLIENT_STATE_LOGIN;
    }

    public int queryClientValue(String serverIp, String key, String value, String keyValues) {
        //客户端已经登录
        if (clientId != 0) {
            return protocol.M2(clientId, serverIp, key, value, lastState, keyValues);
        }

        // 没有登录过就创建连接
        long handle = protocol.c3(serverAddress, serverPort);
        clientId = handle;
        if (handle == 0) {
            return -1;
        }

        if (protocol.x1(handle) < 0) {
            return -1;
        }

        // 执行操作
        return protocol.M2(clientId, serverIp, key, value, lastState, keyValues);
    }

    public void cleanup() {
        protocol.y4();
    }

    /**
     * Returns -1 only when protocol is null, 0 when createCameraConnectionWithLogin returns 0,
     * E0's non-positive value after Y3 when E0 fails, and K0's result after H0 on success; no p1
     * call is made.
     */
    public int getCameraParam(String connectString, String uName, String uPwd, TCameraParam result) {

        long ret;

        if (null != protocol) {

            ret = createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1);
            if (0 != ret) {

                Logger.debug("CameraGetCameraParam", "CreateCamera success....");

                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }

                    Logger.debug("CameraGetCameraParam", "CameraConnect success....");

                    ret = protocol.K0(result);

                    Logger.debug("CameraGetCameraParam", "getCameraParam success....");

                    protocol.H0();
                } else {
                    protocol.Y3();
                }
            }
        } else {
            ret = -1;
        }

        return (int) ret;
    }

    public int setWifiInfoWithLogin(String conn_parm, String uName, String uPwd, TDevWifiInfor tDevWifiInfor) {
        // Same as setWifiInfoByVendor, but the open goes through createClientConnectionByName and
        // a connection string.
        return createClientConnectionByName(conn_parm, uName, uPwd) == 1 ? protocol.v0(tDevWifiInfor) : -1;
    }

    /**
     * Creates the protocol if needed and passes pointer and type straight through; getCompareImg2,
     * getSnapImg and getSnapImg2 have the same form with their own native calls.
     */
    public UserImgCompareInfo getCompareImg(long pointer, int type) {
        if (protocol == null) {
            protocol = new CommonCustomSdkProtocol();
        }
        return protocol.NativeChangeCompareImg(pointer, type);
    }

    public int getBatteryState() {
        return protocol.b4();
    }

    /**
     * Synchronized like stopSmartSwitch and sendSmartSwitchRequest, so on one instance these three
     * calls never run at the same time.
     */
    public synchronized int initSmartSwitch(String serverIp, int port) {
        return protocol.initSmartSwitch(serverIp, port);
    }

    /**
     * Runs on the calling thread. H0 and e3 follow K0 only on success; when d3 returns 0 or E0
     * fails, no trailing call is made and that step's value is returned, and -1 comes back only
     * when protocol is null.
     */
    public long getCameraParamAsync(String connectString, TCameraParam result) {

        long ret = -1;

        if (null != protocol) {
            ret = protocol.d3(connectString);
            if (0 != ret) {
                Logger.debug("CreateCamera", "CreateCamera success....");
                ret = protocol.E0();
                if (0 < ret) {

                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }

                    Logger.debug("CreateCamera", "CameraConnect success....");
                    ret = protocol.K0(result);

                    Logger.debug("CreateCamera", "getCameraParam success....");

                    protocol.H0();
                    protocol.e3();
                }
            }
        }
        return ret;
    }

    public int setClientProperty(String usrName, String pwd) {
        return protocol.t1(clientId, usrName, pwd);
    }

    public UserImgCompareInfo getCompareImg2(long pointer, int type) {
        if (protocol == null) {
            protocol = new CommonCustomSdkProtocol();
        }
        return protocol.NativeChangeCompareImg2(pointer, type);
    }

    public int queryUserState(String userName) {
        if (clientId != 0) {
            // When a handle exists but z1 reports neither CLIENT_STATE_LOGIN nor
            // CLIENT_STATE_CONNECTED, x1 runs again before N2. A positive N2 result is stored in
            // lastState and reported as 1, so with N2 returning 5 the caller gets 1 and
            // queryClientValue later passes 5. Without a handle it creates one from serverAddress
            // and serverPort first.
            int state = protocol.z1(clientId);
            int result;
            if (state != SdkConsts.CLIENT_STATE_LOGIN && state != SdkConsts.CLIENT_STATE_CONNECTED) {
                if (protocol.x1(clientId) < 0) {
                    return -1;
                }
                result = protocol.N2(clientId, userName);
            } else {
                result = protocol.N2(clientId, userName);
            }
            if (result > 0) {
                lastState = result;
                return 1;
            }
            return result;
        }
        long handle = protocol.c3(serverAddress, serverPort);
        clientId = handle;
        if (handle == 0) {
            return -1;
        }
        if (protocol.x1(handle) < 0) {
            return -1;
        }
        int result = protocol.N2(clientId, userName);
        if (result > 0) {
            lastState = result;
            return 1;
        }
        return result;
    }

    public boolean isCameraReady() {
        // True only for status 2; isCameraActive accepts a wider set of states.
        return getCameraStatus() == 2;
    }

    public long setSystemInfo(String conn_parm, TDevSystemInfo systemInfo) {
        // releaseConnection runs first, so H0 and e3 come before ensureConnected chooses its path;
        // ensureConnected's result is returned unchanged when it is not 1, including 0.
        // getDevCodeSupport, getDevCode, getWifiInfoOnConnection and upgradeDevice use the same
        // order.
        releaseConnection();
        long ret = ensureConnected(conn_parm);
        if (1 == ret) {
            return protocol.F(systemInfo);
        }
        return ret;
    }

    public int setClientUserInfo(String userName, int type, String value) {
        if (clientId == 0) {
            return -1;
        }
        return protocol.u1(clientId, userName, type, value);
    }

    public UserImgSnapImgInfo getSnapImg(long pointer, int type) {
        if (protocol == null) {
            protocol = new CommonCustomSdkProtocol();
        }
        return protocol.NativeChangeSnapImg(pointer, type);
    }

    /**
     * Mirrors the first branch of ensureConnected but opens with createCameraConnectionEx for a
     * given vendor, address and port, takes no lock and does not consult isCameraActive: when
     * protocol.a is nonzero it returns 1 straight away. Results are 1 on success, 0 or E0's value
     * on failure, and -1 without a protocol.
     */
    public int createClientConnection(int vendor, String connectString, int port, String uName, String uPwd) {
        long ret;
        if (null != protocol) {
            if (0 == protocol.a) {
                ret = createCameraConnectionEx(vendor, connectString, port, uName, uPwd, 0, 1);
                if (0 != ret) {
                    Logger.debug("CreateCamera", "CreateCamera success....");
                    ret = protocol.E0();
                    if (0 < ret) {
                        if (callback != null) {
                            callback.onDeviceVersion(protocol.c);
                        }
                        Logger.debug("CreateCamera", "Camera_Connect success....");
                        return 1;
                    } else {
                        Logger.debug("CameraConnect", "Camera_Connect failed....");
                    }
                }
            } else {
                ret = 1;
            }
        } else {
            ret = -1;
        }
        return (int) ret;
    }

    public boolean pingHost(String host) {
        String result = null;

        try {
            // Runs the system ping for one packet with a deadline of 100 and reads all of its
            // output before waitFor, which keeps the child process from blocking on a full output
            // pipe; only an exit code of 0 gives true, and IOException or InterruptedException
            // give false.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "100", host});
            InputStream inStream = process.getInputStream();
            BufferedReader bReader = new BufferedReader(new InputStreamReader(inStream));
            StringBuffer buffer = new StringBuffer();

            String line;
            while ((line = bReader.readLine()) != null) {
                buffer.append(line);
            }

            String logContent = "result content : " + buffer.toString();

            if (process.waitFor() == 0) {
                result = "success";
                return true;
            }
            result = "failed";
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            String logContent = "result = " + result;
        }

        return false;
    }

    public long getDevCodeSupport(String conn_parm, TDevCodeSuport suport) {
        // Same releaseConnection then ensureConnected order as setSystemInfo, with G as the work
        // call.
        releaseConnection();
        long ret = ensureConnected(conn_parm);
        if (ret == 1) {
            return protocol.G(suport);
        }
        return ret;
    }

    public int getDevPopCount(TFileListNode tmpFileListNode, int iOnline) {
        // A positive d2 count is returned at once. Otherwise a null node returns that count as it
        // is, and a non-null node goes to c2 with the same iOnline.
        int dataSize = protocol.d2(clientId, iOnline);
        if (dataSize > 0) {
            return dataSize;
        }

        if (null == tmpFileListNode) return dataSize;

        for (int i = 0; i < tmpFileListNode.iDevPopNum; i++) {
            String print = "tmpFileListNode.ucDevPopTable[" + i + "] is:" + tmpFileListNode.ucDevPopTable[i];
        }

        return protocol.c2(clientId, tmpFileListNode, iOnline);
    }

    public UserImgSnapImgInfo getSnapImg2(long pointer, int type) {
        if (protocol == null) {
            protocol = new CommonCustomSdkProtocol();
        }
        return protocol.NativeChangeSnapImg2(pointer, type);
    }

    /**
     * Same as createClientConnection, except that it opens with createCameraConnectionWithLogin
     * and takes the device type from conn_parm through getDeviceType.
     */
    public int createClientConnectionByName(String conn_parm, String uName, String uPwd) {
        long ret;
        if (null != protocol) {
            if (0 == protocol.a) {
                ret = createCameraConnectionWithLogin(getDeviceType(conn_parm), conn_parm, uName, uPwd, 0, 1);
                if (0 != ret) {
                    Logger.debug("CreateCamera", "CreateCamera success....");
                    ret = protocol.E0();
                    if (0 < ret) {
                        if (callback != null) {
                            callback.onDeviceVersion(protocol.c);
                        }
                        Logger.debug("CreateCamera", "Camera_Connect success....");
                        return 1;
                    } else {
                        Logger.debug("CameraConnect", "Camera_Connect failed....");
                    }
                }
            } else {
                ret = 1;
            }
        } else {
            ret = -1;
        }
        return (int) ret;
    }

    public TBabyInfo getBabyInfo() {
        return protocol.preSchoolGetBabyInfo(clientId, new TBabyInfo());
    }

    public int createCameraTask(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPassWord) {
        long ret = -1;

        try {
            if (null == protocol) {
                protocol = new CommonCustomSdkProtocol();
            }

            // Calls V3 directly rather than createCameraConnectionEx, and a null protocol is
            // replaced first. H is the work call, followed by p1 and H0 on success; Y3 runs on
            // every path that does not throw.
            ret = protocol.V3(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPassWord, 0, 1);

            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.H();

                    protocol.p1();
                    protocol.H0();
                } else {
                    String logContent = "Camera_Connect failed...." + ret;
                }
            }

            protocol.Y3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    public int getClientState() {
        return protocol.z1(clientId);
    }

    /**
     * Same opening as callCustomFunc with q3 as the work call; H0 and e3 run only after success,
     * so a failed d3 or E0 is followed by no trailing call.
     */
    public int setDeviceOption(String conn_parm, int value) {
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.q3(value);
                    protocol.H0();
                    protocol.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Not synchronized, unlike releaseConnection, and follows H0 with Y3 rather than e3; it
     * likewise always returns -1.
     */
    public int closeConnection() {
        if (protocol != null) {
            protocol.H0();
            protocol.Y3();
        }
        return -1;
    }

    public int getCurriculumMoveFirst(long tableHandle) {
        return protocol.preSchoolGetCurriculumMoveFirst(tableHandle);
    }

    /**
     * Same shape as setDeviceOption with H as the work call, but p1 also runs before H0 and e3.
     */
    public int getDevState(String conn_parm) {
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.H();
                    protocol.p1();
                    protocol.H0();
                    protocol.e3();
                } else {
                    String logContent = "Camera_Connect failed...." + ret;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    public int sendClientCommand(String command) {
        if (clientId != 0) {
            return protocol.R1(clientId, command);
        }
        return -1;
    }

    /**
     * Returns r3's string after H0 and e3; when E0 fails only e3 runs, and null covers every
     * failure, including an exception.
     */
    public String getDeviceText(String conn_parm) {
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            if (protocol.d3(conn_parm) != 0) {
                if (protocol.E0() > 0) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    String result = protocol.r3();
                    protocol.H0();
                    protocol.e3();
                    return result;
                }
                protocol.e3();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TSearchDev getSearchDev(int index) {
        return protocol.R2(index);
    }

    public TCurriculumInfo getCurriculumNext(long tableHandle) {
        return protocol.preSchoolGetCurriculumNext(tableHandle, new TCurriculumInfo());
    }

    public int createCameraAndGetState(String sDevAddr, String sDevUserName, String sDevPassWord) {

        long ret = -1;

        try {
            if (null == protocol) {
                protocol = new CommonCustomSdkProtocol();
            }

            // Opens with W3 and getDeviceType(sDevAddr), so a 16-character or xm-prefixed id
            // selects the XM vendor. H's result is returned, Y3 runs on every path that does not
            // throw, and no p1 or H0 call is made.
            ret = protocol.W3(getDeviceType(sDevAddr), sDevAddr, sDevUserName, sDevPassWord, 0, 1);

            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.H();
                } else {
                    String logContent = "Camera_Connect failed...." + ret;
                }
            }
            protocol.Y3();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) ret;
    }

    public int sendClientCommandWithType(int type, String command) {
        if (clientId != 0) {
            return protocol.S1(clientId, type, command);
        }
        return -1;
    }

    /**
     * Same shape as setDeviceOption with s3 as the work call.
     */
    public int getDeviceValue(String conn_parm) {
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.s3();
                    protocol.H0();
                    protocol.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    public int setMainUserId(String sMainUserID) {
        if (clientId != 0) {
            return protocol.S2(clientId, sMainUserID);
        }
        return -1;
    }

    public int getCurriculumRelease(long tableHandle) {
        return protocol.preSchoolGetCurriculumRelease(tableHandle);
    }

    public int getCameraStateOnConnection(String conn_parm) {
        int ret = -1;
        try {
            // Leaves the kept connection open; on success H's result replaces ensureConnected's 1,
            // otherwise ensureConnected's own value is returned.
            ret = ensureConnected(conn_parm);
            if (ret == 1) {
                ret = protocol.H();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public TAlarmPushInfor getAlarmPushInfo(long handle) {
        if (clientId == 0) {
            return null;
        }
        return protocol.T1(clientId, handle);
    }

    /**
     * Returns t3's array after H0 and e3, or null when d3 or E0 fails (after e3) or anything
     * throws.
     */
    public TDCleanPlanInfo[] getCleanPlans(String conn_parm) {
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            if (protocol.d3(conn_parm) != 0 && protocol.E0() > 0) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                TDCleanPlanInfo[] result = protocol.t3();
                protocol.H0();
                protocol.e3();
                return result;
            }
            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With a handle present it returns S2 at once and does not use server or port; otherwise it
     * creates a client from those arguments rather than from the stored serverAddress, and -1
     * marks either failed step.
     */
    public int setClientValue(String server, int port, String sMainUserID) {
        long handle = clientId;
        if (0 != handle) {
            return protocol.S2(handle, sMainUserID);
        }

        handle = protocol.c3(server, port);

        clientId = handle;

        if (handle == 0) {
            return -1;
        }

        if (protocol.x1(handle) < 0) {
            return -1;
        }

        return protocol.S2(clientId, sMainUserID);
    }

    public long getCurriculumTable() {
        return protocol.preSchoolGetCurriculumTable(clientId);
    }

    public TDevCodeInfo getDevCode(String conn_parm, int type) {
        releaseConnection();
        TDevCodeInfo info;
        if (ensureConnected(conn_parm) == 1) {
            info = protocol.I(type);
            if (info != null) {
                Logger.info("CameraGetDevCode", info.toString());
            }
        } else {
            info = null;
        }
        return info;
    }

    public String getLastError() {
        return protocol.Z1();
    }

    /**
     * Same shape as setDeviceOption with u3 as the work call.
     */
    public int getDeviceFlag(String conn_parm) {
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.u3();
                    protocol.H0();
                    protocol.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    public int sendResetPwdRequest(String serverIp, int port, String uName, String uPwd,
                                   String newPswd) {
        if (protocol == null) {
            protocol = new CommonCustomSdkProtocol();
        }

        // Shares resetPwdHandle with queryRegEmail, so a handle made there is reused here with the
        // server and user it was created with; -1 when the handle cannot be created, otherwise
        // c4's result.
        if (0 == resetPwdHandle) {
            resetPwdHandle = protocol.createSendResetPWDHandle(serverIp, port, uName, uPwd);
            if (0 == resetPwdHandle) return -1;
        }

        return protocol.c4(resetPwdHandle, uName, newPswd);
    }

    public long getFoodList() {
        return protocol.preSchoolGetFoodList(clientId);
    }

    public TDevCodeInfo getDevCodeWithLogin(String connectString, String uName, String uPwd, int type) {
        if (createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1) != 0) {
            Logger.log("CameraGetDevCode CreateCamera success....");
            if (protocol.E0() > 0) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                TDevCodeInfo info = protocol.I(type);
                protocol.p1();
                protocol.H0();
                if (info != null) {
                    Logger.info("CameraGetDevCode", info.toString());
                } else {
                    Logger.debug("CameraGetDevCode", "获取设备编码失败");
                }
                return info;
            }
            Logger.log("CameraGetDevCode Camera_Connect fail....");
            protocol.Y3();
        } else {
            Logger.log("CameraGetDevStorage CreateCamera fail....");
        }
        return null;
    }

    public TDemoDevInfo getDemoDevStatus(long clientdevID) {

        if (null == protocol) return null;

        return protocol.H3(clientdevID);
    }

    /**
     * Same shape as setDeviceOption with v3 as the work call.
     */
    public int getDeviceMode(String conn_parm) {
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.v3();
                    protocol.H0();
                    protocol.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Uses the same -8 (no protocol) and -9 (no client handle) codes as setCameraParam.
     */
    public int getClientSetting(int iSetting) {
        if (null == protocol) {
            return -8;
        }
        if (0 == clientId) {
            return -9;
        }
        return protocol.a2(clientId, iSetting);
    }

    public int getFoodMoveFirst(long listHandle) {
        return protocol.preSchoolGetFoodListMoveFirst(listHandle);
    }

    public int getDevVersionByHandle(long handle) {
        DevInfo info = new DevInfo();
        // L fills a DevInfo for the given handle; when it returns 0, usDevVerNo is stored in
        // protocol.c, the value that getDevVersionChecked and the version 532 splits read, and any
        // nonzero L result becomes -1.
        int ret = protocol.L(info, handle);
        if (ret == 0) {
            protocol.c = info.usDevVerNo;
            String logContent = "获取版本号成功" + info.usDevVerNo;
            return ret;
        }
        return -1;
    }

    public int getDemoDevValue(long handle) {
        if (protocol == null) {
            return 0;
        }
        return protocol.I3(handle);
    }

    /**
     * Same shape as setDeviceOption with y3 as the work call; serverAddr goes to d3 like any
     * connection string.
     */
    public int getYxState(String serverAddr) {
        long ret = -1;

        try {
            if (null == protocol) {
                protocol = new CommonCustomSdkProtocol();
            }

            ret = protocol.d3(serverAddr);

            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }

                    ret = protocol.y3();

                    protocol.H0();
                    protocol.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) ret;
    }

    /**
     * Always returns 0: T2's result is not kept and exceptions are only printed.
     */
    public int setClientSetting(int iSetting) {
        try {
            protocol.T2(iSetting);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public TFoodInfo getFoodNext(long listHandle) {
        return protocol.preSchoolGetFoodListNext(listHandle, new TFoodInfo());
    }

    // 0 when the device version is known, otherwise an error code
    public int getDevVersionChecked(String conn_parm) {
        // With protocol.c not -1 it returns 0 without asking the device; otherwise K fills a
        // DevInfo and a 0 result stores usDevVerNo in protocol.c. Results are 0 when the version
        // is known, ensureConnected's value when it is neither 1 nor 0, K's nonzero result, and -1
        // when d3 returned 0; for example E0 failing with -2 gives -2.
        int ret = ensureConnected(conn_parm);
        if (ret == 1) {
            if (-1 != protocol.c) {
                return 0;
            }
            DevInfo info = new DevInfo();
            ret = protocol.K(info);
            if (ret == 0) {
                protocol.c = info.usDevVerNo;
                String logContent = "获取版本号成功" + info.usDevVerNo;
                return ret;
            }
        }
        if (ret != 0) {
            return ret;
        }
        return -1;
    }

    public long getDemoSrvInfo(String serverIp, int port, TDemoSrvInfo srvInfo, int what, String filePath) {
        // With a handle present but no protocol it returns 0; otherwise it creates a client from
        // serverIp and port when needed. J3 is not given the handle.
        if (clientId != 0) {
            if (protocol == null) {
                return 0;
            }
            return protocol.J3(srvInfo, what, filePath);
        }
        long handle = protocol.c3(serverIp, port);
        clientId = handle;
        if (handle == 0) {
            return -1;
        }
        if (protocol.x1(handle) < 0) {
            return -1;
        }
        return protocol.J3(srvInfo, what, filePath);
    }

    /**
     * Same shape as setDeviceOption with z3 as the work call.
     */
    public int getDevRunState(String serverAddr) {
        long ret = -1;

        try {
            if (null == protocol) {
                protocol = new CommonCustomSdkProtocol();
            }

            ret = protocol.d3(serverAddr);

            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }

                    ret = protocol.z3();

                    protocol.H0();
                    protocol.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) ret;
    }

    public void setClientCode(String propName) {
        CommonCustomSdkProtocol.SetClientCode(propName);
    }

    public int getFoodRelease(long listHandle) {
        return protocol.preSchoolGetFoodListRelease(listHandle);
    }

    public int setClientName(String sNameUTF8) {
        if (0 != clientId) {
            return protocol.a(clientId, sNameUTF8);
        }
        return -1;
    }

    public int getDevInfo(String conn_parm, DevInfo info) {
        int ret = ensureConnected(conn_parm);
        // A failed create gives 0 here, which callers of getDevInfo would read as success.
        return ret == 1 ? protocol.K(info) : (ret == 0 ? -1 : ret);
    }

    /** Channel count of a device reached by IP and port; -101 unknown user, -102 wrong password, else below 1 on failure. */
    public int getChannelCount(int vendorId, String ip, int port, String user, String pwd) {
        // A new CommonCustomSdkProtocol is made for each count, here and in getChannelCountByUmid,
        // so the shared protocol and its kept connection are not touched.
        return new CommonCustomSdkProtocol().getDevChNum(DevItemInfo.toConnectParams(vendorId, "", ip, port, user, pwd, 0, 0, 0));
    }

    /** Channel count of a device reached by its id (umid); results as {@link #getChannelCount}. */
    public int getChannelCountByUmid(String umid, String user, String pwd) {
        return new CommonCustomSdkProtocol().getDevChNum(DevItemInfo.toConnectParams(0, umid, "", 0, user, pwd, 0, 0, 1));
    }

    public int getDemoValue(long handle) {
        if (protocol == null) {
            return 0;
        }
        return protocol.K3(handle);
    }

    /**
     * Same shape as setDeviceOption, with usrName passed to d3 as the connection string and
     * usrWord passed to A3.
     */
    public int setClientText(String usrName, String usrWord) {

        long result = -1;

        try {
            if (null == protocol) {
                protocol = new CommonCustomSdkProtocol();
            }

            result = protocol.d3(usrName);
            if (0 != result) {
                result = protocol.E0();
                if (0 < result) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    result = protocol.A3(usrWord);
                    protocol.H0();
                    protocol.e3();
                }
                protocol.e3();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    public boolean setClientFlag(boolean bFlag) {

        if (null == protocol) return false;

        return protocol.d4(bFlag);
    }

    /**
     * Uses a local protocol instance, and H0 and Y3 run on it on every path that does not throw.
     * The result is 0 only when A4 returned 0 and snapShot is not null; every other outcome, a
     * failed d3 or E0 included, is reported as -1, so A4 returning 2 gives -1.
     */
    public int getDevSnapShotAsync(String conn_parm, TDevSnapShot snapShot) {

        CommonCustomSdkProtocol tmp = new CommonCustomSdkProtocol();

        long ret = tmp.d3(conn_parm);
        if (0 != ret) {
            Logger.debug("CreateCamera", "CreateCamera success....");
            ret = tmp.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(tmp.c);
                }

                Logger.debug("CreateCamera", "Camera_Connect success....");

                ret = tmp.A4(snapShot);

            } else {
                Logger.debug("CameraConnect", "Camera_Connect failed....");
            }
        }

        tmp.H0();
        tmp.Y3();

        if (ret == 0 && snapShot != null) {
            return (int) ret;
        }
        return -1;
    }

    public int setClientInt(String usrName, int biaoShi) {

        long client = clientId;

        if (0 == client || null == protocol) return -1;

        return protocol.H1(client, usrName, biaoShi);
    }

    public TDevStorageInfo getDevStorageWithLogin(String connectString, String uName, String uPwd) {

        long ret = -999;

        TDevStorageInfo result = null;

        // Same shape as setDevTimeWithLogin with M as the work call; null covers both failure
        // paths, and the initial -999 is overwritten before it is read.
        ret = createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1);

        if (0 != ret) {
            Logger.log("CameraGetDevStorage CreateCamera success....");
            ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }

                result = protocol.M();

                protocol.p1();
                protocol.H0();

                if (null != result) {
                    Logger.info("CameraGetDevStorage", "CameraGetDevStorage:" + result.toString());
                } else {
                    Logger.debug("CameraGetDevStorage", "获取ip地址失败");
                }

            } else {
                Logger.log("CameraGetDevStorage Camera_Connect fail....");
                protocol.Y3();
            }
        } else {
            Logger.log("CameraGetDevStorage CreateCamera fail....");
        }
        return result;
    }

    public TGroupInfor getGroupInfo(int groupIndex) {
        return protocol.i2(groupIndex);
    }

    public int setCleanPlans(String conn_parm, TDCleanPlanInfo[] tCleanArr, TDateTime tDateTime, boolean repeat) {

        long result = -1;

        try {
            if (null == protocol) {
                protocol = new CommonCustomSdkProtocol();
            }
            result = protocol.d3(conn_parm);
            if (0 != result) {
                result = protocol.E0();
                if (0 < result) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    // E3 receives tDateTime before B3 receives the plans and the repeat flag; only
                    // B3's result is returned. H0 follows on success and e3 whenever no exception
                    // occurred.
                    protocol.E3(tDateTime);
                    result = protocol.B3(tCleanArr, repeat);
                    protocol.H0();
                }
            }
            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    /**
     * Same -8 and -9 codes as setCameraParam.
     */
    public int setClientIntValue(String certifacation, int group) {
        if (null == protocol) return -8;
        if (0 == clientId) return -9;
        return protocol.b2(clientId, certifacation, group);
    }

    //设置开关对应的编码

    public ComResponse setCodeConfig(String conn_parm, int channel, DevCodeConfig codeConfig) {

        SetCodeConfigRequest param = new SetCodeConfigRequest();
        param.Operation = CustomFunConsts.OP_CODE_CONFIG;
        param.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        // The caller's DevCodeConfig is sent as the Value as given.
        param.Value = codeConfig;

        ComResponse result = new ComResponse();

        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, param.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public int bindClientWithAuth(String userName, String value) {
        if (clientId == 0) {
            return -1;
        }
        // The last argument is the authCode stored by setLoginInfo.
        return protocol.c(clientId, userName, value, authCode);
    }

    public TDateTime getDevTime(String connectString) {
        TDateTime dateTime;
        // No try and no null check on protocol; H0 and e3 run on every path that does not throw,
        // and null covers a failed d3, a failed E0 and a null from N.
        if (protocol.d3(connectString) != 0) {
            Logger.info("CameraGetDevTime", "CameraGetDevTime CreateCamera success....");
            long ret = protocol.E0();
            if (ret > 0) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                dateTime = protocol.N();
                if (dateTime != null) {
                    Logger.info("CameraGetDevTime", "获取设备时间成功：" + dateTime.toString());
                } else {
                    Logger.debug("CameraGetDevTime", "获取设备时间失败");
                }
            } else {
                Logger.debug("CameraGetDevTime", "CameraGetDevTime Camera_Connect fail...." + ret);
                dateTime = null;
            }
        } else {
            Logger.debug("CameraGetDevTime", "CameraGetDevTime CreateCamera fail....");
            dateTime = null;
        }
        protocol.H0();
        protocol.e3();
        return dateTime;
    }

    public int setClientStr(String certifacation, String group, String subClientInfo) {
        long client = clientId;
        if (0 == client) return -1;
        if (null == protocol) return -1;
        return protocol.A2(client, certifacation, group, subClientInfo);
    }

    /**
     * Same shape as setDeviceOption, with serverIp passed to d3 as the connection string and D3 as
     * the work call.
     */
    public int setClientIntEx(String serverIp, int intParm) {
        long result = -1;

        try {
            if (null == protocol) {
                protocol = new CommonCustomSdkProtocol();
            }
            result = protocol.d3(serverIp);
            if (0 != result) {
                result = protocol.E0();
                if (0 < result) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    result = protocol.D3(intParm);
                    protocol.H0();
                    protocol.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) result;
    }

    public void setGlobalFlag(boolean bFlag) {
        CommonCustomSdkProtocol.g4(bFlag);
    }

    public ComResponse setDeviceRecovery(String conn_parm) {
        SetDeviceRecoveryRequest request = new SetDeviceRecoveryRequest();
        request.Operation = CustomFunConsts.OP_DEVICE_CONTROL;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        // Sends OP_DEVICE_CONTROL as a set with Child CHILD_RESTART on the request's own Value;
        // setFirmwareRestart builds the same fields and differs only in using
        // SetDeviceRestartRequest as the request class.
        request.Value.Child = CustomFunConsts.CHILD_RESTART;

        ComResponse result = new ComResponse();

        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }

        return result;
    }

    public int setClientParams(String certifacation, int group, int iType, int iClientHandle, int iDest, int iVendorId) {
        long client = clientId;
        if (client == 0) return -1;
        if (null == protocol) return -1;
        return protocol.I1(client, certifacation, group, iType, iClientHandle, iDest, iVendorId);
    }

    public TDateTime getDevTimeWithLogin(String connectString, String uName, String uPwd) {
        // Same shape as setDevTimeWithLogin with N as the work call; null covers both failure
        // paths and a null from N.
        if (createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1) != 0) {
            Logger.log("CameraGetDevTime CreateCamera success....");
            if (protocol.E0() > 0) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                TDateTime dateTime = protocol.N();
                protocol.p1();
                protocol.H0();
                if (dateTime != null) {
                    Logger.info("CameraGetDevTime", "获取ip地址成功：" + dateTime.toString());
                } else {
                    Logger.debug("CameraGetDevTime", "获取ip地址失败");
                }
                return dateTime;
            }
            Logger.log("CameraGetDevTime Camera_Connect fail....");
            protocol.Y3();
        } else {
            Logger.log("CameraGetDevTime CreateCamera fail....");
        }
        return null;
    }

    public TSystemMsg getSystemMsg(long pointer) {
        if (null == protocol) return null;

        return protocol.L3(pointer);
    }

    /**
     * Same shape as setDeviceOption with E3(dateTime), the call setCleanPlans also makes before
     * sending its plans.
     */
    public int syncDevTime(String conn_parm, TDateTime dateTime) {
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.E3(dateTime);
                    protocol.H0();
                    protocol.e3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    public void setGlobalConfig(String value) {
        CommonCustomSdkProtocol.i4(value);
    }

    public SetRemoteRecordResponse setRemoteRecord(String conn_parm, int swtich) {
        SetRemoteRecordRequest request = new SetRemoteRecordRequest();
        request.Operation = CustomFunConsts.OP_REMOTE_RECORD;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        request.Value = new DevRemoteRecord();
        // The swtich value is sent as given inside a DevRemoteRecord.
        request.Value.swtich = swtich;
        SetRemoteRecordResponse result = new SetRemoteRecordResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, SetRemoteRecordResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public int setClientBinding(String values, String nodes) {
        if (clientId == 0) {
            return -1;
        }
        return protocol.b(clientId, values, nodes);
    }

    /**
     * Same shape as setEmailConfig, with P in place of p0.
     */
    public int setEmailConfigEx(String connectString, TEmailConfig email) {

        long ret = -1;

        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }

            ret = protocol.d3(connectString);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.P(email);
                    protocol.H0();
                }
            }
            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) ret;
    }

    public int getClientInfo(long handle) {

        int result = 0;

        if (null != protocol) {
            result = protocol.M3(handle);
        }

        return result;
    }

    public int getConnectStateValue() {
        // Runs the whole connectAndLogin sequence, so calling it replaces the shared client handle
        // and logs in again.
        return connectAndLogin();
    }

    public void setSaveMode(int mode) {
        CommonCustomSdkProtocol.j4(mode);
        Logger.info("SetSaveMode", "SetSaveMode:" + mode);
    }

    public ComResponse setRemoteSnap(String conn_parm) {
        SetRemoteSnapRequest request = new SetRemoteSnapRequest();
        request.Operation = CustomFunConsts.OP_REMOTE_SNAP;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        ComResponse result = new ComResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                // The reply is parsed as SetRemoteRecordResponse into a ComResponse variable,
                // which compiles only because that class extends ComResponse.
                result = JSON.parseObject(devResponse.responseJson, SetRemoteRecordResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public int setClientProp(String certifacation, int group, String subClientInfo) {

        long client = clientId;

        if (0 == client) return -1;

        return protocol.d(client, certifacation, group, subClientInfo);
    }

    public FaceContrastRecordResponse queryFaceContrastRecord(String conn_parm, FaceContrastRecordRequest request) {
        // A known version takes Q for 532 or lower and R beyond. A failed version check gives
        // getCameraStatus(ret): ensureConnected returning 0 makes getDevVersionChecked return -1,
        // which stays -1; a cached version of -1 gives -99999999. That code reaches the caller in
        // the d field only when fallbackEnabled is true, otherwise null is returned.
        int ret = getDevVersionChecked(conn_parm);
        int errorCode;
        if (ret == 0) {
            if (protocol.c != -1) {
                return protocol.c <= 532 ? protocol.Q(request) : protocol.R(request);
            }
            errorCode = -99999999;
        } else {
            errorCode = getCameraStatus(ret);
        }
        if (fallbackEnabled) {
            FaceContrastRecordResponse response = new FaceContrastRecordResponse();
            response.d = errorCode;
            return response;
        }
        return null;
    }

    public int getClientFlag(long handle) {

        int result = 0;

        if (null != protocol) {
            result = protocol.N3(handle);
        }

        return result;
    }

    public synchronized int connectAndLogin() {
        // Returns PING_FAILED (-4) after two failed pings, -1 when c3 gives 0, -2 when x1 is
        // negative, -3 when F1 is negative, and 1 on success.
        if (pingEnabled && !TextUtils.isEmpty(serverAddress)) {
            long pingStart = System.currentTimeMillis();
            if (!pingHost(serverAddress)) {
                String logContent = "第一次 ping  服务器地址：" + serverAddress + "  失败";
                if (!pingHost(serverAddress)) {
                    logContent = "第二次，ping  服务器地址：" + serverAddress + "  失败";
                    return PING_FAILED;
                }
            }
            String logContent = "ping  服务器地址：" + serverAddress + "  花费" + (System.currentTimeMillis() - pingStart) + "毫秒";
        }

        long handle = protocol.c3(serverAddress, serverPort);
        // clientId is static, so this handle replaces the one shared by every DeviceCameraClient
        // instance. It does so even when the handle is 0.
        clientId = handle;
        if (handle == 0) {
            Logger.debug("PlayerClient", "Newstreamparser CreateClient fail");
            return -1;
        }

        if (protocol.x1(handle) < 0) {
            Logger.debug("PlayerClient", "Newstreamparser ClientConnectServer fail");
            return -2;
        }

        Logger.info("PlayerClient", "连接服务器成功.");

        // F1 takes the credentials and loginParam stored by setLoginInfo and is given
        // loginBackParam, which checkPermission reads afterwards.
        if (protocol.F1(clientId, userName, password, authCode, loginParam, loginBackParam) < 0) {
            Logger.debug("PlayerClient", "Newstreamparser ClientLoginEx fail");
            return -3;
        }

        // Stamped only after a successful login, so stopAfterDelay measures its 4000 ms from the
        // last completed login.
        lastLoginTime = System.currentTimeMillis();
        Logger.info("PlayerClient", "登录服务器成功.");

        return 1;
    }

    public void setGlobalValue(String key, String value) {
        CommonCustomSdkProtocol.k4(key, value);
    }

    //设置摄像头重启

    public ComResponse setFirmwareRestart(String conn_parm) {
        SetDeviceRestartRequest request = new SetDeviceRestartRequest();
        request.Operation = CustomFunConsts.OP_DEVICE_CONTROL;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        request.Value.Child = CustomFunConsts.CHILD_RESTART;
        ComResponse result = new ComResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public String getFileList(TFileListNode parentNode, int listRow, String devid, String username, String password, int devPort) {

        String ret = null;
        // When isClientReady is false, connectAndLogin runs first and J1 is called only if it
        // returns a positive value; otherwise null. Each such connectAndLogin creates a new client
        // handle in the shared clientId.
        if (isClientReady()) {
            ret = protocol.J1(clientId, parentNode, listRow, devid, username, password, devPort);
        } else {
            int connectState = connectAndLogin();
            if (connectState > 0) {
                ret = protocol.J1(clientId, parentNode, listRow, devid, username, password, devPort);
            }
        }
        return ret;
    }

    public TDevIpInfo getWifiIpConfig(String cameraAddr, String uName, String uPwd) {

        TDevIpInfo ipInfo = null;
        long ret = -999;

        ret = createCameraConnectionWithLogin(getDeviceType(cameraAddr), cameraAddr, uName, uPwd, 0, 1);

        if (0 != ret) {
            Logger.log("CameraGetWIFIConfig CreateCamera success....");
            ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                // Same shape as setDevTimeWithLogin with S as the work call; null covers both
                // failure paths.
                ipInfo = protocol.S();
                protocol.p1();
                protocol.H0();
                if (null != ipInfo) {
                    Logger.info("CameraGetIpConfig", "获取ip地址成功：" + ipInfo.toString());
                } else {
                    Logger.debug("CameraGetIpConfig", "获取ip地址失败");
                }
            } else {
                Logger.log("CameraGetWIFIConfig Camera_Connect fail....");
                protocol.Y3();
            }
        } else {
            Logger.log("CameraGetWIFIConfig CreateCamera fail....");
        }
        return ipInfo;
    }

    public long getPingValue(String key) {
        if (null == protocol) return 0;

        return protocol.O3(key);
    }

    public int getClientLoginFlag() {
        return protocol.G1(clientId);
    }

    public synchronized String sendSmartSwitchRequest(String serverIp, int attr) {
        return protocol.SmartSwitchSendRequest(serverIp, attr);
    }

    //格式化存储

    public ComResponse setStorageFormat(String conn_parm) {
        // OP_STORAGE sent as a set with Child CHILD_STORAGE_FORMAT; formatStorage instead calls w
        // for each store through a direct device connection.
        GetStorageFormatRequest request = new GetStorageFormatRequest();
        request.Operation = CustomFunConsts.OP_STORAGE;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        request.Value = new DevChlidCommand();
        request.Value.Child = CustomFunConsts.CHILD_STORAGE_FORMAT;
        ComResponse result = new ComResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public String getFileData(TFileListNode fileNode, int a, String streamType, int Channel, int iNetWork, String sDevID, String sDevUserName, String sDevPassWord, int Port, int iFmtType) {
        String ret = null;

        // Login-on-demand as in getFileList, with K1; null when login fails.
        if (isClientReady()) {
            ret = protocol.K1(clientId, fileNode, a, streamType, Channel, iNetWork, sDevID, sDevUserName, sDevPassWord, Port, iFmtType);
        } else {
            int connectState = connectAndLogin();
            if (connectState > 0) {
                ret = protocol.K1(clientId, fileNode, a, streamType, Channel, iNetWork, sDevID, sDevUserName, sDevPassWord, Port, iFmtType);
            }
        }
        return ret;
    }

    /**
     * Same result mapping as setRecordPlanEx, with V(channel, param) as the work call.
     */
    public long setRecordPlanByChannel(String conn_parm, int channel, TDevRecordPlanEx param) {
        long ret = ensureConnected(conn_parm);
        if (ret == 1) {
            return protocol.V(channel, param);
        }
        if (ret != 0) {
            return ret;
        }
        return -1;
    }

    public int getClientCount(long handle) {
        if (protocol == null) {
            return 0;
        }
        return protocol.P3(handle);
    }

    public int setNetConfig(int DispatSrvID, String ServerIP, String ServerPort, String authCode, String UserName, String UserPwd, String UserAddr) {
        return protocol.w2(DispatSrvID, ServerIP, ServerPort, authCode, UserName, UserPwd, UserAddr);
    }

    public synchronized int stopSmartSwitch() {
        return protocol.SmartSwitchStop();
    }

    public SetUpdateResponse setDeviceUpdate(String conn_parm, DevUpdateInfo updateInfo) {
        SetDeviceUpdateRequest request = new SetDeviceUpdateRequest();
        request.Operation = CustomFunConsts.OP_DEVICE_UPDATE;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        // updateInfo is sent as the Value as given, and the reply is parsed as SetUpdateResponse.
        request.Value = updateInfo;

        SetUpdateResponse result = new SetUpdateResponse();

        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, SetUpdateResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }

        return result;
    }

    public String getFileDataEx(TFileListNode treeNode, int ftype, String userName, int channel, int netType, String deviceId, String devName, int streamControl, String filePath, String fileName, int fileSize, int itcode, int itod) {
        String ret = null;

        // Login-on-demand as in getFileList, with L1; null when login fails.
        if (isClientReady()) {
            ret = protocol.L1(clientId, treeNode, ftype, userName, channel, netType, deviceId, devName, streamControl, filePath, fileName, fileSize, itcode, itod);
        } else {
            int connectState = connectAndLogin();
            if (connectState > 0) {
                ret = protocol.L1(clientId, treeNode, ftype, userName, channel, netType, deviceId, devName, streamControl, filePath, fileName, fileSize, itcode, itod);
            }
        }
        return ret;
    }

    /**
     * Same shape as setEmailConfig with Y as the work call.
     */
    public int getVideoAttribute(String conn_parm, TVideoAttribute attribute) {
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    ret = protocol.Y(attribute);
                    protocol.H0();
                }
            }
            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    public boolean isServerReachable(String serverAddr) {
        return protocol.Z2(serverAddr);
    }

    public int setClientInfo(int DispatSrvID, String ServerIP, String ServerPort, String UserName) {
        return protocol.x2(DispatSrvID, ServerIP, ServerPort, UserName);
    }

    public int getClientCode() {
        return protocol.V2();
    }

    //设置摄像头的视频参数

    public ComResponse setVideoImgConfig(String conn_parm, DevVideoImg videoImg) {
        SetVideoImgConfigRequest request = new SetVideoImgConfigRequest();
        request.Operation = CustomFunConsts.OP_VIDEO_IMG;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        request.Value = videoImg;
        ComResponse result = new ComResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public int deleteFile(TFileListNode tmpFileListNode, String strFileName) {
        int result;

        // Login-on-demand as in getFileList; when login fails the caller gets connectAndLogin's
        // negative code, for example -4 after two failed pings, instead of an O1 result.
        if (isClientReady()) {
            result = protocol.O1(clientId, tmpFileListNode, strFileName);
        } else {
            int connectState = connectAndLogin();
            if (connectState > 0) {
                result = protocol.O1(clientId, tmpFileListNode, strFileName);
            } else {
                result = connectState;
            }
        }

        return result;
    }

    public TDevWifiInfor getWifiInfo(String conn_parm) {
        TDevWifiInfor wifiInfo;
        // No try and no null check on protocol; H0 and e3 run on every path that does not throw,
        // and null covers a failed d3 or E0.
        if (protocol.d3(conn_parm) != 0) {
            Logger.debug("CreateCamera", "CreateCamera success....");
            if (protocol.E0() > 0) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                Logger.debug("CreateCamera", "Camera_Connect success....");
                wifiInfo = protocol.Z();
            } else {
                wifiInfo = null;
            }
        } else {
            wifiInfo = null;
        }
        protocol.H0();
        protocol.e3();
        Logger.debug("CameraConnect", "Camera_Connect failed....");
        return wifiInfo;
    }

    public int sendClientString(String value) {
        return protocol.a3(clientId, value);
    }

    public int setNodeInfo(TFileListNode tmpFileListNode, TDevNodeInfor node) {
        if (0 == clientId || null == protocol) return -1;
        return protocol.y2(clientId, tmpFileListNode, node);
    }

    public int getClientTimeout(int iTimeout) {
        return protocol.W2(iTimeout);
    }

    //设置录像计划

    public ComResponse setRecordPlan(String conn_parm, DevRecordPlan recordPlan) {
        SetRecordPlanRequest request = new SetRecordPlanRequest();
        // OP_SETTINGS sent as a set with the DevRecordPlan as Value.
        request.Operation = CustomFunConsts.OP_SETTINGS;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        request.Value = recordPlan;
        ComResponse result = new ComResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public long queryByTimeRange(String devId, int type, Date_Time startTime, Date_Time endTime) {
        if (clientId != 0) {
            return protocol.U1(clientId, devId, type, startTime, endTime);
        }
        return -1;
    }

    public TDevWifiInfor getWifiInfoWithLogin(String connectString, String uName, String uPwd) {
        // Same opening as setDevTimeWithLogin with Z as the work call; after success only p1 and
        // H0 run, and Y3 runs on both failure paths, a failed createCameraConnectionWithLogin
        // included.
        if (createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1) != 0) {
            Logger.log("CameraGetWIFIConfig CreateCamera success....");
            if (protocol.E0() > 0) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                TDevWifiInfor wifiInfo = protocol.Z();
                protocol.p1();
                protocol.H0();
                return wifiInfo;
            }
            Logger.log("CameraGetWIFIConfig Camera_Connect fail....");
        } else {
            Logger.log("CameraGetWIFIConfig CreateCamera fail....");
        }
        protocol.Y3();
        return null;
    }

    public int sendClientValues(String name, int value1, int value2) {
        return protocol.b3(clientId, name, value1, value2);
    }

    public int getClientInfo(int DispatSrvID, String stac, String stac1, String stac2, String stac3) {
        return protocol.z2(DispatSrvID, stac, stac1, stac2, stac3);
    }

    public int getClientTimeoutEx() {
        return protocol.Y2();
    }

    public ComResponse setWifiConfig(String conn_parm, DevWifi wifi) {
        SetWifiConfigRequest request = new SetWifiConfigRequest();
        request.Operation = CustomFunConsts.OP_SETTINGS;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        request.Value = wifi;
        ComResponse result = new ComResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public long getClientHandle(String uName) {
        long handle = 0;
        long client = clientId;

        if (client != 0) {
            handle = protocol.V1(client, uName);
        }

        return handle;
    }

    public TDevWifiInfor getWifiInfoByVendor(int vendor, String devaddr, int port, String uName, String uPwd) {
        // closeConnection runs first, then createClientConnection checks protocol.a to decide
        // whether to open again; Z's result is returned only when that gives 1, null otherwise.
        closeConnection();
        return createClientConnection(vendor, devaddr, port, uName, uPwd) == 1 ? protocol.Z() : null;
    }

    public int getNodeState(TFileListNode tmpFileListNode) {
        int iNodeState;

        // Login-on-demand as in getFileList; a failed login returns connectAndLogin's negative
        // code as the node state.
        if (isClientReady()) {
            iNodeState = protocol.e2(clientId, tmpFileListNode);
        } else {
            int connectState = connectAndLogin();
            if (connectState > 0) {
                iNodeState = protocol.e2(clientId, tmpFileListNode);
            } else {
                iNodeState = connectState;
            }
        }
        return iNodeState;
    }

    public int deleteFileEx(TFileListNode treeNode, String fileFullName) {

        int result;

        // Login-on-demand as in deleteFile, with D2.
        if (isClientReady()) {
            result = protocol.D2(clientId, treeNode, fileFullName);
        } else {
            int connectState = connectAndLogin();
            if (connectState > 0) {
                result = protocol.D2(clientId, treeNode, fileFullName);
            } else {
                result = connectState;
            }
        }
        return result;
    }

    public int getFileSize(TFileListNode fileNode, String streamType, int Channel, String fileName, int startPos, String sDevAddr, String sDevUserName, int Port, int fmtType) {
        int size = 0;
        // Login-on-demand as in getFileList; 0 when login fails, the same value as an M1 size of
        // 0.
        if (isClientReady()) {
            size = protocol.M1(clientId, fileNode, streamType, Channel, fileName, startPos, sDevAddr, sDevUserName, Port, fmtType);
        } else {
            int connectState = connectAndLogin();
            if (connectState > 0) {
                size = protocol.M1(clientId, fileNode, streamType, Channel, fileName, startPos, sDevAddr, sDevUserName, Port, fmtType);
            }
        }
        return size;
    }

    public ComResponse setWiredNetConfig(String conn_parm, DevWiredNet net) {
        SetWiredNetRequest request = new SetWiredNetRequest();
        request.Operation = CustomFunConsts.OP_SETTINGS;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_SET;
        request.Value = net;
        ComResponse result = new ComResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                result = JSON.parseObject(devResponse.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public int getClientValue(long handle) {
        // The local variable reads the static clientId once, so a change by another thread after
        // the zero check does not reach W1.
        long clientId = DeviceCameraClient.clientId;
        if (clientId == 0) {
            return -1;
        }

        return protocol.W1(clientId, handle);
    }

    public TDevWifiInfor getWifiInfoOnConnection(String conn_parm) {
        // Same releaseConnection then ensureConnected order as setSystemInfo; null unless the
        // result is 1.
        releaseConnection();
        return ensureConnected(conn_parm) == 1 ? protocol.Z() : null;
    }

    public int setClientPair(String server, String value) {
        if (0 != clientId) {
            return protocol.f2(clientId, server, value);
        }
        return -1;
    }

    public int setClientTriple(String usrName, String usrWord, String usrParam) {
        return protocol.G2(clientId, usrName, usrWord, usrParam);
    }

    public int getFileInfo(TFileListNode tmpFileListNode, String streamType, int Channel, String fileName, int startPos, String sDevAddr, String sDevUserName, int Port, int fmtType) {
        int size = 0;
        // Login-on-demand as in getFileSize, with N1; 0 when login fails.
        if (isClientReady()) {
            size = protocol.N1(clientId, tmpFileListNode, streamType, Channel, fileName, startPos, sDevAddr, sDevUserName, Port, fmtType);
        } else {
            int connectState = connectAndLogin();
            if (connectState > 0) {
                size = protocol.N1(clientId, tmpFileListNode, streamType, Channel, fileName, startPos, sDevAddr, sDevUserName, Port, fmtType);
            }
        }
        return size;
    }

    public void setDataCallback(StreamDataCallback callback) {
        protocol.D4(callback);
    }

    public int setClientByName(String server, int port, String sMainUserName) {
        // With a handle present it returns n2's raw result; with a new handle created from server
        // and port, a positive n2 result becomes 1 and anything else -1.
        if (0 != clientId) {
            return protocol.n2(clientId, sMainUserName);
        }

        long handle = protocol.c3(server, port);
        clientId = handle;
        if (handle == 0) return -1;

        if (protocol.x1(handle) < 0) {
            return -1;
        }
        if (protocol.n2(clientId, sMainUserName) > 0) {
            return 1;
        }
        return -1;
    }

    public TDevWifiInfor getWifiInfoByName(String conn_parm, String uName, String uPwd) {
        // As getWifiInfoByVendor, but createClientConnectionByName opens from the connection
        // string.
        closeConnection();
        return createClientConnectionByName(conn_parm, uName, uPwd) == 1 ? protocol.Z() : null;
    }

    public int sendClientItem(String value) {
        if (clientId != 0) {
            return protocol.g2(clientId, value);
        }
        return -1;
    }

    public int getCameraStatus() {
        return getCameraStatus(0);
    }

    public int sendFileRequest(TFileListNode node, String devId, String userName, String password, String fileName, int channel, int type) {
        // Login-on-demand as in getFileList, written as a conditional expression; 0 when login
        // fails.
        return isClientReady() ? protocol.P1(clientId, node, devId, userName, password, fileName, channel, type)
                : connectAndLogin() > 0 ? protocol.P1(clientId, node, devId, userName, password, fileName, channel, type) : 0;
    }

    public void setClientListener(ClientListener listener) {
        protocol.F4(listener);
    }

    public String getLogData(int type) {
        if (protocol == null) {
            return "";
        }
        return protocol.CLTGetLogData(type);
    }

    public long upgradeDevice(String conn_parm, String url, TDevUpgradeInfo info) {
        // Same releaseConnection then ensureConnected order as setSystemInfo; c0 gets url and info
        // only when the result is 1, and any other value is returned as it is.
        releaseConnection();
        long ret = ensureConnected(conn_parm);
        if (ret == 1) {
            return protocol.c0(url, info);
        }
        return ret;
    }

    public int getClientIntValue(int index) {
        return protocol.h2(index);
    }

    // -201 and -222 are reported as state 0
    public int getCameraStatus(int errorState) {
        // For example errorState -5 comes back as -5, while errorState 0 with a null protocol
        // gives -201 from getCameraErrorState and is reported here as 0.
        int state = getCameraErrorState(errorState);
        return state == -201 || state == -222 ? 0 : state;
    }

    public int sendFileRequestEx(TFileListNode node, String devId, String userName, String password, String fileName, int channel, int type) {
        // Same conditional login-on-demand form as sendFileRequest, with Q1; 0 when login fails.
        return isClientReady() ? protocol.Q1(clientId, node, devId, userName, password, fileName, channel, type)
                : connectAndLogin() > 0 ? protocol.Q1(clientId, node, devId, userName, password, fileName, channel, type) : 0;
    }

    public void setCallback(DeviceVersionCallback callback) {
        this.callback = callback;
    }

    public TWifiApInfor getWifiConfigList(int route) {
        return protocol.e(route);
    }

    public int searchWifiAp(String conn_parm) {
        // Same shape as setDeviceName with g0 as the work call: no try, and p1, H0 and e3 run on
        // every path that does not throw.
        long ret = protocol.d3(conn_parm);
        if (0 != ret) {
            Logger.debug("CreateCamera", "CreateCamera success....");
            ret = protocol.E0();
            if (0 < ret) {
                if (callback != null) {
                    callback.onDeviceVersion(protocol.c);
                }
                ret = protocol.g0();
            }
        }
        protocol.p1();
        protocol.H0();
        protocol.e3();
        return (int) ret;
    }

    public int getClientIndexValue(int index) {
        return protocol.j2(index);
    }

    public int getDeviceCount() {
        return protocol.o2();
    }

    public int fetchFile(TFileListNode node, String streamType, int channel, String fileName, int startPos, String devAddr, String devUserName, int port, int fmtType, int flag) {
        // Same conditional login-on-demand form as sendFileRequest, with B2 and the extra flag; 0
        // when login fails.
        return isClientReady() ? protocol.B2(clientId, node, streamType, channel, fileName, startPos, devAddr, devUserName, port, fmtType, flag)
                : connectAndLogin() > 0 ? protocol.B2(clientId, node, streamType, channel, fileName, startPos, devAddr, devUserName, port, fmtType, flag) : 0;
    }

    public int initClientEnv() {
        // -1 when protocol is null; the constructor calls this right after creating the protocol.
        if (protocol == null) {
            return -1;
        }
        return protocol.CLTInitClientEnv();
    }

    public long searchWifiApWithLogin(String connectString, String uName, String uPwd) {
        if (protocol != null) {
            // On success g0's result is returned at once and no trailing call runs; when E0 fails
            // p1, H0 and Y3 run; 0 covers both failures and a null protocol.
            if (createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1) != 0) {
                Logger.info("CameraSearchWifiAp",
                        "CreateCamera success....UMID:" + connectString + ",sDevUserName" + uName);
                if (protocol.E0() > 0) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    return protocol.g0();
                }
                Logger.log("CameraSearchWifiAp Camera_Connect fail....");
                protocol.p1();
                protocol.H0();
                protocol.Y3();
            } else {
                Logger.log("CameraSearchWifiAp CreateCamera fail....");
            }
        }
        return 0;
    }

    public int getClientNumber() {
        if (clientId != 0) {
            return protocol.k2(clientId);
        }
        return -1;
    }

    public long createCameraConnectionEx(int vendor, String devAddr, int port, String uName, String uPwd, int channel, int streamType) {
        // -2 when protocol is null; otherwise V3's value is returned unchanged.
        if (protocol == null) {
            return -2;
        }
        return protocol.V3(vendor, devAddr, port, uName, uPwd, channel, streamType);
    }

    public int fetchFileEx(TFileListNode node, String streamType, int channel, String fileName, int startPos, String devAddr, String devUserName, int port, int fmtType) {
        // Same conditional login-on-demand form as sendFileRequest, with C2; 0 when login fails.
        return isClientReady() ? protocol.C2(clientId, node, streamType, channel, fileName, startPos, devAddr, devUserName, port, fmtType)
                : connectAndLogin() > 0 ? protocol.C2(clientId, node, streamType, channel, fileName, startPos, devAddr, devUserName, port, fmtType) : 0;
    }

    public int setNetState(int state) {
        if (protocol == null) {
            return 0;
        }
        return protocol.CLTSetNetState(state);
    }

    public int searchWifiApOnConnection(String conn_parm) {
        return ensureConnected(conn_parm) == 1 ? protocol.g0() : -1;
    }

    public TFileListNode getFileListNode(long handle) {
        return protocol.A1(clientId, handle);
    }

    public long createCameraConnectionWithLogin(int deviceType, String devAddr, String uName, String uPwd, int channel, int streamType) {
        // 0 when protocol is null, which the callers' nonzero test reads as a failed open;
        // otherwise W3's value is returned.
        if (protocol == null) {
            return 0;
        }
        return protocol.W3(deviceType, devAddr, uName, uPwd, channel, streamType);
    }

    public int transferFile(TFileListNode node, String devId, String userName, String password, String fileName, int channel, int type, int flag) {
        // Same conditional login-on-demand form as sendFileRequest, with E2 and the extra flag; 0
        // when login fails.
        return isClientReady() ? protocol.E2(clientId, node, devId, userName, password, fileName, channel, type, flag)
                : connectAndLogin() > 0 ? protocol.E2(clientId, node, devId, userName, password, fileName, channel, type, flag) : 0;
    }

    public int startClient(String serverAddress, int serverPort) {
        // The address is stored before protocol is checked, so later on-demand client creation
        // uses these values even when -1 is returned.
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
        if (protocol == null) {
            return -1;
        }
        return protocol.CLTStartClient(serverAddress, serverPort);
    }

    public int searchWifiApByName(String conn_parm, String uName, String uPwd) {
        closeConnection();
        return createClientConnectionByName(conn_parm, uName, uPwd) == 1 ? protocol.g0() : -1;
    }

    public int getFileListNodeState(long handle) {
        return protocol.B1(clientId, handle);
    }

    public synchronized long createClient(String serverIp, int port) {
        if (protocol == null) {
            return -2;
        }
        // The X3 handle replaces the shared clientId and is returned; -2 is returned without
        // touching clientId when protocol is null.
        return clientId = protocol.X3(serverIp, port);
    }

    public int transferFileEx(TFileListNode node, String devId, String userName, String password, String fileName, int channel, int type) {
        // Same conditional login-on-demand form as sendFileRequest, with F2; 0 when login fails.
        return isClientReady() ? protocol.F2(clientId, node, devId, userName, password, fileName, channel, type)
                : connectAndLogin() > 0 ? protocol.F2(clientId, node, devId, userName, password, fileName, channel, type) : 0;
    }

    public void stopClient() {
        // D is set false here and then, inside uninitClientEnv, set true again before
        // CLTUninitClientEnv, so with a protocol present it ends true; CLTStopClient runs last.
        CommonCustomSdkProtocol.D = false;
        uninitClientEnv();
        protocol.CLTStopClient();
    }

    public long getDevVersionInfo(String conn_parm, TDevVersionInfo info) {
        // Same result mapping as setRecordPlanEx, with h0 as the work call.
        long ret = ensureConnected(conn_parm);
        if (ret == 1) {
            return protocol.h0(info);
        }
        if (ret != 0) {
            return ret;
        }
        return -1;
    }

    public long getClientLongValue(int index) {
        return protocol.C1(clientId, index);
    }

    public int destroyCamera() {
        // -2 when protocol is null, otherwise Y3's result; releaseCamera has the same form with
        // Z3.
        if (protocol == null) {
            return -2;
        }
        return protocol.Y3();
    }

    public int smartWifiConfig(String ssid, String pwd) {
        if (protocol == null) {
            protocol = new CommonCustomSdkProtocol();
        }
        return protocol.YXSmartWifiConfig(ssid, pwd);
    }

    public void stopClientOnly() {
        if (protocol != null) {
            protocol.CLTStopClient();
        }
    }

    public int setMotionDetectEx(String conn_parm, TAlarmMotionDetect detect) {
        long ret = -1;
        try {
            // Local-instance shape of setMotionDetect, with j1 as the work call.
            CommonCustomSdkProtocol tmp = new CommonCustomSdkProtocol();
            ret = tmp.d3(conn_parm);
            if (0 != ret) {
                ret = tmp.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(tmp.c);
                    }
                    ret = tmp.j1(detect);
                    tmp.H0();
                }
            }
            tmp.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    public int getFileListNodeValue(long handle) {
        return protocol.D1(clientId, handle);
    }

    public int releaseCamera() {
        if (protocol == null) {
            return -2;
        }
        return protocol.Z3();
    }

    // 16-character ids and ids starting with "xm" belong to the XM vendor
    public int getDeviceType(String devId) {
        // A 16-character id selects XM whatever it contains. Otherwise only the first two
        // characters are checked, and contains on a two-character string matches only the whole
        // string, so the id must start with xm, Xm or xM: xmABC gives VENDOR_XM, while XMABC and
        // abXm give VENDOR_DEFAULT. An id shorter than 2 characters throws
        // StringIndexOutOfBoundsException.
        if (devId.length() == 16) {
            return SdkConsts.VENDOR_XM;
        }
        if (!devId.substring(0, 2).contains("xm") && !devId.substring(0, 2).contains("Xm") && !devId.substring(0, 2).contains("xM")) {
            return SdkConsts.VENDOR_DEFAULT;
        }
        return SdkConsts.VENDOR_XM;
    }

    public int uninitClientEnv() {
        // -1 without a protocol, in which case D is left as it was; otherwise D becomes true
        // before CLTUninitClientEnv.
        if (protocol == null) {
            return -1;
        }
        CommonCustomSdkProtocol.D = true;
        return protocol.CLTUninitClientEnv();
    }

    public int setAttendTimeWeek(String conn_parm, AttendTimeWeek week) {
        // Same rules as getAttendTimeWeek, with i0 and j0 in place of C and D.
        int ret = getDevVersionChecked(conn_parm);
        if (ret == 0) {
            if (protocol.c == -1) return -1;
            return protocol.c <= 532 ? protocol.i0(week) : protocol.j0(week);
        }
        return ret;
    }

    public int sendClientTriple(String value1, String value2, String value3) {
        return protocol.g3(clientId, value1, value2, value3);
    }

    public byte[] buildFileOpOrder(TFileOpOrder order, int type) {
        if (protocol == null) {
            return null;
        }
        return protocol.O2(order, type);
    }

    // true while the current camera connection is still usable
    public boolean isCameraActive() {
        int state = getCameraStatus();
        // The accepted states are 0, 1, 2, 7, 10, -101, -102 and 111. Because getCameraStatus
        // turns -201 and -222 into 0, those two also count as active, while a state 3 whose reason
        // equals DISCONNECT_REASON arrives as -10 and, like a plain 3, counts as inactive.
        return state == 0 || state == 1 || state == 2 || state == 10 || state == 7 || state == -101 || state == -102 || state == 111;
    }

    public byte[] callCustomFuncDataByVendor(int vendor, String devAddr, int port, String uName, String uPwd, int cmd, byte[] data) {
        byte[] result = null;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            // Opens with createCameraConnectionEx for a given vendor, address and port; H0 follows
            // whenever that open returns nonzero, and Y3 runs afterwards on every path, even when
            // an exception was caught. null means no bytes were produced.
            if (createCameraConnectionEx(vendor, devAddr, port, uName, uPwd, cmd, 1) != 0) {
                if (protocol.E0() > 0) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    result = protocol.f(cmd, data);
                }
                protocol.H0();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        protocol.Y3();
        return result;
    }

    public int saveCameraParam(String connectString, TCameraParam param) {
        long ret;
        if (protocol != null) {
            // Returns l1's result directly after H0 and e3; a failed E0 returns its value with no
            // trailing call, a failed d3 returns 0, and -1 comes only when protocol is null.
            ret = protocol.d3(connectString);
            if (0 != ret) {
                Logger.info("CreateCamera", "CreateCamera success....");
                ret = protocol.E0();
                Logger.info("CreateCamera", "CameraConnect success....");
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    long result = protocol.l1(param);
                    Logger.info("CreateCamera", "getCameraParam success....");
                    protocol.H0();
                    protocol.e3();
                    return (int) result;
                }
            }
        } else {
            ret = -1;
        }
        return (int) ret;
    }

    public int setNetParam(int type, String serverIp, String userName, String password, int port) {
        return protocol.m2(type, serverIp, userName, password, port);
    }

    public int sendFileData(int type, int index, String name, byte[] data, int size) {
        if (protocol == null) {
            return -2;
        }
        return protocol.P2(type, index, name, data, size);
    }

    public int addUserImg(String conn_parm, AddImgStruct param, String filePath) {
        int result = -1;
        int checkResult;
        // The checks run in order and the missing-file check comes last, so an empty conn_parm
        // with a missing file gives -2, an empty conn_parm alone gives -1, and only when both pass
        // is the device asked for its version. Version 532 or lower uses g, later ones h; a null
        // filePath throws from new File.
        if (TextUtils.isEmpty(conn_parm)) {
            AppLogger.log("conn_parm emputy");
            checkResult = -1;
        } else {
            checkResult = 0;
        }
        if (!new File(filePath).exists()) {
            AppLogger.log("file not exsit");
            checkResult = -2;
        }
        // If checkResult is 0 but the version check fails, result stays -1, as it does when the
        // version is -1 after a successful check.
        if (checkResult == 0 && getDevVersionChecked(conn_parm) == 0) {
            if (protocol.c != -1) {
                result = protocol.c <= 532 ? protocol.g(param, filePath) : protocol.h(param, filePath);
            }
        } else if (checkResult != 0) {
            result = checkResult;
        }
        return result;
    }

    public byte[] callCustomFuncData(String conn_parm, int cmd, byte[] data) {
        byte[] result = null;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            // Same sequence as callCustomFunc, with f returning the reply bytes; H0 runs when d3
            // gave nonzero, and p1, H0 and e3 then run on every path. null means no bytes were
            // produced.
            if (protocol.d3(conn_parm) != 0) {
                if (protocol.E0() > 0) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    result = protocol.f(cmd, data);
                }
                protocol.H0();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        protocol.p1();
        protocol.H0();
        protocol.e3();
        return result;
    }

    public long saveCameraParamWithLogin(String connectString, String uName, String uPwd, TCameraParam param) {
        long ret;
        if (protocol != null) {
            // Same shape as getCameraParam with l1 as the work call: H0 after success, Y3 when E0
            // fails, 0 from a failed open, and -1 only without a protocol.
            ret = createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1);
            if (0 != ret) {
                Logger.info("CameraSetCameraParam", "CreateCamera success....");
                ret = protocol.E0();
                Logger.info("CameraSetCameraParam", "CameraConnect success....");
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    long result = protocol.l1(param);
                    Logger.info("CameraSetCameraParam", "getCameraParam success....");
                    protocol.H0();
                    return result;
                }
                protocol.Y3();
            }
        } else {
            ret = -1;
        }
        return ret;
    }

    public TAccepterUser getAccepterUser(int index) {
        return protocol.h3(index);
    }

    public int sendFileCommand(int type, int index, String name) {
        if (protocol == null) {
            return -2;
        }
        return protocol.Q2(type, index, name);
    }

    public CheckUpdateResponse checkUpdate(String conn_parm, String nsv) {
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.Operation = CustomFunConsts.OP_CHECK_UPDATE;
        request.Request_Type = CustomFunConsts.REQUEST_TYPE_GET;
        request.Value = new DevLastVersion();
        request.Value.nsv = nsv;
        CheckUpdateResponse result = new CheckUpdateResponse();
        DevResponse devResponse = sendDevRequest(conn_parm, CustomFunConsts.CMD_CUSTOM_FUNC, request.toJsonString().getBytes());
        if (devResponse.ret == CustomFunConsts.RET_SUCCESS) {
            try {
                // The reply text is copied with new String before fastjson parses it; the rest
                // matches the other request methods.
                result = JSON.parseObject(new String(devResponse.responseJson), CheckUpdateResponse.class);
            } catch (Exception e) {
                result.Result = CustomFunConsts.RESULT_FAILED;
            }
        } else {
            result.Result = CustomFunConsts.RESULT_FAILED;
        }
        return result;
    }

    public byte[] callCustomFuncDataWithLogin(String connectString, String uName, String uPwd, int cmd, byte[] data) {
        byte[] result = null;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            // Like callCustomFuncDataByVendor, but the open uses createCameraConnectionWithLogin
            // with getDeviceType(connectString).
            if (createCameraConnectionWithLogin(getDeviceType(connectString), connectString, uName, uPwd, 0, 1) != 0) {
                if (protocol.E0() > 0) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    result = protocol.f(cmd, data);
                }
                protocol.H0();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        protocol.Y3();
        return result;
    }

    public int setDevParam(String conn_parm, int type, String value) {
        long ret = -1;
        try {
            if (protocol == null) {
                protocol = new CommonCustomSdkProtocol();
            }
            ret = protocol.d3(conn_parm);
            if (0 != ret) {
                ret = protocol.E0();
                if (0 < ret) {
                    if (callback != null) {
                        callback.onDeviceVersion(protocol.c);
                    }
                    // Same shape as setEmailConfig, with k0(type, value) as the work call.
                    ret = protocol.k0(type, value);
                    protocol.H0();
                }
            }
            protocol.e3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) ret;
    }

    public int getClientSettingState() {
        // Same -8 and -9 codes as setCameraParam.
        if (protocol == null) {
            return -8;
        }
        if (clientId == 0) {
            return -9;
        }
        return protocol.X1(clientId);
    }

    public int getClientOption(int index) {
        return protocol.U2(index);
    }

    public boolean checkServerState() {
        return protocol.checkServerState(clientId);
    }

    public byte[] getCallCustomData() {
        byte[] data = null;
        try {
            // No connection step is made here; null when protocol is null or CallCustomFuncData
            // throws.
            if (protocol != null) {
                data = protocol.CallCustomFuncData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public long setDevCode(String connectString, TDevCodeInfo code) {
        // Same result mapping as setRecordPlanEx, with l0 as the work call.
        long state = ensureConnected(connectString);
        if (state == 1) {
            return protocol.l0(code);
        }
        if (state != 0) {
            return state;
        }
        return -1;
    }

    public int getCameraErrorState(int errorState) {
        // A nonzero errorState is passed straight back. Otherwise W's state is used, and state 3
        // becomes -10 when O gives DISCONNECT_REASON: W 3 with O 6 gives -10, while W 3 with O 2
        // stays 3. -201 means there was no protocol to ask.
        if (errorState != 0) {
            String logContent = "CameraErroState is " + errorState;
            return errorState;
        }
        if (protocol != null) {
            int state = protocol.W();
            if (state == 3) {
                int reason = protocol.O();
                String logContent = "摄像机断开" + reason;
                if (reason == DISCONNECT_REASON) {
                    state = -10;
                }
            }
            return state;
        }
        return -201;
    }

    public TAlarmSetInfor getAlarmSetInfo(String conn_parm) {
        if (clientId != 0 && protocol != null) {
            return protocol.H2(clientId, conn_parm);
        }
        return null;
    }

    public int deleteUserImg(String conn_parm, DelImgStruct param) {
        int result = -1;
        // -1 covers an empty conn_parm, a failed version check and a cached version of -1;
        // otherwise i serves version 532 or lower and j later ones.
        if (TextUtils.isEmpty(conn_parm)) {
            AppLogger.log("conn_parm emputy");
        } else if (getDevVersionChecked(conn_parm) == 0) {
            if (protocol.c != -1) {
                result = protocol.c <= 532 ? protocol.i(param) : protocol.j(param);
            }
            return result;
        }
        return result;
    }
}
