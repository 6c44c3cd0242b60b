/*
 * Lists the sensitivity names from sensor_type as a single-choice list and returns the one tapped.
 * Each row stores its 1-based position as its value, so the result needs no lookup by name.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Adapter.Hui0114SingleSelectAdapter;
import com.quavanix.application.Entity.Hui0114SingleSelectBean;
import com.jikeyuan.huizhiyun.R;

/**
 * Picks a detector sensitivity. Returns the chosen level, 1-based, as extra "Sensor".
 */
public class Hui0114AcAlarmMotionDetect extends Hui0114WithBackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_alarm_motion_detect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        RecyclerView list = findViewById(R.id.hid0114rv_level);
        list.setLayoutManager(new LinearLayoutManager(this));
        Hui0114SingleSelectAdapter adapter = new Hui0114SingleSelectAdapter(R.layout.layout_hui_item_single_select);
        adapter.bindToRecyclerView(list);
        String[] levels = getResources().getStringArray(R.array.sensor_type);
        for (int i = 0; i < levels.length; i++) {
            Hui0114SingleSelectBean bean = new Hui0114SingleSelectBean();
            // Row values start at 1, so the third name gives 3. This matches the 1-based level
            // that showAlarm in the alert settings maps back with level - 1.
            bean.setIntValue(i + 1);
            bean.setText(levels[i]);
            adapter.addData(bean);
        }
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            data.putExtra("Sensor", adapter.getData().get(position).getIntValue());
            // A tap returns at once with RESULT_OK; leaving with Back sets no result.
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
