/*
 * Besides the creation order in the class comment, each screen is added to AppManager in onCreate
 * and removed in onDestroy, and it keeps one lazily built loading dialog. Runtime permissions go
 * through a table of callbacks keyed by request code. requestPermission stores the callback, and
 * onRequestPermissionsResult takes it out and reports granted, denied or permanently denied. A
 * permanent denial arms settingsCallback, so coming back from the settings page that
 * showPermissionDenied opens calls onSettingsReturned once. Many public methods are alternate
 * spellings that delegate to a single implementation.
 */
package com.dorreTia.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.jikeyuan.huizhiyun.R;

import java.util.ArrayList;
import java.util.List;

import app.base.dialog.LoadingDialog;
import app.base.util.ToastUtil;
import app.common.base.permission.PermissionCallback;
import app.common.dialog.OptionsDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import core.app.base.AppManager;
import lib.app.util.PermissionUtil;
import lib.base.utils.StatusBarUtil;

/**
 * Base of the app's screens. onCreate runs: the status-bar hooks, the intent hooks (any false
 * finishes the screen before a view is built), the layout, ButterKnife binding, then the view
 * hooks and the data hooks. Subclasses override whichever spelling of a hook they use; each
 * spelling is called once, in the order below.
 */
public class Hui0114CommonActivity extends AppCompatActivity {
    /**
     * Request code for the app settings page; onActivityResult matches on it before firing the
     * armed settings callback.
     */
    public static final int REQUEST_APP_SETTINGS = 0x7F00;

    /** Tag of this screen (log and FragmentManager tag). */
    public String TAG = getClass().getSimpleName();
    /** FragmentManager tag of the dialogs this screen shows. */
    public String dialogTag = getClass().getSimpleName() + "_dialog";
    /** Main-thread handler; its messages are dropped in onDestroy. */
    public Handler handler = new Handler(Looper.getMainLooper());
    /** Whether the screen is in landscape (see toggleOrientation). */
    public boolean landscape;

    /**
     * Set by ButterKnife.bind in onCreate; stays null when the intent hooks finish the screen
     * early, hence the null check in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Created by the first showLoadingDialog and reused after that.
     */
    public LoadingDialog loadingDialog;
    /**
     * Callbacks waiting for a permission result, keyed by request code; a second request with the
     * same code replaces the earlier callback.
     */
    private final SparseArray<PermissionCallback> permissionCallbacks = new SparseArray<>();
    /**
     * Callback of the last permanently denied request; onActivityResult consumes it once, on
     * return from settings.
     */
    private PermissionCallback settingsCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        initWindowStyle();
        initStatusBar();
        setupStatusBar();
        Intent intent = getIntent();
        // Short-circuit &&: the first hook that returns false skips the rest. For example,
        // readIntentArgs returning false means readIntentExtras, handleIntent and initIntent never
        // run.
        if (!(parseIntent(intent) && readIntentArgs(intent) && readIntentExtras(intent)
                && handleIntent(intent) && initIntent(intent))) {
            finish();
            // The return keeps a finishing screen from setting a layout or binding views, so
            // unbinder stays null.
            return;
        }
        // getLayoutId returns 0 by default, so a subclass supplies its layout by overriding one of
        // the two layout hooks.
        setContentView(getLayoutResId());
        // Binding comes after setContentView so the view hooks below can use the bound fields.
        unbinder = ButterKnife.bind(this);
        onCreateActivity(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        onInitView(savedInstanceState);
        initData(savedInstanceState);
    }

    // ---- layout ----

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() { return getLayoutId(); }

    // ---- intent hooks: read the extras; false = bad intent, the screen finishes ----

    public boolean parseIntent(Intent intent) {
        return true;
    }

    public boolean readIntentArgs(Intent intent) { return true; }

    public boolean readIntentExtras(Intent intent) { return true; }

    public boolean handleIntent(Intent intent) { return true; }

    public boolean initIntent(Intent intent) { return true; }

    // ---- status-bar hooks (before the intent is read); default: the theme's bar ----

    public void initWindowStyle() {
    }

    public void initStatusBar() { }

    public void setupStatusBar() { }

    // ---- view hooks (after binding) ----

    public void onCreateActivity(Bundle savedInstanceState) {
    }

    /**
     * The Bundle form forwards to the no-arg form, so either can be overridden; overriding the
     * Bundle form without super skips the no-arg one.
     */
    public void initView(Bundle savedInstanceState) { initView(); }

    public void initView() {
    }

    public void initViews(Bundle savedInstanceState) { initViews(); }

    public void initViews() {
    }

    public void onInitView(Bundle savedInstanceState) {
    }

    // ---- data hooks (after the views) ----

    public void initData(Bundle savedInstanceState) { initData(); }

    public void initData() {
    }

    // ---- this screen as a Context ----

    public Activity getActivity() {
        return this;
    }

    public Activity getActivityContext() { return this; }

    public Activity getContext() { return this; }

    public Activity getHostActivity() { return this; }

    // ---- loading dialog ----

