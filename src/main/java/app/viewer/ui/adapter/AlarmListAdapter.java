/*
 * Keeps its own list of alarm messages, refilled by setData, and binds each row's id text and
 * new-alarm marker, reusing convertView when the list view offers one.
 */
package app.viewer.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorreTia.play.Hui0114MessageInfo;
import com.jikeyuan.huizhiyun.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of the alarm list: the alarm and whether it is still unread. */
public class AlarmListAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Owned by the adapter, so later changes to the caller's list show only after setData runs
     * again.
     */
    private final List<Hui0114MessageInfo> alarms = new ArrayList<>();

    public AlarmListAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Shows a copy of the given list. */
    public void setData(List<Hui0114MessageInfo> data) {
        alarms.clear();
        alarms.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return alarms.size();
    }

    @Override
    public Object getItem(int position) {
        return alarms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not alarm ids, so an id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent but not attached to it, so the row gets the parent's layout
            // params and the list view attaches it.
            convertView = activity.getLayoutInflater().inflate(R.layout.layout_hui_item_alarm_message, parent, false);
        }
        Hui0114MessageInfo info = alarms.get(position);
        ((TextView) convertView.findViewById(R.id.hid0114tv_alarm_id)).setText(info.getAlarmId());
        // INVISIBLE rather than GONE keeps every row laid out the same whether the marker shows or
        // not.
        convertView.findViewById(R.id.hid0114iv_alarm_new).setVisibility(info.isNew() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
