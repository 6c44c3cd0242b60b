package app.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorreTia.base.Hui0114CommonActivity;

import app.base.dialog.LoadingDialog;
import app.base.util.ToastUtil;
import app.common.base.permission.PermissionCallback;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import lib.app.util.PermissionUtil;

/**
 * Base of the app's fragments: inflates the layout, binds it with ButterKnife, then calls the
 * view hooks and the data hooks (each spelling once, in the order below); onLazyLoad runs the
 * first time the fragment resumes. Loading dialog and string-id messages as in the base activity.
 */
public class BaseFragment extends Fragment {
    /** Tag of this fragment (log and FragmentManager tag). */
    public String tag = getClass().getSimpleName();
    public View rootView;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    /**
     * Not reset in onDestroyView, so onLazyLoad runs once per fragment instance, not once per new
     * view.
     */
    private boolean lazyLoaded;

    /**
     * Subclasses must override this; inflating resource id 0 throws.
     */
    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() { return getLayoutId(); }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the container adds the returned view itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each hook runs once, in this order, and every bound view is ready before the first.
        initView(view);
        onInitView(view);
        onViewCreated(view);
        onViewsReady(view);
        initViews();
        initData();
        loadData();
        onCreated();
    }

    // ---- view hooks (after binding) ----

    public void initView(View rootView) {
    }

    public void onInitView(View rootView) { }

    public void onViewCreated(View rootView) { }

    public void onViewsReady(View rootView) { }

    public void initViews() { }

    // ---- data hooks (after the views) ----

    public void initData() {
    }

    public void loadData() { }

    public void onCreated() { }

    /** Runs once, the first time the fragment resumes. */
    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before unbinding, while the host window still exists.
        dismissWaitDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    // ---- loading dialog ----

    public void showWaitDialog(String message) {
        // Does nothing once the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }
        // Made once and reused afterwards, tied to the activity it was first created with.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoading() { showWaitDialog(null); }

    public void showProgress() { showWaitDialog(null); }

    public void dismissWaitDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() { dismissWaitDialog(); }

    public void dismissLoading() { dismissWaitDialog(); }

    public void hideProgress() { dismissWaitDialog(); }

    // ---- messages: the int forms take string resource ids ----

    public void showToast(int resId) {
        if (getActivity() != null) {
            ToastUtil.show(getActivity(), resId);
        }
    }

    public void showMessageText(String text) {
        if (getActivity() != null) {
            ToastUtil.show(getActivity(), text);
        }
    }

    public void showMessage(int resId) { showToast(resId); }

    public void showMessage(String text) { showMessageText(text); }

    public void showError(String text) { showMessageText(text); }

    // ---- runtime permissions, asked through the host activity ----

    /** True when all perms are held already; else asks the host screen and reports to the callback. */
    public boolean checkPermissions(int rationaleRes, int requestCode, PermissionCallback callback, String... perms) {
        // requireContext throws when the fragment is not attached.
        if (PermissionUtil.hasPermissions(requireContext(), perms)) {
            return true;
        }
        // The host activity must be a Hui0114CommonActivity, or this cast throws.
        return ((Hui0114CommonActivity) requireActivity()).requestPermission(rationaleRes, requestCode, callback, perms);
    }
}
