/*
 * Connects Hui0114UserManagerActivity to its layout by routing clicks on three account views to
 * the activity's onViewClicked. It fills no view fields. unbind removes those listeners and drops
 * the activity reference, and throws if called a second time.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

/**
 * * 文件描述：用户管理界面绑定类
 */
public class Hui0114UserManagerActivity_ViewBinding implements Unbinder {
    private Hui0114UserManagerActivity target;

    /**
     * Held only so unbind can detach the listeners the constructor set.
     */
    private View modifyPasswordView, deleteAccountView, logoutView;

    @UiThread
    public Hui0114UserManagerActivity_ViewBinding(Hui0114UserManagerActivity target) {
        // The decor view is the search root, so each id must be somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114UserManagerActivity_ViewBinding(final Hui0114UserManagerActivity target, View source) {
        this.target = target;

        // findRequiredView throws with this description when the id is absent, so a missing view
        // fails at bind time.
        modifyPasswordView = Utils.findRequiredView(source, R.id.hid0114ll_modify_psw, "method 'onViewClicked'");
        // Debouncing drops a click that comes too soon after the last one, so one double tap
        // cannot open a screen twice or start two logouts.
        modifyPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        deleteAccountView = Utils.findRequiredView(source, R.id.hid0114ll_delete_account, "method 'onViewClicked'");
        deleteAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        logoutView = Utils.findRequiredView(source, R.id.hid0114btn_logout, "method 'onViewClicked'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Hui0114UserManagerActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        modifyPasswordView.setOnClickListener(null);
        modifyPasswordView = null;
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
