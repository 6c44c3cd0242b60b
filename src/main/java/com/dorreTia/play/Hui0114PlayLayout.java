/*
 * init stores the activity, node list and stream type, and setOnePageNum builds a square grid for
 * one page of that list. It binds nodes by page offset, starts them unless paused and reports the
 * new layout. The selection is a position within the page, and pageIndex * onePageNum +
 * selectedIndex gives its node index, which is kept when the page size changes. Actions find the
 * selected window through selected() and do nothing when there is none. A window that reports
 * playing gets a device ability query and, if it has a lamp, a light-settings query whose reply
 * setLightLevel later edits and sends back.
 */
package com.dorreTia.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.jikeyuan.huizhiyun.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.storage.MediaStorage;
import app.lib.play.PlayStateListener;
import app.lib.play.SelectChangeListener;
import app.lib.play.SnapListener;
import app.lib.request.DevRequestHelper;
import core.app.account.Callbacks;

/**
 * The live-view grid: 1, 4, 9 or 16 windows, each bound to one node of the page and playing it.
 * Actions (stream type, audio, talk, PTZ, record, snapshot, lights) apply to the selected window.
 */
public class Hui0114PlayLayout extends LinearLayout {
    /**
     * Operation codes for the ability and light requests.
     */
    private static final int OP_ABILITY = 109;
    private static final int OP_LIGHT = 110;

    /**
     * Empty until setOnePageNum runs, so actions before that find no selected window.
     */
    public Hui0114PlayWindow[] windows = new Hui0114PlayWindow[0];
    /**
     * Position within the current page, not a node index.
     */
    public int selectedIndex;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private List<Hui0114PlayNode> nodes = new ArrayList<>();
    private int streamType;
    /**
     * Windows per page; starts at 1, so the first setOnePageNum works out the selected node from
     * page 0.
     */
    private int onePageNum = 1;
    private int pageIndex;
    private boolean land;
    /**
     * Set by stopAll(true). While true, setOnePageNum builds windows without starting them, and
     * onResume restarts them.
     */
    private boolean paused;
    private SelectChangeListener selectChangeListener;
    private PlayStateListener stateListener;

    public Hui0114PlayLayout(Context context) {
        this(context, null);
    }

    public Hui0114PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * streamType -1 lets the grid choose: main stream (0) for one node, sub stream (1) for more.
     */
    public void init(Activity activity, List<Hui0114PlayNode> nodes, int streamType, int playMode) {
        this.activity = activity;
        this.nodes = nodes;
        // For example, -1 with 4 nodes gives 1 and with 1 node gives 0; any non-negative value is
        // kept.
        this.streamType = streamType >= 0 ? streamType : (nodes.size() > 1 ? 1 : 0);
    }

    public void setSelectChangeListener(SelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    public void setStateChangeListener(PlayStateListener listener) {
        this.stateListener = listener;
    }

    public void setLand(boolean land) {
        this.land = land;
    }

    /** Stops and removes every window; setOnePageNum builds the new grid. */
    public void resetLayout() {
        // Each window is stopped with STATE_IDLE before its view is removed.
        for (Hui0114PlayWindow window : windows) window.stop(Hui0114PlayWindow.STATE_IDLE);
        removeAllViews();
        windows = new Hui0114PlayWindow[0];
    }

    public void setOnePageNum(int num) {
        // The selected node's index is taken before the page size changes, so the same node stays
        // selected. For example, page 1 at 4 per page with position 2 is node 6; switching to 9
        // gives page 0, position 6.
        int selectedNode = pageIndex * onePageNum + selectedIndex;
        resetLayout();
        onePageNum = num;
        pageIndex = selectedNode / num;
        selectedIndex = selectedNode % num;
        // Rows equal columns, the rounded square root: 1, 4, 9 and 16 give 1, 2, 3 and 4.
        int columns = (int) Math.round(Math.sqrt(num));
        windows = new Hui0114PlayWindow[num];
        for (int row = 0; row < columns; row++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            // Height 0 with weight 1 shares the height equally among rows; the windows share the
            // row width the same way.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int col = 0; col < columns; col++) {
                final int position = row * columns + col;
                Hui0114PlayWindow window = new Hui0114PlayWindow(getContext(), this, position);
                window.streamType = streamType;
                int nodeIndex = pageIndex * num + position;
                // Windows past the end of the node list stay unbound; for example, 6 nodes at 4
                // per page bind only positions 0 and 1 on page 1.
                if (nodeIndex < nodes.size()) window.bind(nodes.get(nodeIndex), nodeIndex);
                window.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(position);
                    }
                });
                windows[position] = window;
                line.addView(window, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        if (!paused) {
            for (Hui0114PlayWindow window : windows) window.start();
        }
        markSelected();
        if (stateListener != null) stateListener.onLayoutChanged();
    }

