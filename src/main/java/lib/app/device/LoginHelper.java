package lib.app.device;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.ResponseCommon;
import com.jikeyuan.huizhiyun.R;

import app.common.net.callback.DeleteCallback;
import app.kit.config.wifi.net.CameraVendor;
import core.app.account.AccountApi;
import lib.base.data.net.callback.ResultCallback;
import lib.base.utils.StreamData;
import lib.player.web.api.AlarmApi;

/**
 * The stored login (SharedPreferences "login_state") and logging in. loginType: 0 phone, 2 user
 * name, 1 local use without an account. The last* names are the same state as the login screen
 * reads it.
 */
public class LoginHelper {
    public static final int TYPE_LOCAL = 1;

    public static int loginType;
    public static String account;
    public static String password;
    public static String server;
    public static String token = "";
    public static boolean autoLogin;
    public static String areaCode;

    public static int lastLoginType;
    public static String lastUserName;
    public static String lastPassword;
    public static String lastAreaCode;
    private static Application application;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("login_state", Context.MODE_PRIVATE);
    }

    /** Reads the stored login and hands its server address to the cloud client. */
    public static void init(Application app) {
        application = app;
        SharedPreferences p = prefs(app);
        // Each value goes into both the current field and its last* field, so the login screen
        // shows the stored login. The defaults are type 0, empty strings and no auto-login.
        loginType = lastLoginType = p.getInt("loginType", 0);
        account = lastUserName = p.getString("account", "");
        password = lastPassword = p.getString("password", "");
        areaCode = lastAreaCode = p.getString("areaCode", "");
        // A stored server replaces the built-in address. StreamData.WebAddress is set as well so
        // that setServer below uses it.
        server = StreamData.WebAddress = p.getString("server", StreamData.WebAddress);
        autoLogin = p.getBoolean("autoLogin", false);
        // Must come after the reads above, so the cloud client points at the stored server.
        AlarmApi.getInstance().setServer(StreamData.WebAddress, StreamData.WebPort, CameraVendor.getLanguage(app),
                CameraVendor.getClientType(app), StreamData.AppType, CameraVendor.getClientId(app), "", "");
    }

    /** Logs in again with the stored login (the launch screen). */
    public static void login(Activity activity, int type, String account, String password, String server,
                             String token, int appId, DeleteCallback<Integer, Integer> cb) {
        // Passes on the stored areaCode and autoLogin, so logging in again keeps the earlier
        // remember choice.
        login(activity, type, account, password, areaCode, autoLogin, server, cb);
    }

    /** Logs in; on success the login is stored, and kept for the next start when remember is set. */
    public static void login(final Activity activity, final int type, final String user, final String pwd,
                             final String area, final boolean remember, final String serverAddress,
                             final DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().login(type, user, pwd, area, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int status = AccountApi.status((ResponseCommon) msg.obj);
                if (status == AlarmApi.OK) {
                    // Only a login the cloud accepts changes currentPassword and the stored login;
                    // a failed attempt leaves the previous values.
                    AccountApi.currentPassword = pwd;
                    // remember only sets autoLogin; the password is saved in either case.
                    save(activity, type, user, pwd, area, serverAddress, remember);
                    cb.onSuccess(R.string.cloud_login_success);
                } else {
                    cb.onFailure(AccountApi.message(status));
                }
            }
        });
    }

    /** Uses the app without an account. */
    public static void localLogin(Context context, String user, String pwd, boolean remember,
                                  final ResultCallback<Boolean> cb) {
        // Clears the cloud user, and no request is made. The callback is posted, so it runs on the
        // main thread after this method returns, as the cloud replies do.
        AlarmApi.getInstance().setUserInfo("", 0);
        save(context, TYPE_LOCAL, user, pwd, "", server, remember);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(true);
            }
        });
    }

    /** Forgets the stored password, so the next start asks for a login. */
    public static void forget(Context context) {
        // Keeps the type, account, area and server so the login screen can fill them in; only the
        // password and autoLogin are reset.
        save(context, loginType, account, "", areaCode, server, false);
    }

    /** The same when the session ends on logout (DataCache.clear). */
    public static void forget() {
        // Needs init() to have run first, since this uses the Application stored there.
        forget(application);
    }

    private static void save(Context context, int type, String user, String pwd, String area, String serverAddress,
                             boolean remember) {
        loginType = lastLoginType = type;
        account = lastUserName = user;
        password = lastPassword = pwd;
        areaCode = lastAreaCode = area;
        server = serverAddress;
        autoLogin = remember;
        // apply() writes to disk in the background. The static fields are already updated, so
        // reads in this process see the new values at once.
        prefs(context).edit().putInt("loginType", type).putString("account", user).putString("password", pwd)
                .putString("areaCode", area).putString("server", serverAddress)
                .putBoolean("autoLogin", remember).apply();
    }
}
