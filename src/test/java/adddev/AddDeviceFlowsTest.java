/*
 * Drives the add-device screens end to end under Robolectric. Each test starts on the devices tab
 * inside Host and clicks through the screens the app starts, using click, next and open. It then
 * checks the UI together with what AlarmApi's cloud and the SimulatedDevice registry recorded.
 * setUp resets both static stores and logs in the account "ann" before every test. Background
 * replies are awaited with waitFor, which both advances the main looper and gives other threads
 * real time.
 */
package adddev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jikeyuan.huizhiyun.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.quavanix.application.ActivityUi.Hui0114ScanQRCodeActivity;
import com.dorreTia.play.Hui0114PlayNode;
import com.stream.SimulatedDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.device.NodeDeleter;
import app.common.dialog.OptionsDialog;
import app.devicelist.DeviceListFragment;
import app.kit.config.wifi.WifiPayload;
import lib.player.web.api.AlarmApi;

/** Adding devices from the devices tab, each screen opened the way the app opens it, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceFlowsTest {

    /** Hosts the devices tab. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // commitNow attaches the fragment synchronously, so its views exist once setup()
            // returns and can be clicked.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DeviceListFragment()).commitNow();
        }
    }

    /**
     * Creates, starts and resumes Host, then runs the work the fragment posted to the main looper,
     * so the tab is ready for clicks.
     */
    private static Activity devicesTab() {
        Activity tab = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /**
     * Looks for a node with exactly this name in NodeDeleter's node list. name.equals also copes
     * with nodes whose name is null.
     */
    private static boolean listed(String name) {
        for (Hui0114PlayNode n : NodeDeleter.getNodeList()) {
            if (name.equals(n.getName())) {
                return true;
            }
        }
        return false;
    }

    @Before
    public void setUp() {
        // Removes any default handler for uncaught exceptions, so an exception on a background
        // thread goes to its thread group's handling.
        Thread.setDefaultUncaughtExceptionHandler(null);
        AlarmApi.reset();
        // Both stores are static and outlive a single test, so they are reset here.
        SimulatedDevice.reset();
        // Registers and logs in one account, so screens that need a session have one. The empty
        // strings fill fields these tests do not use.
        AlarmApi.getInstance().register("ann", "pw1", "", "", "", "", null);
        AlarmApi.getInstance().login(0, "ann", "pw1", "", null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 20000 ms. Each round advances the main looper's clock by 100 ms, running
        // due messages and delays, then sleeps 20 ms so background threads can post their replies.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition still false after 20 s fails the test
        // instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    /** Clicks like a tap: ButterKnife takes the next click only after the main looper ran. */
    private static void click(Activity a, int viewId) {
        a.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the next screen a screen starts. */
    private static Activity next(Activity from) throws InterruptedException {
        // peek leaves the intent queued and getNextStartedActivity then removes it, so a later
        // call to next sees only screens started afterwards.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent goes to the builder so the new screen receives the extras its caller put in.
        return Robolectric.buildActivity(shadowOf(next).getIntentClass().asSubclass(Activity.class), next).setup().get();
    }

    /** Clicks a view of a screen and builds the screen that click starts. */
    private static Activity open(Activity from, int viewId) throws InterruptedException {
        click(from, viewId);
        return next(from);
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static List<DevItemInfo> cloudNodes() {
        List<DevItemInfo> out = new ArrayList<>();
        // The reply comes as a Message to this main-looper handler; idle() below runs it, and
        // every node in the reply is collected.
        AlarmApi.getInstance().requestDeviceList("", 0, 0, new android.os.Handler(Looper.getMainLooper(), m -> {
            out.addAll(((ResponseDevList) m.obj).b.nodes);
            return true;
        }));
        // Until this idle runs, the handler has not been called and the list stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        // Callers take entry 0 as the device just added.
        return out;
    }

    @Test
    public void addByIdRefusesEmptyIdAndLanSearchFillsTheForm() throws Exception {
        // Devices tab, then its add button, then the wired-device choice, which opens the
        // add-by-id form.
        Activity add = open(open(devicesTab(), R.id.hid0114btn_add), R.id.hid0114add_line_dev);

        // With the id field empty, the add button only shows a toast and the form stays open.
        click(add, R.id.hid0114bt_add);
        assertEquals(add.getString(R.string.adddev_umid_empty), ShadowToast.getTextOfLatestToast());

        click(add, R.id.hid0114bt_local_search);
        RecyclerView list = add.findViewById(R.id.hid0114rv_local_dev);
        // The LAN search fills the list asynchronously; the row count must reach the size of the
        // whole registry.
        waitFor(() -> list.getAdapter().getItemCount() == SimulatedDevice.all().size());
        // A RecyclerView creates view holders only when laid out, so it is measured and laid out
        // by hand before a row is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 1 is "dvr0000000000002". Picking it copies its id into the id field and selects the
        // four-channel button, as the assertions below check.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("dvr0000000000002", ((TextView) add.findViewById(R.id.hid0114et_umid)).getText().toString());
        assertTrue(add.findViewById(R.id.hid0114channel_4).isSelected());

        type(add, R.id.hid0114et_dev_name, "Yard");
        type(add, R.id.hid0114et_uname, "admin");
        type(add, R.id.hid0114et_pwd, "secret");
        click(add, R.id.hid0114bt_add);
        // Adding both finishes the form and puts the node into the app's list, and both can come
        // after background work, hence the wait.
        waitFor(() -> add.isFinishing() && listed("Yard"));
        DevItemInfo top = cloudNodes().get(0);
        // The cloud keeps what the form sent: the name Yard, the searched id, admin, secret and 4
        // channels.
        assertEquals("Yard/dvr0000000000002/admin/secret/4",
                top.node_name + "/" + top.dev_id + "/" + top.dev_user + "/" + top.dev_pwd + "/" + top.dev_ch_num);
    }

    @Test
    public void addByIpKeepsTheAddressTheNodeConnectsBy() throws Exception {
        Activity add = open(open(devicesTab(), R.id.hid0114btn_add), R.id.hid0114add_line_dev);
        // Switches the form to adding by address.
        click(add, R.id.hid0114rb_ip_address);
        SimulatedDevice dvr = SimulatedDevice.byId("dvr0000000000002");
        type(add, R.id.hid0114et_ip_address, dvr.ip);
        type(add, R.id.hid0114et_port, "34567");
        type(add, R.id.hid0114et_dev_name, "Shop");
        type(add, R.id.hid0114et_uname, dvr.user);
        type(add, R.id.hid0114et_pwd, dvr.password);
        click(add, R.id.hid0114bt_add);
        waitFor(() -> add.isFinishing() && listed("Shop"));
        DevItemInfo top = cloudNodes().get(0);
        // Address and port come back as typed, and conn_mode 0 is what this form stores for a node
        // added by address.
        assertEquals(dvr.ip + ":34567/0", top.ip + ":" + top.port + "/" + top.conn_mode);
        // getDevInfo returns 0 for a device it reaches and non-zero for an unknown one, so the
        // saved connect parameters must reach the registered device.
        assertEquals(0, new app.camera.DeviceCameraClient().getDevInfo(top.toConnectParams(), new com.Player.Source.DevInfo()));
    }

    @Test
    public void apSetupSendsTheWifiAndAddsTheNamedDevice() throws Exception {
        // A camera with its own address, version 536 and a non-default password; that password is
        // later expected in the cloud and absent from the log.
        SimulatedDevice cam = SimulatedDevice.register(new SimulatedDevice("famap00000000003", "172.20.120.1", "AP cam", 536));
        cam.password = "ap-pass";
        // Add button, then the not-yet-networked choice, then AP setup, where the home Wi-Fi is
        // entered.
        Activity choose = open(open(devicesTab(), R.id.hid0114btn_add), R.id.hid0114add_unline_dev);
        Activity wifi = open(choose, R.id.hid0114AP_connect);
        type(wifi, R.id.found_et_wifi_ssid, "HomeNet");
        type(wifi, R.id.found_et_wifi_pwd, "net-pass");
        Activity prepare = open(wifi, R.id.found_bt_wifi_next);
        Activity set2 = open(prepare, R.id.hid0114bt_next);

        WifiManager wm = (WifiManager) set2.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo hotspot = wm.getConnectionInfo();
        // Reports the phone as joined to the camera's hotspot; set2 starts the wait screen only
        // after the SSID changes, so it is set before calling next.
        shadowOf(hotspot).setSSID("TSAP_cam");
        shadowOf(wm).setConnectionInfo(hotspot);
        Activity wait = next(set2);
        // By the time the wait screen starts, the home network's name and password are in the
        // camera's stored values.
        assertEquals("HomeNet", cam.values(4, 0).getString("Wifi_Ssid"));
        assertEquals("net-pass", cam.values(4, 0).getString("Wifi_Pwd"));

        // The camera joins the Wi-Fi and reports the token of what it was sent.
        Map<String, Object> dev = new HashMap<>();
        dev.put("uid", cam.id);
        dev.put("pk", "pk3");
        dev.put("ch_num", 1);
        dev.put("user_id", cam.user);
        dev.put("user_password", cam.password);
        // Builds the token from the home SSID, the password and the Random value the camera
        // received. The device is then reported under that token, as the camera would report
        // itself after joining.
        AlarmApi.getInstance().reportDeviceToken(
                WifiPayload.build("HomeNet", "net-pass", cam.values(4, 0).getString("Random")), dev);

        // The success button is enabled once the app has seen the device reported for its token.
        waitFor(() -> wait.findViewById(R.id.hid0114_bt_AP_set_succeed).isEnabled());
        // The success button opens one screen, which itself starts the naming screen, so two steps
        // are taken.
        Activity name = next(open(wait, R.id.hid0114_bt_AP_set_succeed));
        // The log (mailed from the settings) holds neither the Wi-Fi token nor the device password.
        String token = WifiPayload.build("HomeNet", "net-pass", cam.values(4, 0).getString("Random"));
        // Every log line of the whole test is checked, not only the lines from this screen.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token) || item.msg.contains("ap-pass"));
        }
        RecyclerView rooms = name.findViewById(R.id.recyclerView);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1000, 1000);
        // Row 1 picks the second name of R.array.room, which becomes the node's name.
        rooms.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(name, R.id.btn_add);
        String room = name.getResources().getStringArray(R.array.room)[1];
        waitFor(() -> name.isFinishing() && listed(room));
        // The cloud keeps the plain password the app sent encrypted, so the device opens with what was stored.
        DevItemInfo top = cloudNodes().get(0);
        // The password read back from the cloud is the camera's own "ap-pass".
        assertEquals(cam.id + "/ap-pass", top.dev_id + "/" + top.dev_pwd);
        // The stored user and password open the camera, and it reports one channel.
        assertEquals(1, new app.camera.DeviceCameraClient().getChannelCountByUmid(cam.id, top.dev_user, top.dev_pwd));
    }

    @Test
    public void qrSetupShowsTheCodeAndFindsTheCameraOnTheLan() throws Exception {
        // The phone is on the camera's subnet, and another device found reports no address.
        SimulatedDevice.register(new SimulatedDevice("dvr0000000000003", "", "No address", 535));
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(wm).setConnectionInfo(info);
        Activity choose = open(open(devicesTab(), R.id.hid0114btn_add), R.id.hid0114add_unline_dev);
        Activity qr = open(choose, R.id.hid0114qr_set_net);
        type(qr, R.id.found_et_wifi_ssid, "HomeNet");
        click(qr, R.id.found_bt_wifi_next);
        // After next, the same screen shows the generated QR code as a bitmap.
        assertTrue(((ImageView) qr.findViewById(R.id.hid0114iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        Activity search = open(qr, R.id.hid0114bt_next);
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        // The search screen passes on the camera it found as the "umid" extra: fam0000000000001,
        // not the device registered without an address.
        assertEquals("fam0000000000001", shadowOf(search).getNextStartedActivity().getStringExtra("umid"));
    }

    @Test
    public void scannedDeviceCodeShowsTheSuperPasswordFromTheCloud() throws Exception {
        // The scan screen needs the camera permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The cloud holds a super password for this id, written without colons.
        AlarmApi.getInstance().setSuperPassword("AABBCCDDEEFF", "sup-4711");
        Activity tab = devicesTab();
        click(tab, R.id.hid0114ib_scan_pwd);
        Intent next = shadowOf(tab).getNextStartedActivity();
        ActivityController<Hui0114ScanQRCodeActivity> screen = Robolectric.buildActivity(Hui0114ScanQRCodeActivity.class, next).setup();
        Hui0114ScanQRCodeActivity scan = screen.get();

        // A device code is Base64 of a JSON object. Its mac is written with colons and must still
        // find the password stored without them.
        String json = "{\"type\":0,\"mac\":\"AA:BB:CC:DD:EE:FF\",\"time\":1700000000}";
        String code = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
        // Hands a decoded result straight to the screen's capture manager, as a camera scan would.
        Hui0114ScanQRCodeActivity.getCaptureManager(scan)
                .returnResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        shadowOf(Looper.getMainLooper()).idle();
        // The password is shown in an OptionsDialog added under the screen's TAG.
        OptionsDialog dialog = (OptionsDialog) scan.getSupportFragmentManager().findFragmentByTag(scan.TAG);
        assertNotNull(dialog);
        assertEquals("sup-4711", dialog.content);

        // A second scan whose reply comes while the screen is stopped shows when it starts again.
        dialog.dismiss();
        Hui0114ScanQRCodeActivity.getCaptureManager(scan)
                .returnResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        // The second result is only processed by the idle() below, after pause and stop, so its
        // reply reaches the screen while it is stopped.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sup-4711", ((OptionsDialog) scan.getSupportFragmentManager().findFragmentByTag(scan.TAG)).content);
    }
}
