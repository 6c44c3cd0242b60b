/*
 * Opens the live view through Hui0114PlayActivity.startAtIndex from a plain host activity, backed
 * by SimulatedDevice cameras registered per test, and checks playback, window layouts, capture,
 * PTZ, stream type, remote playback, the cloud screen, a failing camera and full-screen rotation.
 * Playback advances off the main thread, so waitFor polls a condition while draining the main
 * looper, up to 10 s. Snapshots and recordings go to a temporary folder set as
 * MediaStorage.rootDir, so the album scan sees only this test's files.
 */
package com.quavanix.application.ActivityUi.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Player.Source.TDateTime;
import com.Player.web.response.DevItemInfo;
import com.dorreTia.play.Hui0114MenuBean;
import com.dorreTia.play.Hui0114MultiMediaBean;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.Hui0114PlayWindow;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.cloudservicetools.Hui0114PayYunServiceActivity;
import com.stream.SimulatedDevice;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.StartApp;
import app.common.storage.MediaStorage;
import app.common.util.FileUtils;

/** Live view opened the way the device list opens it (startAtIndex with the camera's siblings). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveViewTest {
    /**
     * A fresh folder for each test, removed afterwards.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    /**
     * Plain activity in the device list's role: startAtIndex is called on it and its shadow yields
     * the play intent.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Clears the device registry before this test's cameras register.
        SimulatedDevice.reset();
        MediaStorage.rootDir = media.getRoot().getAbsolutePath();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Storage write permission is granted before any play screen opens, ahead of the snapshot
        // and record checks.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Registers a simulated device and builds the node for it; the name takes the id's last
     * character, so "famlive000000002" becomes "Cam 2", which the title check relies on.
     */
    private static Hui0114PlayNode camera(String id, String ip) {
        SimulatedDevice.register(new SimulatedDevice(id, ip, id, 500));
        DevItemInfo info = new DevItemInfo();
        info.node_id = id;
        info.parent_node_id = "home";
        info.node_name = "Cam " + id.substring(id.length() - 1);
        info.node_type = Hui0114PlayNode.TYPE_CAMERA;
        info.dev_id = id;
        info.vendor_id = 1009;
        info.ip = ip;
        info.port = 5800;
        info.oss = 1;
        return Hui0114PlayNode.ChangeData(info);
    }

    private Hui0114PlayActivity open(int index, Hui0114PlayNode... nodes) {
        // The whole list goes in with the tapped index, giving the multi-window layouts their
        // other cameras.
        Hui0114PlayActivity.startAtIndex(host, new ArrayList<>(Arrays.asList(nodes)), index);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(Hui0114PlayActivity.class, intent).setup().get();
    }

    /**
     * Each round drains the main looper so results posted by background threads run, then sleeps
     * 20 ms; after 10 s of wall time the test fails.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static boolean playing(Hui0114PlayWindow w) {
        // All three must hold: window state playing, controller status 6, and at least one frame
        // received.
        return w.state == Hui0114PlayWindow.STATE_PLAYING && w.controller.getCameraStatus() == 6 && w.getLastFrame() != null;
    }

    private static void clickMenu(Hui0114PlayActivity a, Hui0114MenuBean.MenuType type) {
        // The menu RecyclerView gets a 1000 by 1000 layout first, since
        // findViewHolderForAdapterPosition returns null for items never laid out; items are
        // matched by type in adapter order, and a missing type fails the test.
        a.layoutMenu2.measure(0, 0);
        a.layoutMenu2.layout(0, 0, 1000, 1000);
        for (int i = 0; i < a.menuAdapter.getData().size(); i++) {
            if (a.menuAdapter.getData().get(i).type == type) {
                a.layoutMenu2.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + type);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedCameraPlaysAndFourWindowsPlayBothCameras() {
        // Index 1 picks the second camera, so window 1 of the four must play it and the title
        // shows "Cam 2".
        Hui0114PlayActivity play = open(1, camera("famlive000000001", "10.1.0.1"), camera("famlive000000002", "10.1.0.2"));
        waitFor(() -> play.playLayout.windows.length == 4 && playing(play.playLayout.windows[1]));
        assertEquals("Cam 2", play.title.getText().toString());

        // One-screen keeps the tapped camera, checked by its dev id; four-screen then plays both
        // cameras in windows 0 and 1.
        clickMenu(play, Hui0114MenuBean.MenuType.OneScreen);
        waitFor(() -> play.playLayout.windows.length == 1 && playing(play.playLayout.windows[0]));
        assertEquals("famlive000000002", play.playLayout.windows[0].devId);
        clickMenu(play, Hui0114MenuBean.MenuType.FourScreen);
        waitFor(() -> playing(play.playLayout.windows[0]) && playing(play.playLayout.windows[1]));
    }

    @Test
    public void snapshotRecordingPtzAndStreamType() {
        Hui0114PlayActivity play = open(0, camera("famlive000000003", "10.1.0.3"));
        SimulatedDevice device = SimulatedDevice.byId("famlive000000003");
        // Stream type 0 is expected once playback starts; the HD menu later changes it to 1 on the
        // device.
        waitFor(() -> playing(play.playLayout.windows[0]) && device.streamType == 0);

        click(play, R.id.hid0114hid0114btn_snap);
        click(play, R.id.hid0114hid0114btn_record);
        // Recording is on right after the click; the wait then needs bytes in the record file
        // before recording stops.
        assertTrue(play.playLayout.windows[0].isRecording());
        waitFor(() -> new File(play.playLayout.windows[0].getRecordPath()).length() > 0);
        click(play, R.id.hid0114hid0114btn_record);
        // One snapshot and one recording make two media files, each checked to be non-empty.
        waitFor(() -> FileUtils.scanMediaFiles(new ArrayList<>(), MediaStorage.rootDir).size() == 2);
        List<Hui0114MultiMediaBean> album = FileUtils.scanMediaFiles(new ArrayList<>(), MediaStorage.rootDir);
        for (Hui0114MultiMediaBean item : album) assertTrue(new File(item.getPath()).length() > 0);

        View up = play.findViewById(R.id.hid0114ptz_up);
        // A press and a release of the up button must reach the device as two commands, compared
        // as "first/second" of each command's first two values.
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> device.ptzCommands.size() == 2);
        assertEquals(Arrays.asList("21/6", "0/6"), Arrays.asList(device.ptzCommands.get(0)[0] + "/" + device.ptzCommands.get(0)[1],
                device.ptzCommands.get(1)[0] + "/" + device.ptzCommands.get(1)[1]));

        clickMenu(play, Hui0114MenuBean.MenuType.HD);
        waitFor(() -> device.streamType == 1 && playing(play.playLayout.windows[0]));
        assertEquals(1, play.playLayout.getStreamType());
    }

    @Test
    public void remotePlaybackCloudItemAndUnknownCamera() {
        Hui0114PlayNode node = camera("famlive000000004", "10.1.0.4");
        Calendar now = Calendar.getInstance();
        SimulatedDevice device = SimulatedDevice.byId("famlive000000004");
        // Recordings for today and yesterday, 10 to 11 each; moving the calendar back after the
        // first time() call is harmless because time() copies the fields. Only today's file is
        // expected in the list.
        device.recordings.add(new SimulatedDevice.Recording("today.h264", time(now, 10), time(now, 11)));
        now.add(Calendar.DAY_OF_MONTH, -1);
        device.recordings.add(new SimulatedDevice.Recording("yesterday.h264", time(now, 10), time(now, 11)));
        Hui0114PlayActivity play = open(0, node);

        clickMenu(play, Hui0114MenuBean.MenuType.Playback);
        Hui0114AcRemotePlay2 remote = Robolectric.buildActivity(Hui0114AcRemotePlay2.class,
                shadowOf(play).getNextStartedActivity()).setup().get();
        waitFor(() -> remote.files.size() == 1);
        assertEquals("today.h264", remote.files.get(0).FileName);
        ListView list = remote.findViewById(R.id.remote_list);
        // Clicking the first row plays that file; the same status 6 as live play is awaited.
        list.performItemClick(null, 0, 0);
        waitFor(() -> remote.playing && remote.controller.getCameraStatus() == 6);

        clickMenu(play, Hui0114MenuBean.MenuType.Cloud);
        Hui0114PayYunServiceActivity cloud = Robolectric.buildActivity(Hui0114PayYunServiceActivity.class,
                shadowOf(play).getNextStartedActivity()).setup().get();
        // Tapping buy must leave the state label at the not-bought text.
        click(cloud, R.id.yun_service_buy);
        assertEquals(cloud.getString(R.string.yun_service_not_bought),
                ((TextView) cloud.findViewById(R.id.yun_service_state)).getText().toString());

        // Only dev_id and name are set and no simulated device has this id, so the window must end
        // in STATE_FAILED.
        DevItemInfo unknown = new DevItemInfo();
        unknown.dev_id = "famnosuchcamera9";
        unknown.node_name = "Gone";
        Hui0114PlayActivity failed = open(0, Hui0114PlayNode.ChangeData(unknown));
        waitFor(() -> failed.playLayout.windows[0].state == Hui0114PlayWindow.STATE_FAILED);
    }

    /** Taps the button, checks the orientation it asks for, and turns the screen as the system then does. */
    private static void turn(ActivityController<Hui0114PlayActivity> controller, int button, int orientation, String qualifier) {
        // The click only requests an orientation; setting the qualifier and passing the new
        // configuration through the controller is what turns the screen.
        click(controller.get(), button);
        assertEquals(orientation, controller.get().getRequestedOrientation());
        RuntimeEnvironment.setQualifiers(qualifier);
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fullScreenShowsVideoInLandscapeAndPortraitKeeps16To9() throws Exception {
        Hui0114PlayActivity.startAtIndex(host, new ArrayList<>(Arrays.asList(camera("famlive000000005", "10.1.0.5"))), 0);
        ActivityController<Hui0114PlayActivity> controller = Robolectric.buildActivity(Hui0114PlayActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        Hui0114PlayActivity play = controller.get();
        waitFor(() -> playing(play.playLayout.windows[0]));
        StartApp.png("play-portrait", play.getWindow().getDecorView());

        turn(controller, R.id.hid0114iv_full_screen, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, "+land");
        waitFor(() -> playing(play.playLayout.windows[0]));
        // In landscape the play view fills the parent both ways.
        assertEquals(play.cl_parent.getWidth(), play.fl_play_view.getWidth());
        assertEquals(play.cl_parent.getHeight(), play.fl_play_view.getHeight());
        StartApp.png("play-landscape", play.getWindow().getDecorView());

        turn(controller, R.id.hid0114ib_exit_full_screen, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, "+port");
        assertEquals(play.cl_parent.getWidth(), play.fl_play_view.getWidth());
        // Back in portrait the height is width × 9 / 16 in integer arithmetic: a width of 1080
        // needs 607 (9720 / 16 = 607.5, truncated).
        assertEquals(play.fl_play_view.getWidth() * 9 / 16, play.fl_play_view.getHeight());
    }

    public static TDateTime time(Calendar day, int hour) {
        TDateTime t = new TDateTime();
        t.iYear = day.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added; only year, month, day and hour are set
        // here.
        t.iMonth = day.get(Calendar.MONTH) + 1;
        t.iDay = day.get(Calendar.DAY_OF_MONTH);
        t.iHour = hour;
        return t;
    }
}
