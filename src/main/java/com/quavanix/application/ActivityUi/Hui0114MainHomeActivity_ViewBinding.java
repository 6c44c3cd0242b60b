/*
 * Generated view binding for the home activity: the constructor looks up the tab layout in the
 * window's decor view and stores it in the activity's field, and unbind clears that field. A
 * required lookup fails at once if the view is missing.
 */
package com.quavanix.application.ActivityUi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavanix.application.Widget.Tab.Hui0114MyFragmentTabLayout;
import com.jikeyuan.huizhiyun.R;

public class Hui0114MainHomeActivity_ViewBinding implements Unbinder {
    private Hui0114MainHomeActivity target;

    @UiThread
    public Hui0114MainHomeActivity_ViewBinding(Hui0114MainHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114MainHomeActivity_ViewBinding(Hui0114MainHomeActivity target, View source) {
        this.target = target;

        target.huif0114mMyFragmentTabLayout = Utils.findRequiredViewAsType(source, R.id.hid0114tab_layout, "field 'huif0114mMyFragmentTabLayout'", Hui0114MyFragmentTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Hui0114MainHomeActivity target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huif0114mMyFragmentTabLayout = null;
    }
}
