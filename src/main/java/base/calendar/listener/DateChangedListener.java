/*
 * Adapts the calendar's selection callback to one abstract onDateChanged, so a subclass implements
 * only that method.
 */
package base.calendar.listener;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * The calendar's date listener under the name the cloud playback screen uses.
 */
public abstract class DateChangedListener implements OnDateSelectedListener {

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Passes the widget, day and flag on as received, so a deselect also reaches onDateChanged
        // with selected false.
        onDateChanged(widget, date, selected);
    }

    public abstract void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
