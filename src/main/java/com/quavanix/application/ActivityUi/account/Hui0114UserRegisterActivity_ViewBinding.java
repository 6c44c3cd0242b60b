/*
 * Wires the registration activity to its layout. It looks up the view pager and the two switch
 * labels by id and stores them in the activity's public fields. Clicks on the labels and on the
 * protocol area go through debouncing listeners to onViewClicked. Each view with a listener is
 * also kept in a private field so unbind can detach it. unbind may run only once, and afterwards
 * the activity's bound fields are null.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114UserRegisterActivity_ViewBinding implements Unbinder {
    private Hui0114UserRegisterActivity target;

    private View phoneView;
    private View emailView;
    private View protocolView;

    @UiThread
    public Hui0114UserRegisterActivity_ViewBinding(Hui0114UserRegisterActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114UserRegisterActivity_ViewBinding(final Hui0114UserRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type, so the
        // layout must contain the pager, both labels and the protocol area.
        target.huif0114mViewPager = Utils.findRequiredViewAsType(source, R.id.hid0114viewPager, "field 'huif0114mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.hid0114tv_phone, "field 'huif0114tv_phone' and method 'onViewClicked'");
        target.huif0114tv_phone = Utils.castView(view, R.id.hid0114tv_phone, "field 'huif0114tv_phone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114tv_email, "field 'huif0114tv_email' and method 'onViewClicked'");
        target.huif0114tv_email = Utils.castView(view, R.id.hid0114tv_email, "field 'huif0114tv_email'", TextView.class);
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114ll_protocol, "method 'onViewClicked'");
        protocolView = view;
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
        Hui0114UserRegisterActivity target = this.target;
        // A second unbind throws, since target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huif0114mViewPager = null;
        target.huif0114tv_phone = null;
        target.huif0114tv_email = null;

        // Removing the listeners drops their references to the activity, which each holds through
        // the captured target.
        phoneView.setOnClickListener(null);
        phoneView = null;
        emailView.setOnClickListener(null);
        emailView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
    }
}
