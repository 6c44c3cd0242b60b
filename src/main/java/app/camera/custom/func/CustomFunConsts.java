package app.camera.custom.func;

/**
 * Custom-function (command 0x10203) constants: JSON "Operation" numbers, "Request_Type" 0 get /
 * 1 set, the "Child" commands, and the result codes.
 */
public class CustomFunConsts {
    public static final int CMD_CUSTOM_FUNC = 0x10203;

    /**
     * Zero is also RET_SUCCESS and RESULT_FAILED below, so the field a value is read from decides
     * its meaning.
     */
    public static final int REQUEST_TYPE_GET = 0;
    public static final int REQUEST_TYPE_SET = 1;

    public static final int OP_SETTINGS = 4;
    public static final int OP_GET_WIFI_CONFIG = 5;
    public static final int OP_RECORD_PLAN = 7;
    public static final int OP_CODE_CONFIG = 8;
    public static final int OP_STORAGE = 9;
    public static final int OP_DEVICE_CONTROL = 10;
    public static final int OP_GET_DEVICE_INFO = 11;
    public static final int OP_GET_SUPPORT_LIST = 12;
    public static final int OP_VIDEO_IMG = 13;
    public static final int OP_REMOTE_RECORD = 14;
    public static final int OP_REMOTE_SNAP = 15;
    public static final int OP_DEVICE_UPDATE = 16;
    public static final int OP_UPDATE_PROCESS = 17;
    public static final int OP_CHECK_UPDATE = 18;

    /**
     * Child values overlap Request_Type values (1 is both SET and STORAGE_INFO), so only the key
     * they are sent under tells them apart.
     */
    public static final int CHILD_STORAGE_INFO = 1;
    public static final int CHILD_STORAGE_FORMAT = 2;
    public static final int CHILD_RESTART = 3;

    /** DevResponse.ret of a request the device answered. */
    public static final int RET_SUCCESS = 0;
    /** "Result" of a response that failed; the device answers 1 for success. */
    public static final int RESULT_FAILED = 0;
}
