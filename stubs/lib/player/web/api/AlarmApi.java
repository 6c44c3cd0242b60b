// Stand-in for the camera vendor's cloud client (AlarmApi) together with the cloud server it talks to.
// Nothing is contacted: accounts, device trees, device states, shares, alarms, alarm settings, cloud
// events and files, device bindings and push registrations are kept in memory in this process, and
// every reply is built from what is stored and from the request. Replies arrive as one Message on the
// caller's Handler: msg.obj is the reply bean, msg.what 0 on success or the error code.
package lib.player.web.api;

import android.app.Application;
import android.os.Handler;

import com.Player.web.response.AlarmInfo;
import com.Player.web.response.AlarmSettingInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.Header;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevShareList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDeviceSuperPasswordInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseQueryAlarm;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.ResponseShareDevList;
import com.Player.web.response.ShareDeviceBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.common.util.PasswordEncoder;

public class AlarmApi {
    /** Status codes of the replies. */
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int WRONG_PASSWORD = 401;
    public static final int NOT_LOGGED_IN = 403;
    public static final int NO_ACCOUNT = 404;
    public static final int WRONG_CODE = 406;
    public static final int EXISTS = 409;
    public static final int NO_DEVICE = 410;

    public static final int SESSION_TYPE = 1;
    public static final int SESSION_ID = 0;

    /** The server address the client reports: the one the app gives it with setServer. */
    public static String serverAddress;
    public static int serverPort;

    private static AlarmApi instance;

    public static synchronized AlarmApi getInstance() {
        if (instance == null) {
            instance = new AlarmApi();
        }
        return instance;
    }

    public static AlarmApi get() {
        return getInstance();
    }

    /** Test hook: forget every account, device and setting. */
    public static synchronized void reset() {
        instance = null;
        serverAddress = null;
        serverPort = 0;
    }

    /** Client settings. */
    public boolean cloudHidden;
    public boolean devicePlayPreferred;
    private Application app;
    private int appId;
    private int platformId;
    private int clientType;
    private int language;
    private int appType;
    private String clientId;
    private boolean connected;
    private String user = "";
    private final List<Handler> stateHandlers = new ArrayList<>();
    private final Set<Integer> sessions = new HashSet<>();

    /** Server data. */
    private static class Account {
        String name;
        String password;
        String email;
        String areaPhone;
    }

    private static class Share {
        String nodeId;
        String owner;
        String to;
        String time;
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, DevItemInfo> nodes = new LinkedHashMap<>();
    private final Map<String, String> owners = new HashMap<>();
    private final Map<String, Integer> states = new HashMap<>();
    private final Set<String> ossDevices = new HashSet<>();
    private final List<Share> shares = new ArrayList<>();
    private final List<AlarmInfo> alarms = new ArrayList<>();
    private final Map<String, AlarmSettingInfo> alarmSettings = new HashMap<>();
    private final List<JSONObject> events = new ArrayList<>();
    private final Map<String, String> files = new LinkedHashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, String> bindings = new HashMap<>();
    private final Map<String, List<String>> pushClients = new HashMap<>();
    private final List<JSONObject> appVersions = new ArrayList<>();
    private final Map<String, String> superPasswords = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    // ---------------------------------------------------------------- client

    public void init(Application app) {
        this.app = app;
    }

    public synchronized void setClientInfo(int appId, int unused, String clientId, int clientType, int platformId,
                                           int language, String a, String b) {
        this.appId = appId;
        this.clientId = clientId;
        this.clientType = clientType;
        this.platformId = platformId;
        this.language = language;
    }

    public synchronized void setServer(String address, int port, int language, int clientType, int appType,
                                       String clientId, String a, String b) {
        serverAddress = address;
        serverPort = port;
        this.language = language;
        this.clientType = clientType;
        this.appType = appType;
        this.clientId = clientId;
    }

    public synchronized void requestServer(Handler handler) {
        ResponseServer r = new ResponseServer();
        r.h = new Header(OK, null);
        r.b = new ResponseServer.Body();
        r.b.pay_ip = serverAddress;
        r.b.pay_port = serverPort;
        reply(handler, r, OK);
    }

    public synchronized void connect(Handler handler) {
        connected = true;
        notifyState();
        reply(handler, common(OK), OK);
    }

    public synchronized void disconnect() {
        connected = false;
        notifyState();
    }

