/*
 * Opens the device settings screens the way the app does, on an account with a one-channel camera,
 * a four-channel DVR and a third node named Gone that no test seeds, and checks that values seeded
 * into SimulatedDevice are shown and that edits reach the device and read back on reopening. setUp
 * resets AlarmApi and SimulatedDevice, logs in, adds the three nodes and stores the device list as
 * the app's play nodes; a plain host activity launches the settings screens. Replies land in last
 * through the main-looper handler reply, and idle runs the looper until a condition holds, failing
 * after about 5 s. seed writes JSON into a device's values for an operation and channel before a
 * screen opens.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.AlarmSettingInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorreTia.play.Hui0114PlayNode;
import com.igexin.sdk.PushManager;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.cutomdevicesettings.*;
import com.quavanix.application.ActivityUi.Hui0114MainHomeActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.stream.SimulatedDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.devicelist.DeviceListFragment;
import lib.player.web.api.AlarmApi;

/** The settings screens, opened as the device list (DVR) and live view (camera) open them, on simulated devices. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    /**
     * Used both as AlarmApi node ids and as keys for SimulatedDevice.byId.
     */
    private static final String CAM = "fam0000000000001";
    private static final String DVR = "dvr0000000000002";
    private Hui0114MyApplication app;
    private Activity host;
    /**
     * A one-slot array so the anonymous handler can store the latest reply where the test methods
     * and lambdas read it.
     */
    private final Object[] last = new Object[1];
    /**
     * Runs on the main looper, so a reply is seen only when the looper is idled; each reply
     * overwrites the previous one.
     */
    private final Handler reply = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            last[0] = msg.obj;
        }
    };

    @Before
    public void setUp() {
        // Both are shared across tests, so they are cleared before the new account and seeds.
        AlarmApi.reset();
        SimulatedDevice.reset();
        app = (Hui0114MyApplication) RuntimeEnvironment.getApplication();
        Hui0114MyApplication.initSdk(app);
        AlarmApi.getInstance().register("ann", "pw123456", "", "", "", "", reply);
        AlarmApi.getInstance().login(0, "ann", "pw123456", "", reply);
        AlarmApi.getInstance().addNode("Front door", CAM, "admin", "admin123", 1, reply);
        // The DVR is added with four channels and no password.
        AlarmApi.getInstance().addNode("Shop DVR", DVR, "admin", "", 4, reply);
        AlarmApi.getInstance().addNode("Gone", "nosuchdevice0009", "admin", "", 1, reply);
        // The settings launchers and node() look nodes up in this list.
        app.setPlayNodes(nodes());
        // The settings screens are launched from this activity, so their intents are read from its
        // shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private List<Hui0114PlayNode> nodes() {
        // Cleared so the wait below can only succeed on this request's reply.
        last[0] = null;
        AlarmApi.getInstance().requestDeviceList("", 0, 0, reply);
        idle(() -> last[0] instanceof ResponseDevList);
        List<Hui0114PlayNode> list = new ArrayList<>();
        for (DevItemInfo info : ((ResponseDevList) last[0]).b.nodes) {
            list.add(Hui0114PlayNode.ChangeData(info));
        }
        return list;
    }

    /**
     * Matches the display name, including channel nodes such as Shop DVR-2; a missing name fails
     * with the name as message.
     */
    private Hui0114PlayNode node(String name) {
        for (Hui0114PlayNode n : app.getPlayNodes()) {
            if (n.getName().equals(name)) return n;
        }
        throw new AssertionError(name);
    }

    private static void idle(BooleanSupplier done) {
        // Up to 500 rounds of running every due main-looper message and sleeping 10 ms of real
        // time, so background threads can post replies; about 5 s at most.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A timeout fails here rather than in a later, less clear assertion.
        assertTrue(done.getAsBoolean());
    }

    private static void settle() {
        long end = System.currentTimeMillis() + 150;
        while (System.currentTimeMillis() < end) idle(() -> true);
    }

    private static boolean toast(int res) {
        // False when no toast has been shown.
        return RuntimeEnvironment.getApplication().getString(res).equals(ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        // Builds the activity of the class named in the intent's component and hands it that
        // intent, as a real start would.
        T a = (T) Robolectric.buildActivity(classOf(intent), intent).setup().get();
        settle();
        return a;
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // asSubclass throws ClassCastException when the named class is not an Activity.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a row and opens the screen it starts. */
    private <T extends Activity> T click(Activity from, int id) {
        from.findViewById(id).performClick();
        // The activity the click started is the next one on the shadow's queue.
        return open(shadowOf(from).getNextStartedActivity());
    }

    private Hui0114CameraSetActivity cameraSettings() {
        // launch starts the screen from host, so host's shadow holds its intent.
        Hui0114CameraSetActivity.launch(host, node("Front door"));
        return open(shadowOf(host).getNextStartedActivity());
    }

    private Hui0114DvrSetActivity dvrSettings(String name) {
        Hui0114DvrSetActivity.launch(host, node(name));
        return open(shadowOf(host).getNextStartedActivity());
    }

    private static void seed(String dev, int op, String json) {
        seed(dev, op, 0, json);
    }

    private static JSONObject seed(String dev, int op, int ch, String json) {
        // values(op, ch) gives the device's JSON for one operation and channel; putAll merges the
        // seed into it, replacing keys that are already there.
        JSONObject values = SimulatedDevice.byId(dev).values(op, ch);
        values.putAll(JSON.parseObject(json));
        // Returned so a test can later compare it with its seed.
        return values;
    }

    @Test
    public void cameraRowsFollowAbilitiesRenameAndImageFlip() {
        // With this seed the image control row shows and the advance row is hidden.
        seed(CAM, 109, "{\"Picture_Ctrl\":1,\"Lamp_Light\":0,\"Light_Conf\":[0],\"Enable_Milti_Alarm\":0}");
        Hui0114CameraSetActivity set = cameraSettings();
        assertEquals(View.VISIBLE, set.findViewById(R.id.hid0114ll_video_image_control).getVisibility());
        assertEquals(View.GONE, set.findViewById(R.id.hid0114ll_video_advance_setting).getVisibility());

        set.findViewById(R.id.hid0114ll_modify_name).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Garage");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Renaming is asynchronous; the title changes once the rename succeeds.
        idle(() -> "Garage".equals(set.huif0114title.getText().toString()));
        // Reloads the list from the account, so the new name must have reached AlarmApi, not only
        // the screen.
        app.setPlayNodes(nodes());
        assertEquals("Garage", node("Garage").getName());

        Hui0114AcDevImageControl image = click(set, R.id.hid0114ll_video_image_control);
        image.huif0114switch_picture_flip.performClick();
        idle(() -> toast(R.string.modify_hs0114success));
        // Finishing and reopening with the same intent forces the flip state to be read back from
        // the device.
        image.finish();
        Hui0114AcDevImageControl again = open(image.getIntent());
        assertTrue(again.huif0114switch_picture_flip.isChecked());
    }

    @Test
    public void lightAndDetectorSettingsReadBackAndPushRegisters() {
        seed(CAM, 109, "{\"Lamp_Light\":1,\"Enable_Milti_Alarm\":1}");
        seed(CAM, 110, "{\"Version\":1,\"LightType\":2,\"LightModel\":1,\"DimmingEnable\":0,\"OpenTime\":30,\"LightBrightness\":50}");
        seed(CAM, 112, "{\"Motion\":{\"Enable\":0,\"Level\":2},\"Human\":{\"Enable\":1,\"Level\":3}}");
        Hui0114CameraSetActivity set = cameraSettings();
        // A second, direct launch of the advanced screen with the camera screen's ability level.
        AcDevAdvanceSettings.launch(host, node("Front door"), set.devAbilityLevel);
        AcDevLightSettings launched = click(open(shadowOf(host).getNextStartedActivity()), R.id.hid0114ll_video_light_setting);
        assertEquals(20, launched.hid0114seekbar_light.getProgress());  // its own launch names the device too
        AcDevAdvanceSettings advance = click(set, R.id.hid0114ll_video_advance_setting);
        // Built before saving from the advanced screen's extras, so the light screen can be
        // reopened after it finishes.
        Intent lightIntent = new Intent(advance, AcDevLightSettings.class).putExtras(advance.getIntent());
        AcDevLightSettings light = click(advance, R.id.hid0114ll_video_light_setting);
        assertEquals(20, light.hid0114seekbar_light.getProgress());
        light.hid0114seekbar_light.setProgress(50);
        light.findViewById(R.id.btn_sure).performClick();
        // The save finishes the screen once the device accepts the value.
        idle(light::isFinishing);
        // Reopening reads 50 back from the device.
        assertEquals(50, ((AcDevLightSettings) open(lightIntent)).hid0114seekbar_light.getProgress());

        // The earlier success toast would otherwise satisfy the next toast wait at once.
        ShadowToast.reset();
        AcMultiAlarmSettings alarm = click(set, R.id.hid0114ll_common_alarm);
        Intent alarmIntent = alarm.getIntent();
        // The motion level comes from the Level seeded for op 112.
        assertEquals("2", ((TextView) alarm.findViewById(R.id.tv_motion_level)).getText().toString());
        alarm.findViewById(R.id.hid0114toggle_action_switch).performClick();
        idle(() -> toast(R.string.modify_hs0114success));
        AcMultiAlarmSettings reopened = open(alarmIntent);
        // The reopened screen reads the switch state back from the device.
        assertTrue(((android.widget.Checkable) reopened.findViewById(R.id.hid0114toggle_action_switch)).isChecked());

        PushManager.getInstance().initialize(app);
        // The client id the SDK gives this phone, which turning notifications on should add to the
        // device's push ids.
        String phone = PushManager.getInstance().getClientid(app);
        reopened.notifySwitch.performClick();
        settle();
        assertTrue(pushIds().contains(phone));
        assertTrue(((AcMultiAlarmSettings) open(alarmIntent)).notifySwitch.isChecked());
        reopened.notifySwitch.performClick();
        settle();
        // Turning notifications off removes the phone's id, leaving none.
        assertTrue(pushIds().isEmpty());
    }

    private List<String> pushIds() {
        // Queries the camera's alarm settings from the account and takes the first device's push
        // id list.
        AlarmApi.getInstance().queryAlarmSettings(CAM, reply);
        idle(() -> last[0] instanceof ResponseQueryAlarmSettings);
        AlarmSettingInfo s = ((ResponseQueryAlarmSettings) last[0]).b.devs[0];
        // Cleared so the next call waits for its own reply.
        last[0] = null;
        return s.push_ids;
    }

    @Test
    public void dvrInfoRebootStorageAndTime() {
        seed(DVR, 109, "{\"Enable_Storage\":1}");
        seed(DVR, 7, "{\"Dev_Model\":\"DVR-8\",\"SYS_Version\":\"V5.1\",\"Cloud_State\":1,\"Cloud_Fail\":0}");
        seed(DVR, 9, "{\"Storage_State\":1,\"Storage_Size\":1000,\"Storage_Remain\":400,\"Enable\":0}");
        seed(DVR, 3, "{\"time_stamp\":\"2020-01-01 00:00:00\",\"time_zone\":\"+00:00\",\"srv_list\":[{\"srv_addr\":\"ntp.test\",\"srv_port\":123}]}");
        // Opens the DVR screen for the node named Shop DVR.
        Hui0114DvrSetActivity dvr = dvrSettings("Shop DVR");

        Hui0114AcDevInfoNew info = click(dvr, R.id.hid0114ll_dev_info);
        // Model and version come from the values seeded for op 7.
        assertEquals("DVR-8", ((TextView) info.findViewById(R.id.hid0114tv_ch2)).getText().toString());
        assertEquals("V5.1", ((TextView) info.findViewById(R.id.hid0114tv_ch3)).getText().toString());
        info.findViewById(R.id.hid0114btn_reboot).performClick();
        idle(() -> toast(R.string.device_reboot_shs0114));

        // With Enable_Storage seeded to 1 the storage row is shown.
        assertEquals(View.VISIBLE, dvr.hid0114_ll_record_storage.getVisibility());
        AcRecordStorageManage storage = click(dvr, R.id.hid0114_ll_record_storage);
        Intent storageIntent = storage.getIntent();
        // The size text is the formatted string with the seeded 1000.
        assertEquals(storage.getString(R.string.storage_hs0114size, 1000),
                ((TextView) storage.findViewById(R.id.hid0114tv_storage_size)).getText().toString());
        storage.findViewById(R.id.hid0114switch_record).performClick();
        idle(() -> toast(R.string.modify_hs0114success));
        AcRecordStorageManage storage2 = open(storageIntent);
        // Reopened from the same intent, the switch reads back on.
        assertTrue(((android.widget.Checkable) storage2.findViewById(R.id.hid0114switch_record)).isChecked());
        // The remaining space is the seeded 400.
        assertEquals(storage.getString(R.string.storage_hs0114remain, 400),
                ((TextView) storage2.findViewById(R.id.hid0114tv_storage_remain)).getText().toString());

        Hui0114AcDevTimeNew time = click(dvr, R.id.hid0114ll_time_set);
        TextView clock = time.findViewById(R.id.hid0114tv_dev_time);
        // The clock starts from the seeded 2020 time.
        assertTrue(clock.getText().toString().contains("2020-01-01"));
        time.findViewById(R.id.hid0114btn_sync_time).performClick();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // After syncing, the clock shows the current year followed by a dash.
        idle(() -> clock.getText().toString().contains(year + "-"));
    }

    @Test
    public void dvrPasswordChangedFromTheDeviceListStillExpands() {
        // The user name the password screen shows.
        seed(DVR, 6, "{\"User\":\"admin\"}");
        Activity home = open(new Intent(app, Hui0114MainHomeActivity.class));
        DeviceListFragment list = (DeviceListFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof DeviceListFragment).findFirst().get();
        // The settings icon on the DVR's row opens the DVR screen.
        row(list, "Shop DVR").findViewById(R.id.hid0114item_set).performClick();
        Hui0114DvrSetActivity dvr = open(shadowOf(home).getNextStartedActivity());

        Hui0114AcDevSetPassword pwd = click(dvr, R.id.hid0114ll_pwd_manager);
        assertEquals("admin", ((TextView) pwd.findViewById(R.id.hid0114tv_dev_user)).getText().toString());
        ((EditText) pwd.findViewById(R.id.hid0114et_new_pwd)).setText("n3w-pass");
        ((EditText) pwd.findViewById(R.id.hid0114et_confirm_pwd)).setText("n3w-pass");
        pwd.findViewById(R.id.hid0114btn_save).performClick();
        // The list's node for the DVR carries the new password in its connection parameters.
        idle(() -> list.adapter.getData().stream().anyMatch(n -> n.getConnParams().contains("n3w-pass")));
        row(list, "Shop DVR").performClick();
        // Tapping the row afterwards still expands it: a channel node named Shop DVR-2 appears in
        // the adapter data.
        idle(() -> list.adapter.getData().stream().anyMatch(n -> n.getName().equals("Shop DVR-2")));
    }

    /** The device list's row of the named node, laid out. */
    private static View row(DeviceListFragment list, String name) {
        RecyclerView rv = list.getView().findViewById(R.id.hid0114lvLive);
        // Layout is needed before findViewHolderForAdapterPosition returns holders; 1080 by 4000
        // px leaves room for every row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            if (list.adapter.getItem(i).getName().equals(name)) return rv.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError(name);
    }

    @Test
    public void scheduleSavedAndReadBack() {
        // end_time 86340 s is 23 h 59 min and start_time 0 is 00:00, hence 00:00-23:59;
        // ena_inputalarm -1 goes with the hidden alarm box below.
        seed(CAM, 20, "{\"plan\":{\"week_sect\":[{\"week\":0,\"schedule\":[{\"ena_general\":1,\"ena_motion\":0,"
                + "\"ena_inputalarm\":-1,\"ena_analyalarm\":0,\"start_time\":0,\"end_time\":86340}]}]}}");
        Hui0114VideoPlanActivity plan = click(cameraSettings(), R.id.hid0114ll_video_plan);
        assertEquals("00:00-23:59", ((TextView) plan.findViewById(R.id.hid0114tv_time)).getText().toString());
        assertEquals(View.GONE, plan.findViewById(R.id.hid0114cb_alarm).getVisibility());
        plan.findViewById(R.id.hid0114cb_motion).performClick();
        plan.findViewById(R.id.hid0114btn_save).performClick();
        idle(() -> toast(R.string.modify_hs0114success));
        // Reopening from the same intent reads the saved schedule back from the camera.
        Hui0114VideoPlanActivity again = open(plan.getIntent());
        assertTrue(((CheckBox) again.findViewById(R.id.hid0114cb_motion)).isChecked());
    }

    @Test
    public void dvrSecondChannelReadsAndWritesItsOwnValues() {
        seed(DVR, 109, "{\"Picture_Ctrl\":1,\"Enable_Milti_Alarm\":1}");
        // Channel 0 has motion level 2, channel 1 level 3.
        String first = "{\"Motion\":{\"Enable\":0,\"Level\":2}}";
        JSONObject alarm1 = seed(DVR, 112, 0, first);
        seed(DVR, 112, 1, "{\"Motion\":{\"Enable\":0,\"Level\":3}}");
        String plan = "{\"plan\":{\"week_sect\":[{\"week\":0,\"schedule\":[{\"ena_general\":1,\"ena_motion\":0,"
                + "\"ena_inputalarm\":0,\"ena_analyalarm\":0,\"start_time\":0,\"end_time\":%d}]}]}}";
        // Channel 0's plan ends at 3600 s (01:00), channel 1's at 86340 s (23:59), so the screen
        // shows which channel it read.
        JSONObject plan1 = seed(DVR, 20, 0, String.format(plan, 3600));
        seed(DVR, 20, 1, String.format(plan, 86340));
        // Shop DVR-2 opens the camera settings screen for the DVR's second channel.
        Hui0114CameraSetActivity.launch(host, node("Shop DVR-2"));
        Hui0114CameraSetActivity set = open(shadowOf(host).getNextStartedActivity());

        Hui0114AcDevImageControl image = click(set, R.id.hid0114ll_video_image_control);
        image.huif0114switch_picture_flip.performClick();
        idle(() -> toast(R.string.modify_hs0114success));
        assertTrue(((Hui0114AcDevImageControl) open(image.getIntent())).huif0114switch_picture_flip.isChecked());
        // Flipping channel 1 leaves op 13's channel 0 values empty.
        assertTrue(SimulatedDevice.byId(DVR).values(13, 0).isEmpty());

        ShadowToast.reset();
        AcMultiAlarmSettings alarm = click(set, R.id.hid0114ll_common_alarm);
        // 3 is channel 1's seeded level, not channel 0's 2.
        assertEquals("3", ((TextView) alarm.findViewById(R.id.tv_motion_level)).getText().toString());
        alarm.findViewById(R.id.hid0114toggle_action_switch).performClick();
        idle(() -> toast(R.string.modify_hs0114success));
        // Channel 0's alarm values still equal their seed after the channel 1 write.
        assertEquals(JSON.parseObject(first), alarm1);

        ShadowToast.reset();
        Hui0114VideoPlanActivity schedule = click(set, R.id.hid0114ll_video_plan);
        // The 23:59 end shows channel 1's plan was read.
        assertEquals("00:00-23:59", ((TextView) schedule.findViewById(R.id.hid0114tv_time)).getText().toString());
        schedule.findViewById(R.id.hid0114cb_motion).performClick();
        schedule.findViewById(R.id.hid0114btn_save).performClick();
        idle(() -> toast(R.string.modify_hs0114success));
        // Channel 0's plan is untouched by the save.
        assertEquals(JSON.parseObject(String.format(plan, 3600)), plan1);
    }

    @Test
    public void unknownDeviceShowsTheFailure() {
        // No test seeds the Gone node's id, so reading its device fails.
        dvrSettings("Gone");
        idle(() -> toast(R.string.get_dev_versionhs0114_failed));
    }
}
