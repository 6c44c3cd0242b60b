/*
 * Wires the DVR settings activity to its layout. It stores the title and the record-storage row
 * into the activity's fields, and sends clicks on all six rows to onViewClicked. Required-view
 * lookups fail at bind time if an id is missing or has the wrong type. unbind runs once: it clears
 * the two fields, removes every listener and drops the held views, throwing if the bindings were
 * already cleared.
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

public class Hui0114DvrSetActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private Hui0114DvrSetActivity target;

    /**
     * Held only so unbind can remove each row's listener; apart from record storage, these rows
     * have no field in the activity.
     */
    private View viewRecordStorage;
    private View viewPwdManager;
    private View viewTimeSet;
    private View viewDevInfo;
    private View viewDevShare;
    private View viewEdit;

    @UiThread
    public Hui0114DvrSetActivity_ViewBinding(Hui0114DvrSetActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114DvrSetActivity_ViewBinding(Hui0114DvrSetActivity target, View source) {
        this.target = target;

        target.huif0114title = Utils.findRequiredViewAsType(source, R.id.hid0114title, "field 'huif0114title'", TextView.class);
        // The record-storage row is bound both as a field, because the activity changes its
        // visibility, and as a click source.
        View view = Utils.findRequiredView(source, R.id.hid0114_ll_record_storage, "field 'hid0114_ll_record_storage' and method 'onViewClicked'");
        target.hid0114_ll_record_storage = Utils.castView(view, R.id.hid0114_ll_record_storage, "field 'hid0114_ll_record_storage'", LinearLayout.class);
        viewRecordStorage = view;
        // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only rows: the description string names just the method, because no field receives
        // the view.
        view = Utils.findRequiredView(source, R.id.hid0114ll_pwd_manager, "method 'onViewClicked'");
        viewPwdManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114ll_time_set, "method 'onViewClicked'");
        viewTimeSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114ll_dev_info, "method 'onViewClicked'");
        viewDevInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114ll_dev_share, "method 'onViewClicked'");
        viewDevShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114ll_edit, "method 'onViewClicked'");
        viewEdit = view;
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
        Hui0114DvrSetActivity target = this.target;
        // Taking target and then clearing it makes a second call throw instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity stop holding these views after unbind.
        target.huif0114title = null;
        target.hid0114_ll_record_storage = null;

        // Each listener is cleared before its view reference is dropped, so no row can call
        // onViewClicked after unbinding.
        viewRecordStorage.setOnClickListener(null);
        viewRecordStorage = null;
        viewPwdManager.setOnClickListener(null);
        viewPwdManager = null;
        viewTimeSet.setOnClickListener(null);
        viewTimeSet = null;
        viewDevInfo.setOnClickListener(null);
        viewDevInfo = null;
        viewDevShare.setOnClickListener(null);
        viewDevShare = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
    }
}
