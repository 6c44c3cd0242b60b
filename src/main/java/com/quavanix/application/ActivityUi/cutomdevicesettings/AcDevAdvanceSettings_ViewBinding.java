/*
 * Attaches AcDevAdvanceSettings' title and light-row fields to views found in its layout and sends
 * light-row clicks to onViewClicked. unbind undoes both, and it may run only once.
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

public class AcDevAdvanceSettings_ViewBinding implements Unbinder {
    private AcDevAdvanceSettings target;
    /**
     * Keeps the light row after the target's field is cleared so unbind can still remove its click
     * listener.
     */
    private View lightSettingView;
    
    @UiThread
    public AcDevAdvanceSettings_ViewBinding(AcDevAdvanceSettings target) {
        // Looks up views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public AcDevAdvanceSettings_ViewBinding(final AcDevAdvanceSettings target, View source) {
        this.target = target;
        
        View view;
        target.huif0114title = Utils.findRequiredViewAsType(source, R.id.hid0114title, "field 'huif0114title'", TextView.class);
        // Fails with a message naming the field and method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.hid0114ll_video_light_setting, "field 'hid0114ll_video_light_setting' and method 'onViewClicked'");
        target.hid0114ll_video_light_setting = Utils.castView(view, R.id.hid0114ll_video_light_setting, "field 'hid0114ll_video_light_setting'", LinearLayout.class);
        lightSettingView = view;
        // A debouncing listener drops a repeat click that arrives right after one it has just
        // handled.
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
        AcDevAdvanceSettings target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.huif0114title = null;
        target.hid0114ll_video_light_setting = null;
        
        lightSettingView.setOnClickListener(null);
        lightSettingView = null;
    }
}
