/*
 * Binds Hui0114AboutVersionActivity's three labels and the privacy entry's click handler to views
 * found by id, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. unbind clears the fields and the listener and may
 * run only once.
 */
package com.quavanix.application.ActivityUi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114AboutVersionActivity_ViewBinding implements Unbinder {
    private Hui0114AboutVersionActivity target;
    private View showProView;

    @UiThread
    public Hui0114AboutVersionActivity_ViewBinding(Hui0114AboutVersionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114AboutVersionActivity_ViewBinding(final Hui0114AboutVersionActivity target, View source) {
        this.target = target;

        target.huif0114version = Utils.findRequiredViewAsType(source, R.id.hid0114version, "field 'huif0114version'", TextView.class);
        target.huif0114server = Utils.findRequiredViewAsType(source, R.id.hid0114server, "field 'huif0114server'", TextView.class);
        target.huif0114title = Utils.findRequiredViewAsType(source, R.id.hid0114title, "field 'huif0114title'", TextView.class);
        showProView = Utils.findRequiredView(source, R.id.hid0114tv_showpro, "method 'onViewClicked'");
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first one, so a double tap calls onViewClicked once.
        showProView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Hui0114AboutVersionActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huif0114version = null;
        target.huif0114server = null;
        target.huif0114title = null;

        showProView.setOnClickListener(null);
        showProView = null;
    }
}
