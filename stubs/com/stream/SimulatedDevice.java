// Part of the stand-in for the camera vendor's SDK (com.stream): the cameras and DVRs it simulates.
package com.stream;

import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevWifiInfor;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A simulated camera or DVR, kept in memory. The static registry is what the SDK stand-in
 * answers from: a session opens only for a registered device (found by id or ip), LAN search
 * lists the registered devices, and each device keeps the custom-function values, time, Wi-Fi
 * and name last set on it. Two default devices are registered at start; {@link #reset()} puts
 * the registry back to them.
 */
public class SimulatedDevice {
    private static final Map<String, SimulatedDevice> BY_ID = new LinkedHashMap<>();
    private static final Map<String, SimulatedDevice> BY_IP = new HashMap<>();

    static {
        reset();
    }

    public final String id;
    public final String ip;
    public int port = 5800;
    public String user = "admin";
    public String password = "";
    public String name;
    public String model = "IPC";
    public int vendorId = 1009;
    public int channels = 1;
    /** Firmware version reported as DevInfo.usDevVerNo. */
    public int version;
    /** Device clock; null until set, then answered as set. */
    public TDateTime time;
    public TDevWifiInfor wifi;
    /** Stream type (0 main, 1 sub) the last live play asked for. */
    public int streamType = -1;
    /** PTZ commands received, as {command, value}, in order; command 0 is stop. */
    public final List<int[]> ptzCommands = new ArrayList<>();
    /** Recordings the device holds (its storage), searched by start time. */
    public final List<Recording> recordings = new ArrayList<>();
    /** Custom-function (0x10203) values by "Operation/Channel". */
    private final Map<String, JSONObject> customValues = new HashMap<>();

    public SimulatedDevice(String id, String ip, String name, int version) {
        this.id = id;
        this.ip = ip;
        this.name = name;
        this.version = version;
    }

    /** Adds (or replaces) a device; returns it so a caller can set more fields. */
    public static synchronized SimulatedDevice register(SimulatedDevice device) {
        unregister(device.id);
        BY_ID.put(device.id, device);
        BY_IP.put(device.ip, device);
        return device;
    }

    public static synchronized void unregister(String id) {
        SimulatedDevice old = BY_ID.remove(id);
        if (old != null) {
            BY_IP.remove(old.ip);
        }
    }

    public static synchronized SimulatedDevice byId(String id) {
        return BY_ID.get(id);
    }

    public static synchronized List<SimulatedDevice> all() {
        return new ArrayList<>(BY_ID.values());
    }

    /** Drops every device and registers the two defaults again. */
    public static synchronized void reset() {
        BY_ID.clear();
        BY_IP.clear();
        SimulatedDevice camera = new SimulatedDevice("fam0000000000001", "192.168.1.64", "Camera 1", 536);
        camera.password = "admin123";
        register(camera);
        SimulatedDevice dvr = new SimulatedDevice("dvr0000000000002", "192.168.1.65", "DVR 1", 535);
        dvr.model = "DVR";
        dvr.channels = 4;
        register(dvr);
    }

    /**
     * The device a connection string names: its DevId, else its Address; a string with no '=' is
     * taken as a device id or an ip. Null when no registered device matches.
     */
    public static synchronized SimulatedDevice find(String conn) {
        if (conn == null) {
            return null;
        }
        TDevNodeInfor node = TDevNodeInfor.changeToTDevNodeInfor(conn, 1);
        SimulatedDevice device = node.pDevId == null ? null : BY_ID.get(node.pDevId);
        if (device == null) {
            node = TDevNodeInfor.changeToTDevNodeInfor(conn, 0);
            device = node.pAddress == null ? null : BY_IP.get(node.pAddress);
        }
        return device;
    }

    /** One recording on the device's storage: a file name and its start and end time. */
    public static class Recording {
        public final String fileName;
        public final TDateTime start;
        public final TDateTime end;

        public Recording(String fileName, TDateTime start, TDateTime end) {
            this.fileName = fileName;
            this.start = start;
            this.end = end;
        }
    }

    /** The stored custom-function values of one operation and channel (live object, created empty). */
    public synchronized JSONObject values(int operation, int channel) {
        String key = operation + "/" + channel;
        JSONObject stored = customValues.get(key);
        if (stored == null) {
            stored = new JSONObject();
            customValues.put(key, stored);
        }
        return stored;
    }
}
