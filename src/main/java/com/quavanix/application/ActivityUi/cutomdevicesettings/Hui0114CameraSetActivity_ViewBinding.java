/*
 * Wires the camera settings activity to its layout. It stores the title and the two rows whose
 * visibility the activity toggles into its fields, and sends clicks on all five rows to
 * onViewClicked. Lookups use ButterKnife's required-view helpers, so a missing id or wrong view
 * type fails at bind time. unbind undoes this once by clearing the fields and listeners, and
 * throws on a second call.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114CameraSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    private Hui0114CameraSetActivity target;

    /**
     * Held so unbind can remove the listeners. The modify-name, alarm and plan rows are kept only
     * here, since the activity has no fields for them.
     */
    private View viewImageControl;
    private View viewAdvanceSetting;
    private View viewModifyName;
    private View viewCommonAlarm;
    private View viewVideoPlan;

    @UiThread
    public Hui0114CameraSetActivity_ViewBinding(Hui0114CameraSetActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114CameraSetActivity_ViewBinding(Hui0114CameraSetActivity target, View source) {
        this.target = target;

        target.huif0114title = Utils.findRequiredViewAsType(source, R.id.hid0114title, "field 'huif0114title'", TextView.class);
        // The same view is cast into the activity field and also given the click listener. The
        // description string names the field and method in the error raised if the id is absent or
        // has the wrong type.
        View view = Utils.findRequiredView(source, R.id.hid0114ll_video_image_control, "field 'huif0114ll_video_image_control' and method 'onViewClicked'");
        target.huif0114ll_video_image_control = Utils.castView(view, R.id.hid0114ll_video_image_control, "field 'huif0114ll_video_image_control'", LinearLayout.class);
        viewImageControl = view;
        // ButterKnife's debouncing listener ignores a click that follows another in quick
        // succession, so a double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114ll_video_advance_setting, "field 'hid0114ll_video_advance_setting' and method 'onViewClicked'");
        target.hid0114ll_video_advance_setting = Utils.castView(view, R.id.hid0114ll_video_advance_setting, "field 'hid0114ll_video_advance_setting'", LinearLayout.class);
        viewAdvanceSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No field is bound for this row, only the click handler, which matches the @OnClick ids
        // on onViewClicked.
        view = Utils.findRequiredView(source, R.id.hid0114ll_modify_name, "method 'onViewClicked'");
        viewModifyName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114ll_common_alarm, "method 'onViewClicked'");
        viewCommonAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114ll_video_plan, "method 'onViewClicked'");
        viewVideoPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Hui0114CameraSetActivity target = this.target;
        // Reading and then nulling target makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity stop holding these views after unbind.
        target.huif0114title = null;
        target.huif0114ll_video_image_control = null;
        target.hid0114ll_video_advance_setting = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        viewImageControl.setOnClickListener(null);
        viewImageControl = null;
        viewAdvanceSetting.setOnClickListener(null);
        viewAdvanceSetting = null;
        viewModifyName.setOnClickListener(null);
        viewModifyName = null;
        viewCommonAlarm.setOnClickListener(null);
        viewCommonAlarm = null;
        viewVideoPlan.setOnClickListener(null);
        viewVideoPlan = null;
    }
}
