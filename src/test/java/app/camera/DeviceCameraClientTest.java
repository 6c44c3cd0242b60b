/*
 * Exercises DeviceCameraClient against devices registered with SimulatedDevice: requests, config
 * setters, login calls, device info and LAN search. Each test registers its own device with a
 * distinct id and address, then builds a connection string for it with conn. The plain Application
 * in the config keeps the app's own Application class from starting.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Player.Core.CoustomFun.Entity.DevCodeConfig;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.CoustomFun.Entity.DevVideoImg;
import com.Player.Core.CoustomFun.Entity.DevWiredNet;
import com.Player.Source.DevInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.stream.SimulatedDevice;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

/** The app-wide device client against devices simulated by the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceCameraClientTest {
    private static String conn(SimulatedDevice d) {
        // Only the id and address vary; the vendor, port, admin user, empty password and channel 0
        // are the same for every device.
        return "VendorId=1009&DevId=" + d.id + "&Address=" + d.ip + "&Port=5800&User=admin&Pwd=&DevChNo=0";
    }

    @Test
    public void imageFlipSetIsReadBackAndUnknownDeviceFails() {
        String cam = conn(SimulatedDevice.register(new SimulatedDevice("famtest0000000a1", "10.0.0.21", "Test cam", 536)));
        DeviceCameraClient client = new DeviceCameraClient();
        String set = "{\"Operation\":13,\"Request_Type\":1,\"Value\":{\"Channel\":0,\"Picture_Flip\":1,\"Mirror\":0}}";
        // Sets Picture_Flip to 1 on channel 0; a Result of 1 in the reply means the device took
        // it.
        DevResponse setReply = client.sendDevRequestOrEmpty(cam, 0x10203, set.getBytes());
        client.releaseConnection();
        assertEquals(1, JSON.parseObject(setReply.responseJson).getIntValue("Result"));

        String get = "{\"Operation\":13,\"Request_Type\":0,\"Value\":{\"Channel\":0}}";
        // The read-back runs after releaseConnection, so the flip value must have been kept by the
        // device, not by the connection.
        JSONObject reply = JSON.parseObject(client.sendDevRequestOrEmpty(cam, 0x10203, get.getBytes()).responseJson);
        client.releaseConnection();
        assertEquals(1, reply.getIntValue("Result"));
        assertEquals(1, reply.getJSONObject("Value").getIntValue("Picture_Flip"));

        // No device is registered under this id or address, so the reply carries ret -1.
        DevResponse unknown = client.sendDevRequestOrEmpty("DevId=nosuchdevice0001&Address=10.9.9.9", 0x10203, get.getBytes());
        assertEquals(-1, unknown.ret);
        // getDevInfo given only an unknown id fails with a non-zero result.
        assertTrue(client.getDevInfo("nosuchdevice0001", new DevInfo()) != 0);
    }

    @Test
    public void configSettersStoreOnTheDevice() {
        SimulatedDevice device = SimulatedDevice.register(new SimulatedDevice("famtest0000000e5", "10.0.0.25", "Porch", 536));
        DeviceCameraClient client = new DeviceCameraClient();
        // Each setter's reply is expected with Request_Type 1, the value the set request in the
        // first test sends.
        assertEquals(1, client.setCodeConfig(conn(device), 0, new DevCodeConfig()).Request_Type);
        assertEquals(1, client.setWiredNetConfig(conn(device), new DevWiredNet()).Request_Type);
        client.setVideoImgConfig(conn(device), new DevVideoImg());
        // The result of setVideoImgConfig is not checked; its effect shows as a Channel key in the
        // device's values(13, 0).
        assertTrue(device.values(13, 0).containsKey("Channel"));
    }

    @Test
    public void getDevCodeWithLoginClosesTheConnectionLikeTheOtherLoginCalls() {
        String cam = conn(SimulatedDevice.register(new SimulatedDevice("famtest0000000f6", "10.0.0.26", "Shed", 536)));
        DeviceCameraClient client = new DeviceCameraClient();
        client.getDevTimeWithLogin(cam, "admin", "");
        // The error state of channel 0 after a login call that closes its connection;
        // getDevCodeWithLogin must leave the same state.
        int closed = client.getCameraErrorState(0);
        client.getDevCodeWithLogin(cam, "admin", "", 0);
        assertEquals(closed, client.getCameraErrorState(0));
    }

    @Test
    public void getDevInfoFillsTheDeviceVersion() {
        String cam = conn(SimulatedDevice.register(new SimulatedDevice("famtest0000000b2", "10.0.0.22", "Old cam", 532)));
        DeviceCameraClient client = new DeviceCameraClient();
        DevInfo info = new DevInfo();
        assertEquals(0, client.getDevInfo(cam, info));
        client.releaseConnection();
        // The version is the last constructor argument of SimulatedDevice, 532 here.
        assertEquals(532, info.usDevVerNo);
    }

    @Test
    public void lanSearchListsTheSimulatedDevices() {
        SimulatedDevice.register(new SimulatedDevice("famtest0000000c3", "10.0.0.23", "Hall", 536));
        SimulatedDevice.register(new SimulatedDevice("famtest0000000d4", "10.0.0.24", "Yard", 536));
        DeviceCameraClient searcher = new DeviceCameraClient();
        // The value getClientTimeout(1) returns is taken as the number of results, and
        // searchDevice(i) reads each one by index.
        int count = searcher.getClientTimeout(1);
        Set<String> found = new HashSet<>();
        for (int i = 0; i < count; i++) {
            found.add(searcher.searchDevice(i).sDevId + "@" + searcher.searchDevice(i).sIpaddr_1);
        }
        searcher.getClientTimeoutEx();
        assertTrue(found.contains("famtest0000000c3@10.0.0.23"));
        assertTrue(found.contains("famtest0000000d4@10.0.0.24"));
        // The count equals the size of the whole registry, not only the two devices registered
        // here.
        assertEquals(SimulatedDevice.all().size(), count);
    }
}
