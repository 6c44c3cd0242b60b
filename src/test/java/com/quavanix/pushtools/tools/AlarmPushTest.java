/*
 * Checks that an alarm payload handed to PushManager reaches Hui0114MyIntentService and becomes a
 * notification, testing its texts, tap target, vibration and tone, and how the no-disturb switch
 * and a missing body change that. setUp resets the static AppConfig flags, makes the tone playable
 * under ShadowMediaPlayer, records every media player created, and installs one camera node, CAM1.
 * push builds the JSON, delivers it, runs the started services on the test thread and returns
 * every notification posted so far, so a second push's notification sits at index 1.
 */
package com.quavanix.pushtools.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorreTia.play.Hui0114PlayNode;
import com.igexin.sdk.PushManager;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114LaunchActivity;
import com.quavanix.application.ActivityUi.Hui0114NativeSettingActivity;
import com.quavanix.application.ActivityUi.play.Hui0114PlayActivity;
import com.quavanix.application.Hui0114MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lib.base.AppConfig;

/** Alarm pushes arrive through the Getui stand-in and end as notifications. */
@RunWith(RobolectricTestRunner.class)
public class AlarmPushTest {
    private Hui0114MyApplication app;
    /**
     * Filled by the create listener set in setUp, in creation order, so tests can count players
     * and read their state.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = (Hui0114MyApplication) RuntimeEnvironment.getApplication();
        // AppConfig fields are static and outlive a test, so each test restarts with no-disturb
        // off and sound on; the no-disturb test toggles from exactly this state.
        AppConfig.noDisturb = false;
        AppConfig.alarmSound = true;
        Uri tone = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.hui_alarm_tone);
        // ShadowMediaPlayer only prepares data sources it has media info for; this registers the
        // tone's android.resource URI with a 300 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The only play node; an alarm for any other camera id, such as CAM9 below, has no node to
        // open.
        Hui0114PlayNode camera = new Hui0114PlayNode();
        camera.node.iNodeType = Hui0114PlayNode.TYPE_CAMERA;
        camera.node.sDevId = "CAM1";
        app.setPlayNodes(new ArrayList<>(Collections.singletonList(camera)));
        PushManager.getInstance().initialize(app);
        // Initialising the SDK can queue services, and they must have run before the first push.
        runServices();
    }

    /** Runs the services the push SDK started, as Android would. */
    private void runServices() {
        Intent intent;
        // Each getNextStartedService call removes the intent from the queue, so the loop ends once
        // every started service, including any started while handling another, has been taken.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Intents for other services are taken off the queue and dropped.
            if (intent.getComponent().getClassName().equals(Hui0114MyIntentService.class.getName())) {
                // handleIntent runs the service's work on the test thread, so its notification is
                // posted before push reads the notification manager.
                Robolectric.buildIntentService(Hui0114MyIntentService.class, intent).create().handleIntent();
            }
        }
    }

    private List<Notification> push(String cameraId, String body) {
        // With body null the alert holds only the title, giving {"title":"Motion"}; otherwise a
        // body key with the given text follows it.
        String json = "{\"CameraId\":\"" + cameraId + "\",\"AlarmTime\":\"2026-12-13 10:00:00\","
                + "\"aps\":{\"alert\":{\"title\":\"Motion\"" + (body == null ? "" : ",\"body\":\"" + body + "\"") + "}}}";
        assertTrue(PushManager.getInstance().deliverPayloadForTest(app, json.getBytes()));
        runServices();
        // The list is cumulative over the test, not just this push.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String text(Notification n, int id) {
        // contentView is a RemoteViews; applying it inflates its layout into a throwaway
        // FrameLayout parent so the TextViews can be read by id.
        View view = n.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void alarmOpensLiveViewOfItsCameraOrTheLauncher() {
        Notification n = push("CAM1", "Motion at the door").get(0);
        assertEquals("Motion", text(n, R.id.hid0114title));
        assertEquals("Motion at the door", text(n, R.id.content));
        // The shadow returns the Intent wrapped by the PendingIntent, which is what a tap would
        // start.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Hui0114PlayActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("CAM1", ((List<Hui0114PlayNode>) tap.getSerializableExtra("nodes")).get(0).getDevId());
        // Masking checks only the vibrate bit, whatever other default flags are set.
        assertEquals(Notification.DEFAULT_VIBRATE, n.defaults & Notification.DEFAULT_VIBRATE);
        // The app's own tone (the code's id 2131623937) plays.
        assertEquals(1, players.size());
        assertEquals(2131623937, R.raw.hui_alarm_tone);
        // STARTED means the single player began playing, not only that it was prepared.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Index 1 because the list still holds the CAM1 notification; CAM9 is not a play node, so
        // the tap opens the launcher.
        Notification other = push("CAM9", "Motion in the yard").get(1);
        assertEquals(Hui0114LaunchActivity.class.getName(),
                shadowOf(other.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noDisturbFromSettingsPostsSilently() {
        Hui0114NativeSettingActivity settings = Robolectric.buildActivity(Hui0114NativeSettingActivity.class).setup().get();
        // No-disturb starts off from setUp, so one click turns it on for the push that follows.
        settings.findViewById(R.id.hid0114switch_no_disturb).performClick();
        Notification n = push("CAM1", "Motion at the door").get(0);
        // Zero means no default vibrate, sound or light flag at all.
        assertEquals(0, n.defaults);
        // No player was even created for the tone.
        assertTrue(players.isEmpty());
    }

    @Test
    public void payloadWithoutBodyPostsNothing() {
        // A title alone produces no notification.
        assertTrue(push("CAM1", null).isEmpty());
    }
}