    public void showLoadingDialog(String message) {
        // No dialog is created or shown once the screen is finishing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The text is updated even while the dialog shows, so repeated calls only change the
        // message; showLoading passes null here.
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoading() { showLoadingDialog(null); }

    public void showProgress() { showLoading(); }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was ever built or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() { dismissLoadingDialog(); }

    public void dismissLoading() { dismissLoadingDialog(); }

    public void hideProgress() { dismissLoadingDialog(); }

    /**
     * Here refreshUi only hides the loading dialog.
     */
    public void refreshUi() { dismissLoadingDialog(); }

    // ---- messages: the int forms take string resource ids ----

    public void showToast(int resId) {
        ToastUtil.show(this, resId);
    }

    public void showToast(String text) {
        ToastUtil.show(this, text);
    }

    public void showMessage(int resId) { showToast(resId); }

    public void showMessage(String text) { showToast(text); }

    public void showError(int resId) { showToast(resId); }

    public void showResultMessage(int resId) { showToast(resId); }

    public void showStatus(int resId) { showToast(resId); }

    public void handleResultCode(int resId) { showToast(resId); }

    public void updateProgress(Integer resId) { showToast(resId); }

    public void showOptionsDialog(String title, String content, boolean cancelable, OptionsDialog.OptionsDialogListener listener) {
        OptionsDialog dialog = new OptionsDialog.OptionsDialogBuilder()
                .setTitle(title)
                .setContent(content)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(cancelable)
                .build();
        dialog.setListener(listener);
        // Every dialog from this screen shares dialogTag in the fragment manager.
        dialog.show(getSupportFragmentManager(), dialogTag);
    }

    // ---- runtime permissions ----

    public boolean hasPermissions(String... perms) {
        return PermissionUtil.hasPermissions(this, perms);
    }

    /**
     * True when all perms are held already (the caller goes on itself). Otherwise asks for them,
     * after showing the rationale when the system says so, and reports to the callback.
     */
    public boolean requestPermission(int rationaleRes, final int requestCode, PermissionCallback callback, final String... perms) {
        // When all are held it returns true without storing the callback, so the callback is not
        // called for that request.
        if (hasPermissions(perms)) {
            return true;
        }
        // Stored before asking, so the result can find it even when the rationale dialog comes
        // first.
        permissionCallbacks.put(requestCode, callback);
        boolean rationale = false;
        for (String perm : perms) {
            // ORed over all perms: one permission that needs a rationale makes the dialog show for
            // the whole group.
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
        }
        if (rationale) {
            // The dialog cannot be cancelled and has only a confirm button, so the system prompt
            // follows a tap on it.
            new AlertDialog.Builder(this)
                    .setMessage(rationaleRes)
                    .setCancelable(false)
                    .setPositiveButton(R.string.found_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Hui0114CommonActivity.this, perms, requestCode);
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, perms, requestCode);
        }
        // False tells the caller the answer comes later, through the callback.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallbacks.get(requestCode);
        // Results for codes that were never registered here are ignored.
        if (callback == null) {
            return;
        }
        // Removed before dispatch so each request reports once.
        permissionCallbacks.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean permanently = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                // A denied permission the system no longer asks a rationale for counts as
                // permanent, and one such permission makes the whole result permanent. For
                // example, camera denied normally plus microphone denied for good gives
                // onPermissionsPermanentlyDenied with both.
                permanently |= !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        // Order of outcomes: all granted, then permanent denial, then plain denial; a partial
        // grant reports only the denied list.
        if (denied.isEmpty()) {
            callback.onPermissionsGranted(requestCode, granted);
        } else if (permanently) {
            // Armed so the return from the settings page can notify the same callback.
            settingsCallback = callback;
            callback.onPermissionsPermanentlyDenied(requestCode, denied);
        } else {
            callback.onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * Tells the user the permission is off for good and offers the app's system settings page;
     * the dialog closes itself after delayMs. Coming back from settings calls onSettingsReturned.
     */
    public void showPermissionDenied(int titleRes, int contentRes, int delayMs) {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setMessage(contentRes)
                .setNegativeButton(R.string.found_cancel, null)
                .setPositiveButton(R.string.found_permission_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        // The result comes back to onActivityResult under REQUEST_APP_SETTINGS.
                        startActivityForResult(intent, REQUEST_APP_SETTINGS);
                    }
                })
                .show();
        // The auto-dismiss runs on the screen's handler; onDestroy clears that handler, so a
        // pending dismiss does not run after the screen is gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may already have closed the dialog.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, delayMs);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires only when a permanent denial armed the callback; the field is cleared before the
        // call, so it fires once for each arming.
        if (requestCode == REQUEST_APP_SETTINGS && settingsCallback != null) {
            PermissionCallback callback = settingsCallback;
            settingsCallback = null;
            callback.onSettingsReturned();
        }
    }

    // ---- window: status bar, orientation, full screen ----

    public void setImmersiveStatusBar(boolean darkFont) {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkFont(this, darkFont);
    }

    public void toggleOrientation() {
        // Tracks only the orientation this screen requested; it starts false, so the first call
        // asks for landscape.
        landscape = !landscape;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void enterFullScreenMode() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = getWindow().getDecorView();
        // ORs the bit into the current visibility, keeping the other system UI flags.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void exitFullScreenMode() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = getWindow().getDecorView();
        // Clears only the fullscreen bit, leaving the other flags.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        // Drops pending posts such as the permission dialog's auto-dismiss.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Unregisters before the framework's own onDestroy.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
