/*
 * Binds the device-share activity's recycler view by id and sends clicks on the account-share view
 * through a debouncing listener to onViewClicked. unbind clears both, and it may be called only
 * once.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class ShareDevActivity_ViewBinding implements Unbinder {
    private ShareDevActivity target;

    private View accountShareView;

    @UiThread
    public ShareDevActivity_ViewBinding(ShareDevActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDevActivity_ViewBinding(final ShareDevActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Only the click handler uses this view, so it is kept in a field just so unbind can
        // remove the listener.
        View view = Utils.findRequiredView(source, R.id.account_share_tv, "method 'onViewClicked'");
        accountShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDevActivity target = this.target;
        // Throws on a repeated unbind because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        accountShareView.setOnClickListener(null);
        accountShareView = null;
    }
}