    /** Shows the page that holds node index and selects its window. */
    public void setOnePageOneNum(int index) {
        if (index < 0) index = 0;
        // Rebuilds only when the node is on another page; for example, at 4 per page index 9 goes
        // to page 2, position 1.
        if (index / onePageNum != pageIndex) {
            pageIndex = index / onePageNum;
            // Reset so setOnePageNum computes the first node of the new page, which keeps
            // pageIndex unchanged through the rebuild.
            selectedIndex = 0;
            setOnePageNum(onePageNum);
        }
        select(index % onePageNum);
    }

    private void select(int position) {
        selectedIndex = position;
        markSelected();
        // The listener receives the node index, not the page position.
        if (selectChangeListener != null) selectChangeListener.onSelectChanged(pageIndex * onePageNum + position);
    }

    private void markSelected() {
        for (int i = 0; i < windows.length; i++) {
            windows[i].setBackgroundResource(i == selectedIndex ? R.color.live_window_selected : R.color.live_window_bg);
        }
    }

    private Hui0114PlayWindow selected() {
        // Null on an empty grid, which makes the actions below return early.
        return selectedIndex < windows.length ? windows[selectedIndex] : null;
    }

    public int getStreamType() {
        Hui0114PlayWindow window = selected();
        // Falls back to the grid-wide type when there is no window.
        return window != null ? window.streamType : streamType;
    }

    /** Replays the selected window on the main (0) or sub (1) stream. */
    public void setMediaStreamType(int type) {
        // The grid-wide type changes too, so windows built later use it.
        streamType = type;
        Hui0114PlayWindow window = selected();
        if (window == null) return;
        // Changing the stream takes a stop and a fresh start with the new type.
        window.stop(Hui0114PlayWindow.STATE_IDLE);
        window.streamType = type;
        window.start();
    }

    public boolean isPlaying() {
        Hui0114PlayWindow window = selected();
        return window != null && window.state == Hui0114PlayWindow.STATE_PLAYING;
    }

    public void onResume() {
        // Undoes only a pause set by stopAll(true).
        if (!paused) return;
        paused = false;
        for (Hui0114PlayWindow window : windows) window.start();
    }

    /**
     * With pause false the windows stop but are not marked paused, so onResume will not restart
     * them.
     */
    public void stopAll(boolean pause, int state) {
        paused = pause;
        for (Hui0114PlayWindow window : windows) window.stop(state);
    }

    public void ptzMove(int cmd, int step) {
        Hui0114PlayWindow window = selected();
        if (window == null || window.controller == null) return;
        window.controller.setPtzCommand(cmd, step);
        // cmd 0 is reported as PTZ inactive and any other value as active.
        if (stateListener != null) stateListener.onPtzChanged(selectedIndex, cmd != 0);
    }

    public void toggleAudio() {
        Hui0114PlayWindow window = selected();
        if (window == null) return;
        window.audioOn = !window.audioOn;
        if (stateListener != null) stateListener.onAudioChanged(selectedIndex, window.audioOn);
    }

    public void setIsAudio(boolean on) {
        Hui0114PlayWindow window = selected();
        // No change and no callback when the state already matches.
        if (window == null || window.audioOn == on) return;
        window.audioOn = on;
        if (stateListener != null) stateListener.onAudioChanged(selectedIndex, on);
    }

    public void startTalk() {
        setTalkEnabled(true);
    }

    public void startTalkWith(int channel, int talkType) {
        setTalkEnabled(true);
    }

    public void setTalkEnabled(boolean on) {
        Hui0114PlayWindow window = selected();
        // No change and no callback when the talk state already matches.
        if (window == null || window.talking == on) return;
        window.talking = on;
        if (stateListener != null) stateListener.onTalkChanged(selectedIndex, on);
    }

    /** Releasing push-to-talk ends the talk. */
    public void setPPT(boolean on) {
        setTalkEnabled(on);
    }

