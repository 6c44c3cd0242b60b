/*
 * Connects each bound field of AcDevLightSettings to its view in the layout: four spinners, six
 * setting rows, two seek bars and two labels. It also routes confirm-button clicks to
 * onViewClicked. unbind clears every field and the button's listener, and may run only once.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class AcDevLightSettings_ViewBinding implements Unbinder {
    private AcDevLightSettings target;
    /**
     * The confirm button has no field on the target, so it is kept here only so unbind can remove
     * its click listener.
     */
    private View sureButtonView;
    
    @UiThread
    public AcDevLightSettings_ViewBinding(AcDevLightSettings target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public AcDevLightSettings_ViewBinding(final AcDevLightSettings target, View source) {
        this.target = target;
        
        View view;
        // Each lookup fails with a message naming the field if its id is missing from the layout,
        // so the layout must contain all fourteen views and the button.
        target.sp_light_panel = Utils.findRequiredViewAsType(source, R.id.sp_light_panel, "field 'sp_light_panel'", Spinner.class);
        target.sp_light_photosensitive = Utils.findRequiredViewAsType(source, R.id.sp_light_photosensitive, "field 'sp_light_photosensitive'", Spinner.class);
        target.sp_flash_light = Utils.findRequiredViewAsType(source, R.id.sp_flash_light, "field 'sp_flash_light'", Spinner.class);
        target.sp_light_enable = Utils.findRequiredViewAsType(source, R.id.sp_light_enable, "field 'sp_light_enable'", Spinner.class);
        target.fl_light_type = Utils.findRequiredViewAsType(source, R.id.fl_light_type, "field 'fl_light_type'", LinearLayout.class);
        target.fl_photosensitive = Utils.findRequiredViewAsType(source, R.id.fl_photosensitive, "field 'fl_photosensitive'", LinearLayout.class);
        target.fl_flash_light_model = Utils.findRequiredViewAsType(source, R.id.fl_flash_light_model, "field 'fl_flash_light_model'", LinearLayout.class);
        target.fl_light_enable = Utils.findRequiredViewAsType(source, R.id.fl_light_enable, "field 'fl_light_enable'", LinearLayout.class);
        target.fl_light_brightness = Utils.findRequiredViewAsType(source, R.id.fl_light_brightness, "field 'fl_light_brightness'", LinearLayout.class);
        target.fl_open_time = Utils.findRequiredViewAsType(source, R.id.fl_open_time, "field 'fl_open_time'", LinearLayout.class);
        target.hid0114seekbar_light = Utils.findRequiredViewAsType(source, R.id.hid0114seekbar_light, "field 'hid0114seekbar_light'", SeekBar.class);
        target.hid0114seekbar_light_brightness = Utils.findRequiredViewAsType(source, R.id.hid0114seekbar_light_brightness, "field 'hid0114seekbar_light_brightness'", SeekBar.class);
        // The field name and the view id differ here; the message string uses the field name so a
        // failure points to the Java field.
        target.tv_light_time = Utils.findRequiredViewAsType(source, R.id.hid0114tv_light_time, "field 'tv_light_time'", TextView.class);
        target.tv_light_brightness = Utils.findRequiredViewAsType(source, R.id.hid0114tv_light_brightness, "field 'tv_light_brightness'", TextView.class);
        // The message names only the method, since this view is bound to onViewClicked and not to
        // a field.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        sureButtonView = view;
        // A debouncing listener drops a repeat click that arrives right after one it has just
        // handled, which keeps saveLight from being sent twice by a fast double tap.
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
        AcDevLightSettings target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Clears every view reference on the activity so the views are no longer held through it
        // after unbinding.
        target.sp_light_panel = null;
        target.sp_light_photosensitive = null;
        target.sp_flash_light = null;
        target.sp_light_enable = null;
        target.fl_light_type = null;
        target.fl_photosensitive = null;
        target.fl_flash_light_model = null;
        target.fl_light_enable = null;
        target.fl_light_brightness = null;
        target.fl_open_time = null;
        target.hid0114seekbar_light = null;
        target.hid0114seekbar_light_brightness = null;
        target.tv_light_time = null;
        target.tv_light_brightness = null;
        
        // Removes the listener, which holds the activity as target, before dropping the button
        // reference.
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
    }
}
