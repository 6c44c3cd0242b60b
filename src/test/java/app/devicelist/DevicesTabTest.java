/*
 * Drives the home screen's device list, the alarm list and the shop page through real activities
 * under Robolectric. setUp registers two accounts and logs in as the first one. Tests then add
 * devices to that account and read the rows a RecyclerView lays out. Cloud and AsyncTask work runs
 * inline or on the paused main looper, so each step is followed by an idle before its result is
 * checked. Screens started from a click are read back from the shadow's next started intent and
 * built with Robolectric. Fragments other than the home tab are shown inside Host, which gets them
 * through the static hosted field.
 */
package app.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorreTia.base.Hui0114CommonActivity;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114MainHomeActivity;
import com.quavanix.application.ActivityUi.account.ShareDevActivity;
import com.quavanix.application.ActivityUi.cutomdevicesettings.AccountShareActivity;
import com.quavanix.application.ActivityUi.devManager.Hui0114ModifyDeviceActivity;
import com.quavanix.application.ActivityUi.play.Hui0114PlayActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.stream.SimulatedDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.client.main.dialog.MessageDialog;
import app.common.device.NetConfigParams;
import app.common.device.NodeDeleter;
import app.common.net.callback.DeleteCallback;
import app.ui.web.WebShopFragment;
import core.app.account.AccountApi;
import lib.app.device.LoginHelper;
import lib.player.web.api.AlarmApi;

