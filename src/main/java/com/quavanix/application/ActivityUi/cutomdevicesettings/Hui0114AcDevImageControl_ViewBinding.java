/*
 * Binds the image-control activity's two switches from its view tree and sends clicks on either
 * one to onViewClicked. Each view is looked up by id, and a missing one stops binding, so the
 * layout must already be set. unbind clears the activity's fields and the listeners and may run
 * only once.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114AcDevImageControl_ViewBinding implements Unbinder {
    private Hui0114AcDevImageControl target;

    private View pictureFlipView;

    private View mirrorFlipView;

    @UiThread
    public Hui0114AcDevImageControl_ViewBinding(Hui0114AcDevImageControl target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114AcDevImageControl_ViewBinding(final Hui0114AcDevImageControl target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, and castView checks
        // that the view is a SwitchCompat.
        view = Utils.findRequiredView(source, R.id.hid0114switch_picture_flip, "field 'huif0114switch_picture_flip' and method 'onViewClicked'");
        target.huif0114switch_picture_flip = Utils.castView(view, R.id.hid0114switch_picture_flip, "field 'huif0114switch_picture_flip'", SwitchCompat.class);
        // Kept so unbind can remove the listener later.
        pictureFlipView = view;
        // The debouncing listener drops rapid repeat clicks; both switches call the same method,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114switch_mirror_flip, "field 'huif0114switch_mirror_flip' and method 'onViewClicked'");
        target.huif0114switch_mirror_flip = Utils.castView(view, R.id.hid0114switch_mirror_flip, "field 'huif0114switch_mirror_flip'", SwitchCompat.class);
        mirrorFlipView = view;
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
        Hui0114AcDevImageControl target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields, so the check above catches any repeat call.
        this.target = null;

        target.huif0114switch_picture_flip = null;
        target.huif0114switch_mirror_flip = null;

        // Removing the listeners drops their references to the activity.
        pictureFlipView.setOnClickListener(null);
        pictureFlipView = null;
        mirrorFlipView.setOnClickListener(null);
        mirrorFlipView = null;
    }
}
