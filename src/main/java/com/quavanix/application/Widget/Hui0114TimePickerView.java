/*
 * Stacks a styled DatePicker over a 24-hour TimePicker, each with the same fixed height, and
 * reports one combined Calendar whenever either picker changes. Both pickers start at the current
 * date and time. The date picker's change lambda and the time picker's listener both go through
 * notifyChanged, which builds the value with getTime. setTime raises the updating flag around its
 * own writes, so a value set in code does not come back to the listener.
 */
package com.quavanix.application.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jikeyuan.huizhiyun.R;

import java.util.Calendar;

/**
 * Day and time-of-day picker of the playback tab: date spinners above 24-hour time spinners. The listener
 * hears every change.
 */
public class Hui0114TimePickerView extends LinearLayout {

    public interface OnTimeChangedListener {
        void onTimeChanged(Calendar time);
    }

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private OnTimeChangedListener listener;
    /**
     * True only while setTime is writing into the pickers. notifyChanged drops events during that
     * time, so the caller is not told about a change it made itself.
     */
    private boolean updating;

    public Hui0114TimePickerView(Context context) {
        this(context, null);
    }

    public Hui0114TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        datePicker = new DatePicker(context, null, 0, R.style.PlaybackDatePicker);
        timePicker = new TimePicker(context, null, 0, R.style.PlaybackTimePicker);
        timePicker.setIs24HourView(true);
        int height = getResources().getDimensionPixelSize(R.dimen.playback_picker_height);
        addView(datePicker, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        addView(timePicker, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        Calendar now = Calendar.getInstance();
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> notifyChanged());
        timePicker.setOnTimeChangedListener((view, hour, minute) -> notifyChanged());
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    public void setTime(Calendar time) {
        updating = true;
        // Calendar and DatePicker both count months from zero, so the month passes across
        // unchanged.
        datePicker.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(time.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(time.get(Calendar.MINUTE));
        updating = false;
    }

    public Calendar getTime() {
        Calendar time = Calendar.getInstance();
        // clear() wipes every field of the current instant. The result therefore has zero seconds
        // and zero milliseconds, not those of the moment getTime was called.
        time.clear();
        time.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        return time;
    }

    private void notifyChanged() {
        if (!updating && listener != null) {
            listener.onTimeChanged(getTime());
        }
    }
}