    /** Starts recording the selected window into the media folder, or stops it. */
    public void startRecord() {
        Hui0114PlayWindow window = selected();
        // Recording needs a playing window; calling again while it records stops the recording.
        if (window == null || window.state != Hui0114PlayWindow.STATE_PLAYING) return;
        if (window.isRecording()) {
            finishRecord(window);
            return;
        }
        try {
            // The listener hears of the start only after openRecord returns without throwing.
            window.openRecord(newMediaFile(MediaStorage.getRecordDir(), window, ".mp4"));
            if (stateListener != null) stateListener.onRecordingChanged(window.position, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void finishRecord(Hui0114PlayWindow window) {
        window.closeRecord();
        if (stateListener != null) stateListener.onRecordingChanged(window.position, false);
    }

    /** Saves the selected window's current frame as a JPEG in the media folder. */
    public void setSnapListener(SnapListener listener) {
        Hui0114PlayWindow window = selected();
        Bitmap frame = window != null ? window.getLastFrame() : null;
        if (frame == null) {
            // Failure is reported as a string resource; success hands the file path to onSnapped.
            listener.onProgress(R.string.screen_hs0114shot_failed);
            return;
        }
        try {
            File file = newMediaFile(MediaStorage.getSnapshotDir(), window, ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            listener.onSnapped(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            listener.onProgress(R.string.screen_hs0114shot_failed);
        }
    }

    private static File newMediaFile(String dir, Hui0114PlayWindow window, String ext) {
        File folder = new File(dir);
        // Creates any missing folders; an existing folder is left as it is.
        folder.mkdirs();
        // A timestamp down to milliseconds, then the node name, gives each file its name.
        String stamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return new File(folder, stamp + "_" + window.node.getName() + ext);
    }

    /** Sets the selected window's light mode (0..2) and on-time in seconds on the device. */
    public void setLightLevel(int mode, int seconds) {
        Hui0114PlayWindow window = selected();
        // Only a window whose light settings queryLightConfig stored can be set.
        if (window == null || window.getLight() == null) return;
        Hui0114DevLight light = window.getLight();
        // Edits the stored reply in place, so the window's light keeps the new values;
        // Request_Type 1 turns it into a set request.
        light.getValue().LightModel = mode;
        light.getValue().OpenTime = seconds;
        light.setOperation(OP_LIGHT);
        light.setRequest_Type(1);
        // The reply to the set request is not read.
        DevRequestHelper.request(window.devUid, light.toBytes(), handler, new Callbacks.DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
            }
        });
    }

    /**
     * Asks a window's device for its abilities; a device with a lamp on this channel is then asked
     * for its light settings, and the light item shows.
     */
    private void queryLight(final Hui0114PlayWindow window) {
        // The node's channel number is the index into Light_Conf.
        final int channel = window.node.getDev_ch_no();
        Hui0114ReqDevAbilityLevel ability = new Hui0114ReqDevAbilityLevel();
        ability.setOperation(OP_ABILITY);
        ability.setRequest_Type(0);
        DevRequestHelper.request(window.devUid, ability.toBytes(), handler, new Callbacks.DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
                Hui0114DevAbilityLevel level = JSON.parseObject(data.responseJson, Hui0114DevAbilityLevel.class);
                Hui0114DevAbilityLevel.ValueBean value = level == null ? null : level.getValue();
                List<Integer> lightConf = value == null ? null : value.getLight_Conf();
                // Either the device-wide lamp flag or the per-channel flag is enough.
                if (value != null && (value.getLamp_Light() == 1
                        || (lightConf != null && channel < lightConf.size() && lightConf.get(channel) == 1))) {
                    queryLightConfig(window, channel);
                }
            }
        });
    }

    private void queryLightConfig(final Hui0114PlayWindow window, int channel) {
        Hui0114DevLight request = new Hui0114DevLight();
        request.setOperation(OP_LIGHT);
        request.setRequest_Type(0);
        Hui0114DevLight.ValueBean value = new Hui0114DevLight.ValueBean();
        value.setChannel(channel);
        request.setValue(value);
        DevRequestHelper.request(window.devUid, request.toBytes(), handler, new Callbacks.DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse data) {
                Hui0114DevLight light = JSON.parseObject(data.responseJson, Hui0114DevLight.class);
                // The light counts only with Result 1 and a Value; otherwise the window's light is
                // cleared and setLightLevel skips it.
                boolean on = light != null && light.getResult() == 1 && light.getValue() != null;
                window.setLight(on ? light : null);
                if (stateListener != null) stateListener.onLightChanged(window.position, on);
            }
        });
    }

    void onWindowState(Hui0114PlayWindow window, int state, int errCode) {
        // Without a listener, a window that starts playing triggers no light query either.
        if (stateListener == null) return;
        stateListener.onWindowStateChanged(window.position, state, window.devId, null, errCode);
        if (state == Hui0114PlayWindow.STATE_PLAYING) {
            stateListener.onPlayStarted(window.position, true);
            // Each switch to playing queries the light again.
            queryLight(window);
        }
    }
}