    /** The handler gets the connection state now (what 1 connected, 0 not) and on each change. */
    public synchronized void registerHandler(Handler handler) {
        stateHandlers.add(handler);
        handler.sendEmptyMessage(connected ? 1 : 0);
    }

    public synchronized void prepare() {
        sessions.add(SESSION_ID);
    }

    public synchronized void closeSession(int type, int id) {
        sessions.remove(id);
    }

    public synchronized void setUserInfo(String user, int id) {
        this.user = user == null ? "" : user;
    }

    public synchronized UserInfo getUserInfo() {
        return new UserInfo(user);
    }

    public String[] getServerAddress() {
        return new String[]{serverAddress, String.valueOf(serverPort)};
    }

    public boolean isCloudHidden() {
        return cloudHidden;
    }

    public boolean isDevicePlayPreferred() {
        return devicePlayPreferred;
    }

    public static class UserInfo {
        private final String name;

        UserInfo(String name) {
            this.name = name;
        }

        public String getFullName() {
            return name;
        }
    }

    // ---------------------------------------------------------------- accounts

    /** purpose 2: code for a new account; 1: code to reset the password of an existing one. */
    public synchronized void sendVerifyCode(int purpose, String area, String phone, Handler handler) {
        String key = area + phone;
        boolean exists = findByPhone(key) != null;
        int code = phone == null || phone.isEmpty() ? BAD_REQUEST
                : purpose == 2 && exists ? EXISTS : purpose != 2 && !exists ? NO_ACCOUNT : OK;
        if (code == OK) {
            codes.put(key, String.format(Locale.US, "%06d", random.nextInt(1000000)));
        }
        reply(handler, common(code), code);
    }

    /** Phone accounts send area, phone and the code; name accounts send empty ones. */
    public synchronized void register(String name, String password, String email, String area, String phone,
                                      String smsCode, Handler handler) {
        int code;
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            code = BAD_REQUEST;
        } else if (accounts.containsKey(name)) {
            code = EXISTS;
        } else if (phone != null && !phone.isEmpty() && (smsCode == null || !smsCode.equals(codes.get(area + phone)))) {
            code = WRONG_CODE;
        } else {
            Account a = new Account();
            a.name = name;
            a.password = password;
            a.email = email;
            a.areaPhone = phone == null || phone.isEmpty() ? null : area + phone;
            accounts.put(name, a);
            codes.remove(area + phone);
            code = OK;
        }
        reply(handler, common(code), code);
    }

    public synchronized void login(int loginType, String name, String password, String area, Handler handler) {
        Account a = accounts.get(name);
        int code = a == null ? NO_ACCOUNT : !a.password.equals(password) ? WRONG_PASSWORD : OK;
        if (code == OK) {
            user = name;
            connected = true;
        }
        reply(handler, common(code), code);
    }

    public synchronized void logout(int type, Handler handler) {
        int code = user.isEmpty() ? NOT_LOGGED_IN : OK;
        user = "";
        reply(handler, common(code), code);
    }

    public synchronized void changePassword(String oldPassword, String newPassword, Handler handler) {
        Account a = accounts.get(user);
        int code = a == null ? NOT_LOGGED_IN : !a.password.equals(oldPassword) ? WRONG_PASSWORD
                : newPassword == null || newPassword.isEmpty() ? BAD_REQUEST : OK;
        if (code == OK) {
            a.password = newPassword;
        }
        reply(handler, common(code), code);
    }

    public synchronized void resetPassword(String areaPhone, String smsCode, String newPassword, Handler handler) {
        Account a = findByPhone(areaPhone);
        int code = a == null ? NO_ACCOUNT : smsCode == null || !smsCode.equals(codes.get(areaPhone)) ? WRONG_CODE
                : newPassword == null || newPassword.isEmpty() ? BAD_REQUEST : OK;
        if (code == OK) {
            a.password = newPassword;
            codes.remove(areaPhone);
        }
        reply(handler, common(code), code);
    }

    /** Mails a reset link to the account's address; the reply's h.m names the address. */
    public synchronized void resetPasswordByEmail(String email, int language, Handler handler) {
        Account found = null;
        for (Account a : accounts.values()) {
            if (email != null && email.equals(a.email)) {
                found = a;
            }
        }
        int code = found == null ? NO_ACCOUNT : OK;
        ResponseCommon r = common(code);
        r.h.m = found == null ? null : found.email;
        reply(handler, r, code);
    }

