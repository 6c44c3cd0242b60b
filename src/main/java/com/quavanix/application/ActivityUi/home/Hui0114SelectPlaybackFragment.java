/*
 * Holds the chosen range in two Calendar fields that one shared time picker edits in turn. The
 * check boxes decide which field the picker's changes land in, and showTimes redraws both labels
 * after every change. The camera list is rebuilt from the application's play nodes on each resume
 * and on pull-to-refresh, and cameras keeps the same order as the list rows, so a checked position
 * maps straight to a node. startPlayback validates the selection and the range before routing to
 * the cloud or device player.
 */
package com.quavanix.application.ActivityUi.home;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.Player.Source.TDateTime;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.play.Hui0114AcRemotePlay2;
import com.quavanix.application.ActivityUi.play.Hui0114CloudStoragePLayActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.Widget.Hui0114SimpleSwipeRefreshLayout;
import com.quavanix.application.Widget.Hui0114TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.common.base.BaseFragment;

/**
 * Home tab "playback": a start and an end time (the check box chosen sets which one the picker edits), the
 * stream, one camera from the list and the source. Start opens the camera's recordings of that range: cloud
 * recordings in Hui0114CloudStoragePLayActivity, or the device's own of the start day, on the chosen stream, in
 * Hui0114AcRemotePlay2.
 */
public class Hui0114SelectPlaybackFragment extends BaseFragment {

    @BindView(R.id.hid0114time_picker)
    public Hui0114TimePickerView huif0114timePickerView;
    @BindView(R.id.hid0114cbox_time_start)
    public CheckBox huif0114cbox_time_start;
    @BindView(R.id.hid0114cbox_time_end)
    public CheckBox huif0114cbox_time_end;
    @BindView(R.id.rghid0114pb_steam_no)
    public RadioGroup huif0114rg_stream_no;
    @BindView(R.id.hid0114swipe_container)
    public Hui0114SimpleSwipeRefreshLayout huif0114swipeLayout;
    @BindView(R.id.hid0114lvLive)
    public ListView huif0114listView;
    @BindView(R.id.hid0114start_liveview)
    public TextView huif0114btnStart;
    @BindView(R.id.rghid0114rg_playback)
    public RadioGroup huif0114rg_playback;
    @BindView(R.id.lahid0114pb_stream_no_checker)
    public View huif0114LayoutStream;

    /**
     * Labels show minutes only; with Locale.US the digits stay Latin whatever the device language.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Index-aligned with the names in the list adapter; it is replaced, not edited, on every load.
     */
    private List<Hui0114PlayNode> cameras = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_fragment_select_playback;
    }

    @Override
    public void onInitView(View rootView) {
        // The range starts as today from midnight to now.
        endTime = Calendar.getInstance();
        // Zeroing the seconds (milliseconds are left as they are) makes the range at 14:37:52, for
        // example, run from 00:00:00 to 14:37:00 of today; the clone keeps start on the same day
        // as end.
        endTime.set(Calendar.SECOND, 0);
        startTime = (Calendar) endTime.clone();
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        huif0114cbox_time_start.setOnClickListener(v -> editTime(true));
        huif0114cbox_time_end.setOnClickListener(v -> editTime(false));
        huif0114timePickerView.setOnTimeChangedListener(time -> {
            // The picker's time goes to whichever box is checked, and the field is set to the
            // picker's Calendar object itself.
            if (huif0114cbox_time_start.isChecked()) {
                startTime = time;
            } else {
                endTime = time;
            }
            showTimes();
        });
        // The screen opens with the start box checked and the picker showing startTime.
        editTime(true);
        huif0114rg_playback.setOnCheckedChangeListener((group, checkedId) ->
                huif0114LayoutStream.setVisibility(checkedId == R.id.hid0114rb_playback_cloud ? View.GONE : View.VISIBLE));
        huif0114listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        huif0114swipeLayout.setOnRefreshListener(() -> {
            // loadCameras works synchronously, so the spinner can be stopped right after it.
            loadCameras();
            huif0114swipeLayout.setRefreshing(false);
        });
        huif0114btnStart.setOnClickListener(v -> startPlayback());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume rebuilds the list from the application's current nodes.
        loadCameras();
    }

    private void editTime(boolean start) {
        // Exactly one box stays checked; the time-changed listener relies on this to know which
        // field to update.
        huif0114cbox_time_start.setChecked(start);
        huif0114cbox_time_end.setChecked(!start);
        huif0114timePickerView.setTime(start ? startTime : endTime);
        showTimes();
    }

    private void showTimes() {
        huif0114cbox_time_start.setText(getString(R.string.playback_hs0114start, timeFormat.format(startTime.getTime())));
        huif0114cbox_time_end.setText(getString(R.string.playback_hs0114end, timeFormat.format(endTime.getTime())));
    }

    /** The cameras of the device list (a DVR's channels, not the DVR itself). */
    private void loadCameras() {
        cameras = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Hui0114PlayNode node : ((Hui0114MyApplication) getActivity().getApplication()).getPlayNodes()) {
            if (!node.isDvr()) {
                cameras.add(node);
                names.add(node.getName());
            }
        }
        huif0114listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, names));
    }

    private void startPlayback() {
        int position = huif0114listView.getCheckedItemPosition();
        // The size check also guards a checked position that lies past the end of cameras.
        if (position == ListView.INVALID_POSITION || position >= cameras.size()) {
            showToast(R.string.playback_hs0114no_camera);
            return;
        }
        // The start must be strictly earlier, so equal times are rejected as well as reversed
        // ones.
        if (!startTime.before(endTime)) {
            showToast(R.string.playback_hs0114bad_range);
            return;
        }
        Hui0114PlayNode node = cameras.get(position);
        if (huif0114rg_playback.getCheckedRadioButtonId() == R.id.hid0114rb_playback_cloud) {
            Hui0114CloudStoragePLayActivity.startPlayback(getActivity(), node, node.getUmid(), node.getDev_ch_no(),
                    toDateTime(startTime), toDateTime(endTime));
        } else {
            // Device playback receives only the start time; the stream index is 1 for the sub
            // stream and 0 otherwise.
            Hui0114AcRemotePlay2.start(getActivity(), node, startTime,
                    huif0114rg_stream_no.getCheckedRadioButtonId() == R.id.hid0114rb_stream_sub ? 1 : 0);
        }
    }

    private static TDateTime toDateTime(Calendar time) {
        TDateTime dateTime = new TDateTime();
        dateTime.iYear = time.get(Calendar.YEAR);
        // Calendar months count from 0 and TDateTime's from 1, so March is 2 in the Calendar and 3
        // here.
        dateTime.iMonth = time.get(Calendar.MONTH) + 1;
        dateTime.iDay = time.get(Calendar.DAY_OF_MONTH);
        dateTime.iHour = time.get(Calendar.HOUR_OF_DAY);
        dateTime.iMinute = time.get(Calendar.MINUTE);
        dateTime.iSecond = time.get(Calendar.SECOND);
        return dateTime;
    }
}
