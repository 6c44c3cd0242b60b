/*
 * Drives the cloud alarm tab, the playback tab's cloud and device recordings, and the album
 * through their views under Robolectric, against AlarmApi with an account built by account,
 * SimulatedDevice recorders, and files in a temporary media root. The main looper is paused, so
 * idle, run and until advance its clock; run also sleeps a little real time so decoder and scanner
 * threads progress between steps. home opens the home screen on a tab, tab fetches that tab's
 * fragment by tag, row lays out a RecyclerView so a holder exists, and pick chooses a row of a
 * filter popup. Shown pictures are compared with clipColour, the colour expected for a clip URL.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Source.TSourceFrame;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.AcWithFragment;
import com.quavanix.application.ActivityUi.Hui0114MainHomeActivity;
import com.quavanix.application.ActivityUi.Hui0114MediaDetailsActivity;
import com.quavanix.application.ActivityUi.home.Hui0114AlbumFragment;
import com.quavanix.application.ActivityUi.home.Hui0114CloudFragment;
import com.quavanix.application.ActivityUi.home.Hui0114SelectPlaybackFragment;
import com.quavanix.application.ActivityUi.play.Hui0114AcRemotePlay2;
import com.quavanix.application.ActivityUi.play.Hui0114CloudStoragePLayActivity;
import com.quavanix.application.ActivityUi.play.Hui0114PlayActivity;
import com.quavanix.application.ActivityUi.play.Hui0114VideoPlayActivity;
import com.quavanix.application.ActivityUi.play.LiveViewTest;
import com.quavanix.application.Adapter.Hui0114AlarmAdapter;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.Widget.VideoLayout;
import com.stream.CommonCustomSdkProtocol;
import com.stream.SimulatedDevice;
import com.video.hls.HlsDecode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.StartApp;
import app.camera.PlayerCallback;
import app.common.storage.MediaStorage;
import lib.player.web.api.AlarmApi;

/** The cloud tab, cloud recordings from the playback tab, and the album, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * Each test gets a fresh directory; setUp points MediaStorage.rootDir at it, so snapshot and
     * record files of one test never appear in another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * API replies are posted here and only delivered when the paused main looper is idled.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private AlarmApi api;

    @Before
    public void setUp() {
        // AlarmApi is a singleton; reset before getInstance gives each test an empty account
        // store.
        AlarmApi.reset();
        api = AlarmApi.getInstance();
        MediaStorage.rootDir = folder.getRoot().getAbsolutePath();
    }

    /** An account with two devices of chNum channels each, in the app's node list as the device list leaves it. */
    private void account(int chNum) {
        // Register and log in first, since nodes are added to the logged-in account.
        api.register("alice", "pw", "", "", "", null, main);
        api.login(0, "alice", "pw", "", main);
        // Names depend on chNum: one channel gives Front and Yard, more gives DVR-A and DVR-B,
        // which the album file names below use.
        api.addNode(chNum > 1 ? "DVR-A" : "Front", "DEV1", "admin", "", chNum, main);
        api.addNode(chNum > 1 ? "DVR-B" : "Yard", "DEV2", "admin", "", chNum, main);
        List<Hui0114PlayNode> nodes = new ArrayList<>();
        // The reply turns each DevItemInfo into a Hui0114PlayNode, as the app's device list does.
        api.requestDeviceList("", 0, 0, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                for (DevItemInfo info : ((ResponseDevList) msg.obj).b.nodes) {
                    nodes.add(Hui0114PlayNode.ChangeData(info));
                }
            }
        });
        // Delivers the queued device-list reply so nodes is filled before it is stored on the
        // application.
        idle(0);
        ((Hui0114MyApplication) RuntimeEnvironment.getApplication()).setPlayNodes(nodes);
    }

    /**
     * Advances the paused looper's clock by ms and runs every message due by then; 0 runs only
     * what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Lets the decoder and scanner threads run while the main looper's clock goes on. */
    private static void run(long ms) throws InterruptedException {
        // Each 50 ms of looper time costs 5 ms of real sleep; run(300) is six rounds, 30 ms real
        // and 300 ms looper time.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(5);
            idle(50);
        }
    }

    /** Runs the looper (and the threads) until the condition holds, for at most 5 s. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so a true one returns at once; at most 100
        // rounds of run(50) give 5 s of looper time and about 0.5 s of real sleep, and a timeout
        // returns quietly, leaving the caller's assertions to fail.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            run(50);
        }
    }

    /** Opens the home screen and taps its tab at index. */
    private static Hui0114MainHomeActivity home(int index) {
        // setup drives the activity through create, start, resume and visible.
        Hui0114MainHomeActivity home = Robolectric.buildActivity(Hui0114MainHomeActivity.class).setup().get();
        idle(0);
        // Child 1 of the tab layout holds the tab views; index chooses among them.
        ViewGroup tabs = home.findViewById(R.id.hid0114tab_layout);
        ((ViewGroup) tabs.getChildAt(1)).getChildAt(index).performClick();
        idle(0);
        return home;
    }

    /**
     * The unchecked cast means a wrong fragment type fails with ClassCastException where the
     * result is assigned.
     */
    private static <T extends Fragment> T tab(AppCompatActivity home, int index) {
        return (T) home.getSupportFragmentManager().findFragmentByTag("tab_" + index);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null. 1000 by 4000 px leaves room for every row
        // these tests touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a row of the filter popup that the tapped view opened. */
    private static void pick(View filter, int position) {
        filter.performClick();
        idle(0);
        // The filter opens a PopupWindow; the latest one the application saw is the one just
        // opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(popup.findViewById(R.id.hid0114recycler), position).performClick();
        idle(0);
    }

    /** The colour (ARGB) of the first second of the cloud stand-in clip at url, as the HLS stand-in makes it. */
    private static int clipColour(String url) {
        // The URL hash times 37, cut to its low 16 bits, is read as RGB565; the mask also keeps c
        // non-negative despite overflow.
        int c = (url.hashCode() * 37) & 0xFFFF;
        // Each channel is moved to the top of its byte with alpha forced opaque; c 0xFFFF gives
        // red 0xF80000, green 0xFC00, blue 0xF8, so 0xFFF8FCF8.
        return 0xFF000000 | (c >> 11 & 0x1F) << 19 | (c >> 5 & 0x3F) << 10 | (c & 0x1F) << 3;
    }

    private static int shown(ViewGroup player) {
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) player.getChildAt(0)).getDrawable();
        // Pixel (1,1) of the player's first child; with no picture the result is 0, which never
        // equals a clipColour value since those have full alpha.
        return picture == null ? 0 : picture.getBitmap().getPixel(1, 1);
    }

    @Test
    public void cloudTabListsFiltersAndPlaysAlarms() throws Exception {
        account(1);
        String clip1 = "http://127.0.0.1:8300/oss/clip1.m3u8";
        String clip2 = "http://127.0.0.1:8300/oss/clip2.m3u8";
        String picture = "http://127.0.0.1:8300/oss/alarm1.jpg";
        // Only the DEV1 alarm has a picture; one DEV2 alarm has no clip, the other has clip2.
        api.addAlarm("DEV1", 0, "2026-12-10 08:00:00", picture, clip1);
        api.addAlarm("DEV2", 0, "2026-12-11 09:00:00", null, null);
        api.addAlarm("DEV2", 10, "2026-12-11 10:00:00", null, clip2);
        AppCompatActivity activity = home(1);
        Hui0114CloudFragment tab = tab(activity, 1);
        // Gives the list request and the decoder time, so the rows are loaded and the first clip
        // frame is drawn.
        run(300);
        RecyclerView list = tab.huif0114recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        // The first row's clip plays without a tap.
        assertEquals(clipColour(clip1), shown(tab.player));
        // Row 0 is the DEV1 alarm, the only one with a picture URL.
        assertEquals(picture, ((Hui0114AlarmAdapter) list.getAdapter()).getItem(0).getImgUrl());

        // Row 2 is the alarm carrying clip2.
        row(list, 2).performClick();
        run(300);
        assertEquals(clipColour(clip2), shown(tab.player));
        // An alarm without a clip opens the device's live view.
        row(list, 1).performClick();
        // Row 1 is the DEV2 alarm with neither picture nor clip.
        assertEquals(Hui0114PlayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        pick(tab.huif0114tv_filte_device, 3); // all, Front, Front-1, Yard
        // Filtering to the device at popup row 3 leaves the two DEV2 alarms.
        assertEquals(2, list.getAdapter().getItemCount());
        pick(tab.huif0114tv_filte_alarm, 6);
        assertEquals(1, list.getAdapter().getItemCount());
        // Filtering keeps the player running.
        assertEquals(VideoLayout.STATUS_PLAYING, tab.player.getStatus());
    }

    @Test
    public void cloudClipDecoderWaitsForASlowPlayerAndLosesNoFrame() throws Exception {
        PlayerCallback callback = new PlayerCallback(RuntimeEnvironment.getApplication(), 2);
        // Set before decoding and cleared once the frames are read.
        callback.running = true;
        HlsDecode decode = HlsDecode.open(callback, "http://127.0.0.1:8300/oss/clip1.m3u8");
        // May return null while no frame is decoded yet; a non-null first frame counts toward
        // frames below.
        TSourceFrame frame = decode.nextVideoFrame(); // starts the decode thread
        Thread.sleep(300);
        // The stand-in's clip is 30 frames: the decoder stops reading before it has them all.
        assertFalse(HlsDecode.isFinished(decode));
        int frames = frame == null ? 0 : 1;
        // Stops at the first frame whose flag is not 0, or after 1000 polls; a null sleeps 5 ms
        // before the next poll, and each flag-0 frame adds one.
        for (int i = 0; i < 1000 && (frame == null || frame.iFrameFlag == 0); i++) {
            frame = decode.nextVideoFrame();
            if (frame == null) {
                Thread.sleep(5);
            } else if (frame.iFrameFlag == 0) {
                frames++;
            }
        }
        callback.running = false;
        // The frame that ended the loop must carry flag 2, after exactly the clip's 30 frames with
        // flag 0.
        assertEquals(2, frame.iFrameFlag);
        assertEquals(30, frames);
    }

    @Test
    public void playbackTabOpensTheCameraCloudRecordingsOfTheRange() throws Exception {
        account(1);
        String clip = "http://127.0.0.1:8300/oss/rec1.m3u8";
        // Two events on DEV1: 2026-12-10 falls inside the range chosen below, 2026-12-09 does not.
        api.addCloudEvent("DEV1", 1, "2026-12-10 08:00:00", "2026-12-10 08:01:00", 10, clip, null);
        api.addCloudEvent("DEV1", 1, "2026-12-09 08:00:00", "2026-12-09 08:01:00", 0, "http://x/other.m3u8", null);
        AppCompatActivity activity = home(2);
        Hui0114SelectPlaybackFragment tab = tab(activity, 2);
        ViewGroup picker = tab.huif0114timePickerView;
        // The start box makes the picker edit the start of the range; DatePicker months count from
        // 0, so 11 is December, giving 2026-12-10 00:00.
        tab.huif0114cbox_time_start.performClick();
        ((DatePicker) picker.getChildAt(0)).updateDate(2026, 11, 10);
        ((TimePicker) picker.getChildAt(1)).setHour(0);
        ((TimePicker) picker.getChildAt(1)).setMinute(0);
        // The end box switches the picker to the range end, set to 23 h on the same day.
        tab.huif0114cbox_time_end.performClick();
        ((DatePicker) picker.getChildAt(0)).updateDate(2026, 11, 10);
        ((TimePicker) picker.getChildAt(1)).setHour(23);
        // Checks the first device of the list.
        tab.huif0114listView.setItemChecked(0, true);
        // Chooses cloud recordings rather than recordings on the device.
        tab.getView().findViewById(R.id.hid0114rb_playback_cloud).performClick();
        tab.huif0114btnStart.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Hui0114CloudStoragePLayActivity.class.getName(), intent.getComponent().getClassName());
        // Built with the started intent so the screen gets the extras the tab put in it.
        Hui0114CloudStoragePLayActivity screen = Robolectric.buildActivity(Hui0114CloudStoragePLayActivity.class, intent)
                .setup().get();
        idle(0);
        // Only the 2026-12-10 event is inside the range.
        assertEquals(1, screen.fileAdapter.getItemCount());
        row(screen.recyclerView, 0).performClick();
        run(300);
        assertEquals(clipColour(clip), shown(screen.player));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playbackTabOpensTheDeviceRecordingsOfTheChosenDayOnTheChosenStream() throws Exception {
        // Two channels per device, so the nodes are named DVR-A and DVR-B.
        account(2);
        // The simulated recorder answers for DEV1.
        SimulatedDevice dvr = SimulatedDevice.register(new SimulatedDevice("DEV1", "10.2.0.1", "DVR-A", 500));
        Calendar day = Calendar.getInstance();
        // One recording today; day then moves three days back for the second recording and for the
        // picker.
        dvr.recordings.add(new SimulatedDevice.Recording("today.h264", LiveViewTest.time(day, 0), LiveViewTest.time(day, 1)));
        day.add(Calendar.DAY_OF_MONTH, -3);
        dvr.recordings.add(new SimulatedDevice.Recording("earlier.h264", LiveViewTest.time(day, 8), LiveViewTest.time(day, 9)));
        AppCompatActivity activity = home(2);
        Hui0114SelectPlaybackFragment tab = tab(activity, 2);
        ((DatePicker) tab.huif0114timePickerView.getChildAt(0)).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tab.huif0114listView.setItemChecked(0, true);
        // Chooses the sub stream, which the remote player's streamType reports below.
        tab.getView().findViewById(R.id.hid0114rb_stream_sub).performClick();
        StartApp.png("playback-tab", activity.getWindow().getDecorView());
        StartApp.png("playback-tab-content", (View) tab.huif0114timePickerView.getParent());
        tab.huif0114btnStart.performClick();

        Hui0114AcRemotePlay2 remote = Robolectric.buildActivity(Hui0114AcRemotePlay2.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The file list arrives on a background thread, so the looper and threads run until it is
        // filled.
        until(() -> !remote.files.isEmpty());
        assertEquals(1, remote.files.size());
        // Only the recording of the chosen day is listed; today's is left out.
        assertEquals("earlier.h264", remote.files.get(0).FileName);
        ((ListView) remote.findViewById(R.id.remote_list)).performItemClick(null, 0, 0);
        until(() -> remote.playing);
        // 1 matches the sub stream chosen on the tab.
        assertEquals(1, remote.controller.streamType);
    }

    private static File file(File dir, String name, int bytes) throws IOException {
        // Creates the folders if needed; an existing directory is fine.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is bytes bytes of zeros.
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void albumListsFiltersDeletesAndShowsDetails() throws Exception {
        account(2);
        // Three files named by time and device: DVR-A's picture of 12-10 and video of 12-11, and
        // DVR-B's picture of 12-11.
        File snapshots = new File(MediaStorage.getSnapshotDir());
        file(snapshots, "20261210080000000_DVR-A-1.jpg", 10);
        File deleted = file(snapshots, "20261211090000000_DVR-B-1.jpg", 10);
        file(new File(MediaStorage.getRecordDir()), "20261211100000000_DVR-A-2.mp4",
                CommonCustomSdkProtocol.FRAME_WIDTH * CommonCustomSdkProtocol.FRAME_HEIGHT * 2 * 3);
        AcWithFragment screen = Robolectric.buildActivity(AcWithFragment.class).setup().get();
        idle(0);
        Hui0114AlbumFragment album = (Hui0114AlbumFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(Hui0114AlbumFragment.class.getName());
        RecyclerView list = album.huif0114mRecyclerView;
        // One item is the empty view, so more than one means the scan has listed the files.
        until(() -> list.getAdapter().getItemCount() > 1);
        // Two day headers plus three files.
        assertEquals(5, list.getAdapter().getItemCount());  // two days: a header and their files
        pick(album.huif0114tv_filte_device, 1);  // DVR-A: both days, each under its header
        // DVR-A's two files are on different days, so two headers and two files.
        assertEquals(4, list.getAdapter().getItemCount());
        View edit = album.getView().findViewById(R.id.hid0114tv_edit);
        edit.performClick();
        // Newest day comes first, so row 3 is the picture under the 12-10 header.
        row(list, 3).performClick();  // checks DVR-A's picture
        pick(album.huif0114tv_filte_device, 2);  // hides it
        edit.performClick();
        // The first click leaves edit mode, the second starts a new edit with every check cleared.
        edit.performClick();  // a new edit clears every check, hidden ones too
        pick(album.huif0114tv_filte_device, 1);
        assertFalse(((Checkable) row(list, 3).findViewById(R.id.hid0114checkBox)).isChecked());
        // Leaves edit mode before switching filters.
        edit.performClick();

        pick(album.huif0114tv_filte_device, 2);  // DVR-B: its day and its picture
        // One header and one file.
        assertEquals(2, list.getAdapter().getItemCount());
        album.getView().findViewById(R.id.hid0114tv_edit).performClick();
        idle(0);
        // Row 1 is DVR-B's picture, checked for deletion.
        row(list, 1).performClick();
        album.getView().findViewById(R.id.hid0114tv_delete).performClick();
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.found_options_confirm).performClick();
        // Deletion finishes off the main thread, so both the file removal and the list refresh are
        // awaited.
        until(() -> !deleted.exists() && list.getAdapter().getItemCount() != 2);
        assertFalse(deleted.exists());
        // With DVR-B's only file gone, the filtered list shows just the empty view.
        assertEquals(1, list.getAdapter().getItemCount());  // the empty view: the filter still applies

        pick(album.huif0114tv_filte_device, 0);  // all devices
        album.getView().findViewById(R.id.hid0114tv_edit).performClick();
        idle(0);
        // The two remaining files, both DVR-A, on two days.
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 3).performClick();  // the picture of 2026-12-10
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Hui0114MediaDetailsActivity details = Robolectric.buildActivity(Hui0114MediaDetailsActivity.class, intent)
                .setup().get();
        idle(0);
        // The 12-10 picture is the second of the two remaining files in the details pager.
        assertEquals("2/2", details.huif0114index.getText().toString());
        details.findViewById(R.id.hid0114iv_delete).performClick();
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.found_options_confirm).performClick();
        idle(0);
        // Only the video's page remains.
        assertEquals(1, details.huif0114viewPager.getChildCount());  // the deleted picture's page is gone
        details.huif0114viewPager.setCurrentItem(0);
        idle(0);
        View play = null;
        // Pages are recycled, so the visible play button is searched over the pager's children;
        // the last visible one found is kept.
        for (int i = 0; i < details.huif0114viewPager.getChildCount(); i++) {
            View page = details.huif0114viewPager.getChildAt(i).findViewById(R.id.hid0114ib_play);
            play = page.getVisibility() == View.VISIBLE ? page : play;
        }
        play.performClick();
        intent = shadowOf(details).getNextStartedActivity();
        Hui0114VideoPlayActivity video = Robolectric.buildActivity(Hui0114VideoPlayActivity.class, intent).setup().get();
        // Gives the player 200 ms of looper time to show the first frame.
        idle(200);
        ImageView frame = video.findViewById(R.id.hid0114iv_video_frame);
        Bitmap picture = ((BitmapDrawable) frame.getDrawable()).getBitmap();
        assertNotNull(picture);
        // The frame is decoded at the full recorded width.
        assertEquals(CommonCustomSdkProtocol.FRAME_WIDTH, picture.getWidth());

        details.findViewById(R.id.hid0114iv_delete).performClick();
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.found_options_confirm).performClick();
        // Deleting from the details screen also refreshes the album list, which ends at the empty
        // view.
        until(() -> list.getAdapter().getItemCount() == 1);  // the last file is gone
        pick(album.huif0114tv_filte_device, 1);
        // Filtering rebuilds the list from what is on disk, not from the earlier listing.
        assertEquals(1, list.getAdapter().getItemCount());  // and stays gone under a filter
    }
}