/** The home screen's devices tab, a hosted alarm list and shop, against the cloud and device stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTabTest {
    /**
     * Device ids used both to add devices to the account and to reach the matching SimulatedDevice
     * through byId.
     */
    static final String CAM = "fam0000000000001", DVR = "dvr0000000000002";
    /**
     * Static because Robolectric creates Host by class, so the fragment it should show must be set
     * here before the activity is built.
     */
    static Fragment hosted;

    /** Hosts one fragment in a screen of the app's base. */
    public static class Host extends Hui0114CommonActivity {
        /**
         * The base class needs a layout, but the fragment is put into android.R.id.content, not
         * into a view of this layout.
         */
        @Override public int getLayoutId() { return R.layout.layout_hui_activity_account_share; }
        @Override public void initData(Bundle b) {
            // commitNow, not commit, so the fragment's view exists as soon as setup() returns and
            // callers can read getView at once.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, hosted).commitNow();
        }
    }

    /**
     * Callback that drops both outcomes, for setup steps whose result the tests do not check.
     */
    static final DeleteCallback<Integer, Integer> IGNORE = new DeleteCallback<Integer, Integer>() {
        @Override public void onSuccess(Integer r) { }
        @Override public void onFailure(Integer r) { }
    };

    Hui0114CommonActivity host;

    /**
     * Runs every task due on the paused main looper, where the cloud calls post their replies.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a code of type 2, then registers using the code AlarmApi recorded under the country
     * code plus the phone number. The idle between the two runs the send's posted work before the
     * code is read back.
     */
    static void account(String phone, String pwd) {
        AccountApi.sendCode(2, phone, "86", IGNORE);
        idle();
        AccountApi.register("86", phone, pwd, AlarmApi.getInstance().getSentCode("86" + phone), IGNORE);
        idle();
    }

    @Before
    public void setUp() {
        // Clears the cloud and device singletons so accounts and devices from an earlier test
        // don't leak in.
        AlarmApi.reset();
        SimulatedDevice.reset();
        // Makes AsyncTask background work run at once on the calling thread; one test later swaps
        // in a queue to hold it back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Hui0114MyApplication.initSdk(RuntimeEnvironment.getApplication());
        // Registered only so the share test has a second account to share with; the login below is
        // for the other account.
        account("13800000002", "bobpass");
        account("13800000001", "secret1");
        LoginHelper.login(Robolectric.setupActivity(Activity.class), 0, "13800000001", "secret1", "86", true,
                AlarmApi.serverAddress, IGNORE);
        idle();
    }

    /**
     * Adds a device with user admin to the logged-in account; the channel count is passed for both
     * channel arguments.
     */
    void addDevice(String name, String uid, String pwd, int channels) {
        NetConfigParams p = new NetConfigParams();
        p.setDeviceInfo(name, "admin", pwd, uid, channels, channels, 1);
        NodeDeleter.addNode(RuntimeEnvironment.getApplication(), p, IGNORE);
        idle();
    }

    <F extends Fragment> F host(F fragment) {
        hosted = fragment;
        host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        return fragment;
    }

    /** The devices tab of the home screen. */
    DeviceListFragment home() {
        // Builds the real home activity and then searches its fragments for the devices tab,
        // failing the test if none is present.
        host = Robolectric.buildActivity(Hui0114MainHomeActivity.class).setup().get();
        idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceListFragment) return (DeviceListFragment) f;
        }
        throw new AssertionError("no devices tab");
    }

    /** The rows the device list shows, laid out. */
    List<View> rows(DeviceListFragment fg) {
        idle();
        // Measures and lays out at a fixed 1080x4000 so the list creates view holders. Without
        // layout, findViewHolderForAdapterPosition returns null, so a list too tall for 4000 px
        // would make this loop fail.
        RecyclerView rv = fg.getView().findViewById(R.id.hid0114lvLive);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < fg.adapter.getItemCount(); i++) {
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /**
     * Device rows and channel rows use different text ids, so the lookup falls back to
     * tv_device_name when hid0114show_name is absent.
     */
    static String name(View row) {
        TextView t = row.findViewById(R.id.hid0114show_name);
        return (t != null ? t : (TextView) row.findViewById(R.id.tv_device_name)).getText().toString();
    }

    /**
     * Each call takes the next intent the host started, so two calls in a row return two different
     * starts.
     */
    Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void listShowsDevicesExpandsDvrAndOpensLiveView() {
        addDevice("Door", CAM, "admin123", 1);
        addDevice("Yard", DVR, "", 4);
        // Gives the DVR state 1 and leaves the camera unset; the asserts below expect only the DVR
        // to be online.
        AlarmApi.getInstance().setDeviceState(DVR, 1);
        DeviceListFragment fg = home();
        // Advances the looper clock by 200 ms so work posted with a delay also runs, which plain
        // idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<View> rows = rows(fg);
        assertEquals("Door", name(rows.get(0)));
        assertEquals("Yard", name(rows.get(1)));
        assertFalse(fg.adapter.getItem(0).isOnline());
        assertTrue(fg.adapter.getItem(1).isOnline());

        // Clicking the DVR row expands its four channels below it: 2 device rows plus 4 channel
        // rows gives 6, with Yard-4 last. A second click collapses it back to 2.
        rows.get(1).performClick();
        rows = rows(fg);
        assertEquals(6, rows.size());
        assertEquals("Yard-4", name(rows.get(5)));
        rows.get(1).performClick();
        rows = rows(fg);
        assertEquals(2, rows.size());

        // With the device's password changed, the next expand fails. It shows the password error
        // in a MessageDialog and leaves the list collapsed at two rows.
        SimulatedDevice.byId(DVR).password = "changed";
        rows.get(1).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog && dialog.isShowing());
        assertEquals(host.getString(R.string.password_hs0114error3),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(2, rows(fg).size());

        // A one-channel camera is a device row like the DVR's: its actions, and its channel under it.
        assertEquals(View.VISIBLE, rows(fg).get(0).findViewById(R.id.hid0114item_set).getVisibility());
        rows(fg).get(0).performClick();
        rows(fg).get(1).performClick();
        // The live-view intent carries the whole node list plus an index, and the index must point
        // at the camera's only channel.
        Intent live = next();
        assertEquals(Hui0114PlayActivity.class.getName(), live.getComponent().getClassName());
        List<Hui0114PlayNode> nodes = (List<Hui0114PlayNode>) live.getSerializableExtra("nodes");
        assertEquals("Door-1", nodes.get(live.getIntExtra("index", -1)).getName());
    }

    @Test
    public void dvrReplyAfterLeavingTheHomeScreenIsDropped() {
        addDevice("Yard", DVR, "", 4);
        SimulatedDevice.byId(DVR).password = "changed";
        ActivityController<Hui0114MainHomeActivity> ctl = Robolectric.buildActivity(Hui0114MainHomeActivity.class).setup();
        host = ctl.get();
        idle();
        // The devices tab is looked up by its tag this time, because the activity controller is
        // kept so it can be torn down.
        DeviceListFragment fg = (DeviceListFragment) host.getSupportFragmentManager().findFragmentByTag("tab_0");
        List<Runnable> pending = new ArrayList<>();
        // From here on AsyncTask work is queued instead of run, so the DVR's login reply can be
        // held until the home screen is gone.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        rows(fg).get(0).performClick();
        ctl.pause().stop().destroy();
        // Runs the held reply only after pause, stop and destroy; no MessageDialog may appear for
        // a screen that no longer exists.
        pending.get(0).run();
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
    }

    @Test
    public void hostedShopPageRunsItsScripts() {
        WebShopFragment shop = host(new WebShopFragment());
        assertTrue(((WebView) shop.getView().findViewById(R.id.hid0114_web_protocol)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void editShareAndDeleteFromDvrRow() {
        addDevice("Yard", DVR, "", 4);
        DeviceListFragment fg = home();

        rows(fg).get(0).findViewById(R.id.hid0114item_edit).performClick();
        // The edit screen is built from the intent the row's edit button started; saving must
        // finish it and rename the row.
        Hui0114ModifyDeviceActivity edit = Robolectric.buildActivity(Hui0114ModifyDeviceActivity.class, next()).setup().get();
        ((EditText) edit.findViewById(R.id.hid0114et_dev_name)).setText("Garage");
        edit.findViewById(R.id.hid0114bt_save).performClick();
        idle();
        assertTrue(edit.isFinishing());
        assertEquals("Garage", name(rows(fg).get(0)));

        rows(fg).get(0).findViewById(R.id.hid0114share).performClick();
        // The controller is kept so the screen can be paused and resumed later, which reloads its
        // share list.
        ActivityController<ShareDevActivity> shareCtl = Robolectric.buildActivity(ShareDevActivity.class, next()).setup();
        ShareDevActivity share = shareCtl.get();
        share.findViewById(R.id.account_share_tv).performClick();
        AccountShareActivity to = Robolectric.buildActivity(AccountShareActivity.class,
                shadowOf(share).getNextStartedActivity()).setup().get();
        ((EditText) to.findViewById(R.id.hid0114et_share_account)).setText("13800000002");
        to.findViewById(R.id.hid0114bt_share).performClick();
        idle();
        assertTrue(to.isFinishing());
        // Pause then resume to make the share screen fetch its list again after the share made in
        // AccountShareActivity.
        shareCtl.pause().resume();
        idle();
        RecyclerView shares = share.findViewById(R.id.recyclerView);
        // MeasureSpec 0 is UNSPECIFIED; the fixed layout after it is what makes the first row's
        // view holder exist.
        shares.measure(0, 0);
        shares.layout(0, 0, 1080, 2000);
        View shareRow = shares.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("13800000002", ((TextView) shareRow.findViewById(R.id.tv_to_user)).getText().toString());
        shareRow.findViewById(R.id.iv_delete_share).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(0, shares.getAdapter().getItemCount());

        rows(fg).get(0).findViewById(R.id.hid0114item_delete).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.found_options_confirm).performClick();
        idle();
        assertTrue(fg.adapter.getData().isEmpty());
    }

    @Test
    public void hostedAlarmListDeletesOneThenAll() {
        addDevice("Door", CAM, "admin123", 1);
        // Two alarms for the camera, so the app's message list starts with two entries.
        AlarmApi.getInstance().addAlarm(CAM, 1, "2026-01-01 10:00:00", null, null);
        AlarmApi.getInstance().addAlarm(CAM, 1, "2026-01-01 11:00:00", null, null);
        AlarmListFragment fg = host(new AlarmListFragment());
        Hui0114MyApplication app = (Hui0114MyApplication) RuntimeEnvironment.getApplication();
        assertEquals(2, app.getMessages().size());

        ListView list = fg.getView().findViewById(R.id.hid0114lvLive);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Long-clicks the second item; confirming the dialog must leave exactly one message.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        clickPositive();
        assertEquals(1, app.getMessages().size());

        // Called with an empty string; confirming it must clear every message, empty the adapter
        // and show the empty view.
        fg.confirmDelete("");
        clickPositive();
        assertTrue(app.getMessages().isEmpty());
        assertEquals(0, fg.mListAdapter.getCount());
        assertEquals(View.VISIBLE, fg.getView().findViewById(R.id.hid0114layout_empty_view).getVisibility());
    }

    /**
     * Presses the positive button of the newest AlertDialog, then idles so the delete it starts
     * has finished before the test checks.
     */
    static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
