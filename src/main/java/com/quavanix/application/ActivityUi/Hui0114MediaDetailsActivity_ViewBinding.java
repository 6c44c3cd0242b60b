/*
 * Generated view binding for the media details activity. The constructor stores the pager and two
 * text views into the activity's fields, looks up the share and delete buttons, and sends their
 * clicks to onViewClicked with the clicked view. unbind clears the three fields, detaches both
 * click listeners and drops the kept button references.
 */
package com.quavanix.application.ActivityUi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreTia.widget.Hui0114MediaViewPager;
import com.jikeyuan.huizhiyun.R;

public class Hui0114MediaDetailsActivity_ViewBinding implements Unbinder {
    private Hui0114MediaDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listeners it set.
     */
    private View share;
    private View delete;

    @UiThread
    public Hui0114MediaDetailsActivity_ViewBinding(Hui0114MediaDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114MediaDetailsActivity_ViewBinding(final Hui0114MediaDetailsActivity target, View source) {
        this.target = target;

        target.huif0114viewPager = Utils.findRequiredViewAsType(source, R.id.hid0114viewPager, "field 'huif0114viewPager'", Hui0114MediaViewPager.class);
        target.huif0114index = Utils.findRequiredViewAsType(source, R.id.hid0114tv_index, "field 'huif0114index'", TextView.class);
        target.huif0114tv_name = Utils.findRequiredViewAsType(source, R.id.hid0114tv_name, "field 'huif0114tv_name'", TextView.class);

        View view;
        // findRequiredView throws at once if the layout lacks this view, instead of failing later
        // on a null.
        view = Utils.findRequiredView(source, R.id.hid0114iv_share, "method 'onViewClicked'");
        share = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114iv_delete, "method 'onViewClicked'");
        delete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Hui0114MediaDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huif0114viewPager = null;
        target.huif0114index = null;
        target.huif0114tv_name = null;

        share.setOnClickListener(null);
        share = null;
        delete.setOnClickListener(null);
        delete = null;
    }
}