    /** Deletes the logged-in account with its devices and shares, and ends the session. */
    public synchronized void unregister(Handler handler) {
        int code = accounts.remove(user) == null ? NOT_LOGGED_IN : OK;
        if (code == OK) {
            for (String id : new ArrayList<>(owners.keySet())) {
                if (user.equals(owners.get(id))) {
                    removeNode(id);
                }
            }
            for (Iterator<Share> it = shares.iterator(); it.hasNext(); ) {
                if (user.equals(it.next().to)) {
                    it.remove();
                }
            }
            pushClients.remove(user);
            user = "";
        }
        reply(handler, common(code), code);
    }

    private Account findByPhone(String areaPhone) {
        for (Account a : accounts.values()) {
            if (areaPhone != null && areaPhone.equals(a.areaPhone)) {
                return a;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- devices

    /** The logged-in account's device tree: its own nodes and the nodes shared with it. */
    public synchronized void requestDeviceList(String parentId, int page, int size, Handler handler) {
        if (user.isEmpty()) {
            reply(handler, list(NOT_LOGGED_IN, null), NOT_LOGGED_IN);
            return;
        }
        List<DevItemInfo> out = new ArrayList<>();
        for (DevItemInfo n : nodes.values()) {
            if (visible(n)) {
                DevItemInfo c = JSON.parseObject(JSON.toJSONString(n), DevItemInfo.class);
                c.oss = ossDevices.contains(n.dev_id) ? 1 : 0;
                out.add(c);
            }
        }
        reply(handler, list(OK, out), OK);
    }

    public synchronized void requestDeviceStates(List<String> devIds, Handler handler) {
        ResponseDevState r = new ResponseDevState();
        r.h = new Header(OK, null);
        r.b = new ResponseDevState.Body();
        r.b.devs = new ArrayList<>();
        for (String id : devIds) {
            DevState s = new DevState();
            s.dev_id = id;
            s.state = states.containsKey(id) ? states.get(id) : 0;
            r.b.devs.add(s);
        }
        reply(handler, r, OK);
    }

    /** Adds a device to the logged-in account: a device node with chNum channel nodes under it. */
    public synchronized void addNode(String name, String devId, String devUser, String devPwd, int chNum,
                                     Handler handler) {
        addNode(null, name, devId, "", 0, devUser, devPwd, chNum, handler);
    }

    /**
     * The same for a device reached by IP address and port; such a device is known by its address. A device
     * set up through the cloud comes with its product key pk and its password encrypted by the app
     * (PasswordEncoder); the server keeps the plain password.
     */
    public synchronized void addNode(String pk, String name, String devId, String ip, int port, String devUser,
                                     String devPwd, int chNum, Handler handler) {
        if (ip == null) ip = "";
        if (pk != null) devPwd = decrypt(devPwd);
        if ((devId == null || devId.isEmpty()) && !ip.isEmpty()) devId = ip;
        int code = user.isEmpty() ? NOT_LOGGED_IN : devId == null || devId.isEmpty() ? BAD_REQUEST : OK;
        for (DevItemInfo n : nodes.values()) {
            if (code == OK && n.dev_id.equals(devId) && user.equals(owners.get(n.node_id))) {
                code = EXISTS;
            }
        }
        if (code == OK) {
            DevItemInfo top = newNode(1, "", name, devId, ip, port, devUser, devPwd, 0, chNum);
            for (int i = 0; i < chNum; i++) {
                newNode(2, top.node_id, name + "-" + (i + 1), devId, ip, port, devUser, devPwd, i, chNum);
            }
        }
        reply(handler, common(code), code);
    }

    /** Opens a device password that the app encrypted with PasswordEncoder's key. */
    private static String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PasswordEncoder.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private DevItemInfo newNode(int type, String parent, String name, String devId, String ip, int port,
                                String devUser, String devPwd,
                                int ch, int chNum) {
        DevItemInfo n = new DevItemInfo();
        n.node_id = String.valueOf(nextId++);
        n.parent_node_id = parent;
        n.node_type = type;
        n.node_name = name;
        n.dev_id = devId;
        n.vendor_id = 1009;
        n.conn_mode = ip.isEmpty() ? 1 : 0;
        n.ip = ip;
        n.port = port;
        n.dev_user = devUser;
        n.dev_pwd = devPwd;
        n.dev_ch_no = ch;
        n.dev_ch_num = chNum;
        nodes.put(n.node_id, n);
        owners.put(n.node_id, user);
        return n;
    }

    /** The owner deletes the node (with its channels); an account it is shared with drops the share. */
    public synchronized void deleteNode(String nodeId, Handler handler) {
        int code = NO_DEVICE;
        if (user.isEmpty()) {
            code = NOT_LOGGED_IN;
        } else if (user.equals(owners.get(nodeId))) {
            removeNode(nodeId);
            code = OK;
        } else {
            for (Iterator<Share> it = shares.iterator(); it.hasNext(); ) {
                Share s = it.next();
                if (s.to.equals(user) && s.nodeId.equals(nodeId)) {
                    it.remove();
                    code = OK;
                }
            }
        }
        reply(handler, common(code), code);
    }

    private void removeNode(String nodeId) {
        for (DevItemInfo n : new ArrayList<>(nodes.values())) {
            if (n.parent_node_id.equals(nodeId)) {
                removeNode(n.node_id);
            }
        }
        nodes.remove(nodeId);
        owners.remove(nodeId);
        for (Iterator<Share> it = shares.iterator(); it.hasNext(); ) {
            if (it.next().nodeId.equals(nodeId)) {
                it.remove();
            }
        }
    }

    public synchronized void renameNode(String nodeId, String name, Handler handler) {
        int code = user.isEmpty() ? NOT_LOGGED_IN : !user.equals(owners.get(nodeId)) ? NO_DEVICE
                : name == null || name.isEmpty() ? BAD_REQUEST : OK;
        if (code == OK) {
            nodes.get(nodeId).node_name = name;
        }
        reply(handler, common(code), code);
    }

    /** The owner changes a device's name and login; its channels take the new login too. */
    public synchronized void modifyNode(String nodeId, String name, String devUser, String devPwd, Handler handler) {
        int code = user.isEmpty() ? NOT_LOGGED_IN : !user.equals(owners.get(nodeId)) ? NO_DEVICE
                : name == null || name.isEmpty() ? BAD_REQUEST : OK;
        if (code == OK) {
            nodes.get(nodeId).node_name = name;
            for (DevItemInfo n : nodes.values()) {
                if (n.node_id.equals(nodeId) || n.parent_node_id.equals(nodeId)) {
                    n.dev_user = devUser;
                    n.dev_pwd = devPwd;
                }
            }
        }
        reply(handler, common(code), code);
    }

    // ---------------------------------------------------------------- shares

    public synchronized void shareNode(String nodeId, String toUser, Handler handler) {
        int code = user.isEmpty() ? NOT_LOGGED_IN : !user.equals(owners.get(nodeId)) ? NO_DEVICE
                : !accounts.containsKey(toUser) ? NO_ACCOUNT : user.equals(toUser) ? BAD_REQUEST : OK;
        for (Share s : shares) {
            if (code == OK && s.nodeId.equals(nodeId) && s.to.equals(toUser)) {
                code = EXISTS;
            }
        }
        if (code == OK) {
            Share s = new Share();
            s.nodeId = nodeId;
            s.owner = user;
            s.to = toUser;
            s.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            shares.add(s);
        }
        reply(handler, common(code), code);
    }

    /** Who the logged-in account shares the device (dev_id) with. */
    public synchronized void queryDeviceShares(String devId, Handler handler) {
        ResponseDevShareList r = new ResponseDevShareList();
        int code = user.isEmpty() ? NOT_LOGGED_IN : OK;
        r.h = new Header(code, null);
        if (code == OK) {
            r.b = new ResponseDevShareList.Body();
            r.b.shares = new ArrayList<>();
            for (Share s : shares) {
                if (s.owner.equals(user) && nodes.get(s.nodeId).dev_id.equals(devId)) {
                    DevShareInfo i = new DevShareInfo();
                    i.node_id = s.nodeId;
                    i.to_userid = s.to;
                    i.share_time = s.time;
                    r.b.shares.add(i);
                }
            }
        }
        reply(handler, r, code);
    }

    /** The nodes the logged-in account shares, each shared node followed by its channels. */
    public synchronized void queryShareList(int type, Handler handler) {
        ResponseShareDevList r = new ResponseShareDevList();
        int code = user.isEmpty() ? NOT_LOGGED_IN : OK;
        r.h = new Header(code, null);
        if (code == OK) {
            r.b = new ResponseShareDevList.Body();
            r.b.nodes = new ArrayList<>();
            for (Share s : shares) {
                if (s.owner.equals(user)) {
                    for (DevItemInfo n : nodes.values()) {
                        if (n.node_id.equals(s.nodeId) || n.parent_node_id.equals(s.nodeId)) {
                            ShareDeviceBean b = new ShareDeviceBean();
                            b.node_type = n.node_type;
                            b.node_id = n.node_id;
                            b.parent_node_id = n.parent_node_id;
                            b.node_name = n.node_name;
                            b.share_to = s.to;
                            b.share_time = s.time;
                            r.b.nodes.add(b);
                        }
                    }
                }
            }
        }
        reply(handler, r, code);
    }

    public synchronized void cancelShare(List<String> nodeIds, String toUser, Handler handler) {
        int code = user.isEmpty() ? NOT_LOGGED_IN : NO_DEVICE;
        for (Iterator<Share> it = shares.iterator(); it.hasNext(); ) {
            Share s = it.next();
            if (s.owner.equals(user) && s.to.equals(toUser) && nodeIds.contains(s.nodeId)) {
                it.remove();
                code = OK;
            }
        }
        reply(handler, common(code), code);
    }

    private boolean visible(DevItemInfo n) {
        if (user.equals(owners.get(n.node_id))) {
            return true;
        }
        for (Share s : shares) {
            if (s.to.equals(user) && (s.nodeId.equals(n.node_id) || s.nodeId.equals(n.parent_node_id))) {
                return true;
            }
        }
        return false;
    }

    private boolean visibleDevice(String devId) {
        for (DevItemInfo n : nodes.values()) {
            if (n.dev_id.equals(devId) && visible(n)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- alarms

    public synchronized void queryAlarms(Handler handler) {
        ResponseQueryAlarm r = new ResponseQueryAlarm();
        int code = user.isEmpty() ? NOT_LOGGED_IN : OK;
        r.h = new Header(code, null);
        if (code == OK) {
            r.b = new ResponseQueryAlarm.Body();
            r.b.alarms = new ArrayList<>();
            for (AlarmInfo a : alarms) {
                if (visibleDevice(a.dev_id)) {
                    r.b.alarms.add(a);
                }
            }
        }
        reply(handler, r, code);
    }

    public synchronized void deleteAlarm(String alarmId, Handler handler) {
        int code = user.isEmpty() ? NOT_LOGGED_IN : NO_DEVICE;
        for (Iterator<AlarmInfo> it = alarms.iterator(); it.hasNext(); ) {
            AlarmInfo a = it.next();
            if (a.alarm_id.equals(alarmId) && visibleDevice(a.dev_id)) {
                it.remove();
                code = OK;
            }
        }
        reply(handler, common(code), code);
    }

    public synchronized void deleteAllAlarms(Handler handler) {
        int code = user.isEmpty() ? NOT_LOGGED_IN : OK;
        for (Iterator<AlarmInfo> it = alarms.iterator(); code == OK && it.hasNext(); ) {
            if (visibleDevice(it.next().dev_id)) {
                it.remove();
            }
        }
        reply(handler, common(code), code);
    }

    public synchronized void queryAlarmSettings(String devId, Handler handler) {
        ResponseQueryAlarmSettings r = new ResponseQueryAlarmSettings();
        int code = user.isEmpty() ? NOT_LOGGED_IN : !visibleDevice(devId) ? NO_DEVICE : OK;
        r.h = new Header(code, null);
        if (code == OK) {
            AlarmSettingInfo s = alarmSettings.get(devId);
            if (s == null) {
                s = new AlarmSettingInfo();
                s.dev_id = devId;
                s.push_ids = new ArrayList<>();
                alarmSettings.put(devId, s);
            }
            r.b = new ResponseQueryAlarmSettings.Body();
            r.b.devs = new AlarmSettingInfo[]{s};
        }
        reply(handler, r, code);
    }

    /**
     * Arms the device and adds a push client id to its alarm receivers (enable), or takes the id off
     * (the device stays armed while any receiver is left). Answers a ResponseCommon.
     */
    public synchronized void setAlarmPush(String devId, String clientId, boolean enable, Handler handler) {
        int code = user.isEmpty() ? NOT_LOGGED_IN : !visibleDevice(devId) ? NO_DEVICE
                : clientId == null || clientId.isEmpty() ? BAD_REQUEST : OK;
        if (code == OK) {
            AlarmSettingInfo s = alarmSettings.get(devId);
            if (s == null) {
                s = new AlarmSettingInfo();
                s.dev_id = devId;
                s.push_ids = new ArrayList<>();
                alarmSettings.put(devId, s);
            }
            s.push_ids.remove(clientId);
            if (enable) {
                s.push_ids.add(clientId);
            }
            s.alarm_state = s.push_ids.isEmpty() ? 0 : 1;
        }
        reply(handler, common(code), code);
    }

    public synchronized void registerPush(int type, int netType, String clientId, int a, int b, String provider,
                                          int c, Handler handler) {
        int code = user.isEmpty() ? NOT_LOGGED_IN : clientId == null || clientId.isEmpty() ? BAD_REQUEST : OK;
        if (code == OK) {
            List<String> ids = pushClients.get(user);
            if (ids == null) {
                pushClients.put(user, ids = new ArrayList<>());
            }
            if (!ids.contains(clientId)) {
                ids.add(clientId);
            }
        }
        reply(handler, common(code), code);
    }

    // ---------------------------------------------------------------- JSON API

    public void postCloudJson(String version, String path, String json, Handler handler) {
        sendCloudRequest(version, path, json, handler);
    }

    public synchronized void sendCloudRequest(String version, String path, String json, Handler handler) {
        JSONObject q = JSON.parseObject(json);
        ResponseNewBaseDictionary r = new ResponseNewBaseDictionary();
        r.code = OK;
        if ("/ota/app/ver/query".equals(path)) {
            JSONArray out = new JSONArray();
            for (JSONObject v : appVersions) {
                if (compareVersions(v.getString("version"), q.getString("version")) > 0) {
                    out.add(v);
                }
            }
            r.data = out;
        } else if (user.isEmpty()) {
            r.code = NOT_LOGGED_IN;
        } else if ("/oss/file/getevent".equals(path)) {
            r.code = NO_DEVICE;
            for (JSONObject e : events) {
                if (e.getString("id").equals(q.getString("event_id")) && visibleDevice(e.getString("uid"))) {
                    JSONObject d = new JSONObject();
                    d.put("file_url", e.getString("file_url"));
                    d.put("file_type", 1);
                    d.put("file_code", 6);
                    r.data = d;
                    r.code = OK;
                }
            }
        } else if ("/oss/file/get".equals(path)) {
            JSONArray out = new JSONArray();
            for (Object id : q.getJSONArray("file_ids")) {
                if (files.containsKey(String.valueOf(id))) {
                    JSONObject f = new JSONObject();
                    f.put("id", id);
                    f.put("file_url", files.get(String.valueOf(id)));
                    out.add(f);
                }
            }
            r.data = out;
        } else if ("/oss/event/get".equals(path)) {
            JSONArray out = new JSONArray();
            for (JSONObject e : events) {
                if (e.getString("uid").equals(q.getString("uid")) && e.getIntValue("channel") == q.getIntValue("channel")
                        && visibleDevice(e.getString("uid"))
                        && e.getString("start_time").compareTo(q.getString("end_time")) <= 0
                        && e.getString("end_time").compareTo(q.getString("start_time")) >= 0) {
                    out.add(e);
                }
            }
            int from = q.getIntValue("page_no") * q.getIntValue("page_size");
            r.data = new JSONArray(out.subList(Math.min(from, out.size()),
                    Math.min(from + q.getIntValue("page_size"), out.size())));
        } else if ("/iot/uid/token/bind".equals(path)) {
            JSONObject dev = tokens.get(q.getString("token"));
            if (dev == null) {
                r.code = NO_DEVICE;
                r.data = "";
            } else {
                JSONArray out = new JSONArray();
                out.add(dev);
                r.data = out;
            }
        } else {
            r.code = BAD_REQUEST;
        }
        reply(handler, r, r.code);
    }

    /** Binds a device that reported itself to the cloud (see reportDeviceToken) to the logged-in account. */
    public synchronized void bindCloudUser(String type, String uid, String pk, String a, String publicKey,
                                           Handler handler) {
        boolean known = false;
        for (JSONObject d : tokens.values()) {
            known |= d.getString("uid").equals(uid) && (pk == null || pk.equals(d.getString("pk")));
        }
        String bound = bindings.get(uid);
        int code = user.isEmpty() ? NOT_LOGGED_IN : !known ? NO_DEVICE
                : bound != null && !bound.equals(user) ? EXISTS : OK;
        if (code == OK) {
            bindings.put(uid, user);
        }
        reply(handler, common(code), code);
    }

    /** type 0: the device's super password; type 1: mailed to the given address. */
    public synchronized void getSuperPassword(int type, String mac, long time, String email, String area,
                                              String phone, Handler handler) {
        ResponseDeviceSuperPasswordInfo r = new ResponseDeviceSuperPasswordInfo();
        String pwd = superPasswords.get(mac);
        int code = pwd == null ? NO_DEVICE : type == 0 || (type == 1 && email != null && !email.isEmpty()) ? OK
                : BAD_REQUEST;
        r.h = new Header(code, null);
        if (code == OK) {
            r.b = new ResponseDeviceSuperPasswordInfo.Body();
            r.b.super_password = type == 0 ? pwd : null;
        }
        reply(handler, r, code);
    }

    // ---------------------------------------------------------------- data that devices, not the app, create

    /** A device reports an alarm; imgUrl and videoUrl (may be null) become its picture and clip. */
    public synchronized AlarmInfo addAlarm(String devId, int event, String time, String imgUrl, String videoUrl) {
        AlarmInfo a = new AlarmInfo();
        a.alarm_id = String.valueOf(nextId++);
        a.dev_id = devId;
        a.alarm_event = event;
        a.alarm_time = time;
        a.alarm_small_img = imgUrl;
        if (imgUrl != null) {
            a.file_source_type = 1;
            a.link_img_id = String.valueOf(nextId++);
            files.put(a.link_img_id, imgUrl);
        }
        if (videoUrl != null) {
            a.link_video_id = addCloudEvent(devId, 1, time, time, event, videoUrl, imgUrl);
        }
        alarms.add(a);
        return a;
    }

    /** A device uploads a recording to cloud storage; returns its event id. */
    public synchronized String addCloudEvent(String devId, int channel, String start, String end, int type,
                                             String videoUrl, String thumbUrl) {
        JSONObject e = new JSONObject();
        e.put("id", String.valueOf(nextId++));
        e.put("uid", devId);
        e.put("channel", channel);
        e.put("start_time", start);
        e.put("end_time", end);
        e.put("create_time", start);
        e.put("type", type);
        e.put("file_url", videoUrl);
        e.put("thumb_url", thumbUrl);
        e.put("lifecycle", 7);
        events.add(e);
        ossDevices.add(devId);
        return e.getString("id");
    }

    /** A device set up over Wi-Fi reports the setup token with its own data (uid, pk, ch_num, ...). */
    public synchronized void reportDeviceToken(String token, Map<String, Object> device) {
        tokens.put(token, new JSONObject(device));
    }

    /** A device goes online (1) or offline (0). */
    public synchronized void setDeviceState(String devId, int state) {
        states.put(devId, state);
    }

    public synchronized void addAppVersion(String version, int force, String title, String content, String url) {
        JSONObject d = new JSONObject();
        d.put("title", title);
        d.put("content", content);
        d.put("url", url);
        JSONObject v = new JSONObject();
        v.put("version", version);
        v.put("force", force);
        v.put("details", new JSONArray(java.util.Collections.singletonList(d)));
        appVersions.add(v);
    }

    public synchronized void setSuperPassword(String mac, String password) {
        superPasswords.put(mac, password);
    }

    /** The verification code last texted to a phone (area code followed by the number). */
    public synchronized String getSentCode(String areaPhone) {
        return codes.get(areaPhone);
    }

    // ---------------------------------------------------------------- replies

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        try {
            return i < p.length ? Integer.parseInt(p[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static ResponseCommon common(int code) {
        ResponseCommon r = new ResponseCommon();
        r.h = new Header(code, null);
        return r;
    }

    private static ResponseDevList list(int code, List<DevItemInfo> nodes) {
        ResponseDevList r = new ResponseDevList();
        r.h = new Header(code, null);
        if (nodes != null) {
            r.b = new ResponseDevList.Body();
            r.b.nodes = nodes;
        }
        return r;
    }

    private void notifyState() {
        for (Handler h : stateHandlers) {
            h.sendEmptyMessage(connected ? 1 : 0);
        }
    }

    private static void reply(Handler handler, Object obj, int code) {
        if (handler != null) {
            handler.obtainMessage(code == OK ? 0 : code, obj).sendToTarget();
        }
    }
}
