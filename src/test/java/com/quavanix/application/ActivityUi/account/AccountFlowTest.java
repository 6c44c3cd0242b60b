/*
 * Walks the account screens end to end under a plain Application, with the AlarmApi singleton as
 * the account store. Helpers type into fields, click and then drain the main looper, and read each
 * started activity from the application's queue, so every test reads intents in the order the
 * screens start them. registerByPhone chains the other helpers to create and log in the phone
 * account that later steps reuse. setUp resets the API and the click debounce before each test, so
 * no account or blocked click carries over.
 */
package com.quavanix.application.ActivityUi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114LaunchActivity;
import com.quavanix.application.ActivityUi.Hui0114PrivacyPolicyActivity;
import com.quavanix.application.Hui0114MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import lib.base.utils.StreamData;
import lib.player.web.api.AlarmApi;

/** Start, privacy, login, register, reset, change password, logout and delete, through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFlowTest {
    /**
     * Compared with the started component's class name as a plain string.
     */
    private static final String HOME = "com.quavanix.application.ActivityUi.Hui0114MainHomeActivity";
    private static final String PHONE = "13800000001";
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A click another test left un-idled keeps ButterKnife's click debounce closed.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so set() with a null target opens the debounce for every
        // ButterKnife click listener at once.
        debounce.setAccessible(true);
        debounce.set(null, true);
        // Runs before initSdk so each test starts with no accounts, including the phone account
        // registerByPhone creates.
        AlarmApi.reset();
        app = RuntimeEnvironment.getApplication();
        Hui0114MyApplication.initSdk(app);
        // Reports telephony as present on the shadowed package manager for the screens opened
        // below.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains the main looper after each click so work the click posts, such as a started activity
     * or a toast, is in place before the next check.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Each call removes the intent it returns; null means nothing more was started, which the
     * tests use to prove a step started nothing.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start and resume, then the looper is drained.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Scans the fragments the manager holds and returns the view of the first one of the given
     * class; a missing page fails with AssertionError instead of handing back a null view.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** Logs in on the login screen; true when the home screen was started. */
    private boolean login(Intent intent, String user, String pwd) {
        Hui0114UserLoginActivity login = open(Hui0114UserLoginActivity.class, intent);
        View root = login.getWindow().getDecorView();
        type(root, R.id.hid0114login_username, user);
        type(root, R.id.hid0114login_password, pwd);
        click(root, R.id.hid0114btnLogin);
        Intent started = next();
        return started != null && HOME.equals(started.getComponent().getClassName()) && login.isFinishing();
    }

    private Intent loginIntent() {
        return new Intent(app, Hui0114UserLoginActivity.class);
    }

    /** Asks for the code on a by-phone page and returns it, then goes to the password step. */
    private String code(View page, int purpose) {
        type(page, R.id.hid0114et_reg_phone_num_new, PHONE);
        click(page, R.id.hid0114btn_get_code);
        String area = ((Spinner) page.findViewById(R.id.hid0114sp_area_code)).getPrompt().toString().replace("+", "");
        click(page, R.id.hid0114bt_next);
        return AlarmApi.getInstance().getSentCode(area + PHONE);
    }

    /**
     * Leaves the phone account registered and logged in; the tests call it first and build on that
     * state.
     */
    private void registerByPhone(String pwd) {
        Hui0114UserLoginActivity login = open(Hui0114UserLoginActivity.class, loginIntent());
        click(login.getWindow().getDecorView(), R.id.hid0114register_user);
        Hui0114UserRegisterActivity register = open(Hui0114UserRegisterActivity.class, next());
        View page = page(register, Hui0114RegisterByPhoneFragment.class);
        type(page, R.id.hid0114et_code, code(page, 2));
        type(page, R.id.hid0114et_pwd, pwd);
        type(page, R.id.hid0114et_conpwd, pwd);
        click(page, R.id.hid0114btn_register);
        Intent toLogin = next();
        // Registration returns to the login screen with the phone number under the "uname" extra
        // and finishes itself.
        assertEquals(Hui0114UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(PHONE, toLogin.getStringExtra("uname"));
        assertTrue(register.isFinishing());
        // The login screen comes filled in with the new account: one tap logs in.
        click(open(Hui0114UserLoginActivity.class, toLogin).getWindow().getDecorView(), R.id.hid0114btnLogin);
        Intent home = next();
        assertTrue(home != null && HOME.equals(home.getComponent().getClassName()));
        // A second login screen from the same intent, with both fields typed, must also reach
        // home.
        assertTrue(login(toLogin, PHONE, pwd));
    }

    @Test
    public void firstStartAsksPrivacyThenLoginScreen() {
        // No consent is stored yet, so the launch screen shows the privacy dialog.
        Hui0114LaunchActivity launch = open(Hui0114LaunchActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.found_privacy_policy).performClick();
        // The policy link starts the policy screen, whose web view must have been asked to load
        // some URL.
        Hui0114PrivacyPolicyActivity policy = open(Hui0114PrivacyPolicyActivity.class, next());
        assertTrue(shadowOf((android.webkit.WebView) policy.findViewById(R.id.hid0114web_protocol)).getLastLoadedUrl() != null);

        dialog.findViewById(R.id.found_privacy_agree).performClick();
        idle();
        // Agreeing stores IS_AGREE in the "showPolicyPrivacy" preferences; the launch screen then
        // starts login and finishes.
        assertTrue(app.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).getBoolean("IS_AGREE", false));
        assertEquals(Hui0114UserLoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // Clearing the stored consent makes the second launch ask again; disagreeing finishes it
        // without starting anything.
        app.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).edit().clear().commit();
        Hui0114LaunchActivity second = open(Hui0114LaunchActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.found_privacy_disagree).performClick();
        assertTrue(second.isFinishing());
        assertNull(next());
    }

    /** A new start of the app process: the statics go back to their defaults, then the app starts. */
    private String restart() {
        StreamData.WebAddress = "localhost";
        AlarmApi.serverAddress = null;
        Hui0114MyApplication.initSdk(app);
        open(Hui0114LaunchActivity.class, new Intent());
        return next().getComponent().getClassName();
    }

    @Test
    public void nextStartKeepsTheServerAndAsksForALoginAfterLogoutOrLocalUse() {
        // Consent is stored up front, so each restart() goes straight past the privacy dialog.
        app.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("IS_AGREE", true).commit();
        Hui0114UserLoginActivity login = open(Hui0114UserLoginActivity.class, loginIntent());
        click(login.getWindow().getDecorView(), R.id.hid0114log_btn);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        type(popup, R.id.hid0114server_id, "127.0.0.1");
        click(popup, R.id.hid0114button1_sure);
        registerByPhone("secret1");
        // With a logged-in account the next start goes home, and the server chosen before
        // registering survives the reset of the statics.
        assertEquals(HOME, restart());
        assertEquals("127.0.0.1", AlarmApi.getInstance().getServerAddress()[0]);

        click(open(Hui0114UserManagerActivity.class, new Intent()).getWindow().getDecorView(), R.id.hid0114btn_logout);
        // Discards the intent the logout started so restart() reads the launch screen's.
        next();
        assertEquals(Hui0114UserLoginActivity.class.getName(), restart());

        // Local use reaches home without an account, yet the next start still asks for a login,
        // and a fresh login screen stays open rather than finishing.
        click(open(Hui0114UserLoginActivity.class, loginIntent()).getWindow().getDecorView(), R.id.hid0114Local_login);
        assertEquals(HOME, next().getComponent().getClassName());
        assertEquals(Hui0114UserLoginActivity.class.getName(), restart());
        assertFalse(open(Hui0114UserLoginActivity.class, loginIntent()).isFinishing());
    }

    @Test
    public void loginRefusesEmptyAndWrongPasswordsThenRegisterAndResetByPhone() {
        Hui0114UserLoginActivity login = open(Hui0114UserLoginActivity.class, loginIntent());
        View root = login.getWindow().getDecorView();
        // Only the user name is typed: the empty password is refused with a toast before any
        // loading dialog is created.
        type(root, R.id.hid0114login_username, PHONE);
        click(root, R.id.hid0114btnLogin);
        assertEquals(app.getString(R.string.please_input_hs0114pwd), ShadowToast.getTextOfLatestToast());
        assertNull(login.loadingDialog);

        registerByPhone("secret1");
        // The registered password is secret1, so wrong12 must fail with the password error toast.
        assertFalse(login(loginIntent(), PHONE, "wrong12"));
        assertEquals(app.getString(R.string.password_hs0114error), ShadowToast.getTextOfLatestToast());

        click(open(Hui0114UserLoginActivity.class, loginIntent()).getWindow().getDecorView(), R.id.hid0114forget_password);
        Hui0114ForgetPwdActivity forget = open(Hui0114ForgetPwdActivity.class, next());
        View page = page(forget, Hui0114ForgetPwdByPhoneFragment.class);
        // Same code helper as registration, on the forget-password page.
        type(page, R.id.hid0114et_code, code(page, 1));
        type(page, R.id.hid0114et_pwd, "newpass");
        type(page, R.id.hid0114et_conpwd, "newpass");
        click(page, R.id.hid0114btn_submit);
        Intent toLogin = next();
        assertEquals(Hui0114UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // After the reset only the new password logs in.
        assertFalse(login(toLogin, PHONE, "secret1"));
        assertTrue(login(loginIntent(), PHONE, "newpass"));
    }

    @Test
    public void personalCentreChangesPasswordLogsOutAndDeletesAccount() {
        registerByPhone("secret1");
        Hui0114UserManagerActivity centre = open(Hui0114UserManagerActivity.class, new Intent(app, Hui0114UserManagerActivity.class));
        View root = centre.getWindow().getDecorView();
        click(root, R.id.hid0114ll_modify_psw);
        Hui0114ModifyPwdActivity modify = open(Hui0114ModifyPwdActivity.class, next());
        View form = modify.getWindow().getDecorView();
        // With a wrong old password the error toast shows and no screen starts; the correct old
        // password then returns to login and finishes this screen.
        type(form, R.id.hid0114et_old_pwd, "nomatch");
        type(form, R.id.hid0114et_new_pwd, "changed");
        type(form, R.id.hid0114et_new_conpwd, "changed");
        click(form, R.id.hid0114btn_submit);
        assertEquals(app.getString(R.string.password_hs0114error), ShadowToast.getTextOfLatestToast());
        assertNull(next());
        type(form, R.id.hid0114et_old_pwd, "secret1");
        click(form, R.id.hid0114btn_submit);
        assertEquals(Hui0114UserLoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(modify.isFinishing());
        assertFalse(login(loginIntent(), PHONE, "secret1"));
        assertTrue(login(loginIntent(), PHONE, "changed"));

        // root still belongs to the personal centre opened above, which stays alive through the
        // password change.
        click(root, R.id.hid0114btn_logout);
        Intent out = next();
        assertEquals(Hui0114UserLoginActivity.class.getName(), out.getComponent().getClassName());
        // Logout must clear the task, start only the login screen and leave the stored user's full
        // name empty.
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(next());
        assertEquals("", AlarmApi.getInstance().getUserInfo().getFullName());

        // Logs back in with the changed password before the delete flow.
        assertTrue(login(loginIntent(), PHONE, "changed"));
        click(root, R.id.hid0114ll_delete_account);
        Hui0114UnRegisterActivity delete = open(Hui0114UnRegisterActivity.class, next());
        type(delete.getWindow().getDecorView(), R.id.hid0114et_pwd, "changed");
        click(delete.getWindow().getDecorView(), R.id.hid0114next_btn);
        // Confirming in the options dialog completes the deletion; afterwards the login screen
        // reports the user name as invalid.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.found_options_confirm).performClick();
        idle();
        assertEquals(Hui0114UserLoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(delete.isFinishing());
        assertFalse(login(loginIntent(), PHONE, "changed"));
        assertEquals(app.getString(R.string.Invaled_hs0114UserName), ShadowToast.getTextOfLatestToast());
    }
}
