/*
 * Wraps the cloud client's account calls (verification codes, registration, password reset and
 * change, logout, unregister) and turns each reply into a string resource id. Most calls hand
 * AlarmApi a Handler from reply(), which reads the status from the ResponseCommon in msg.obj. On
 * success it calls onSuccess with a fixed message, and on failure it calls onFailure with
 * message(status). The email reset and unregister build their own Handlers: the first puts a field
 * of the reply into its text, and the second also clears the stored login. Several public methods
 * are aliases that only forward to another.
 */
package core.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.ResponseCommon;
import com.jikeyuan.huizhiyun.R;

import app.common.net.callback.DeleteCallback;
import lib.app.device.LoginHelper;
import lib.player.web.api.AlarmApi;

/**
 * The account calls of the screens over the cloud client. Every callback runs on the main thread
 * and gets a string resource id to show, on success and on failure.
 */
public class AccountApi {
    /** Password of the logged-in account, as last typed. */
    public static String currentPassword;

    public static boolean isValidPhone(String areaCode, String phone) {
        if (phone == null) {
            return false;
        }
        // For +86 the number must be 1 followed by ten digits, 11 in all. Any other area code
        // accepts 5 to 15 digits. matches() requires the whole string to fit the pattern.
        return "+86".equals(areaCode) ? phone.matches("1\\d{10}") : phone.matches("\\d{5,15}");
    }

    public static boolean isPhoneValid(String areaCode, String phone) {
        return isValidPhone(areaCode, phone);
    }

    /** purpose 2: code to register the phone; 1: code to reset its password. */
    public static void sendCode(int purpose, String phone, String areaCode, DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().sendVerifyCode(purpose, areaCode, phone, reply(cb, R.string.cloud_code_sent));
    }

    public static void requestVerificationCode(int purpose, String phone, String areaCode,
                                               DeleteCallback<Integer, Integer> cb) {
        sendCode(purpose, phone, areaCode, cb);
    }

    public static void register(String areaCode, String phone, String pwd, String smsCode,
                                DeleteCallback<Integer, Integer> cb) {
        // The phone number serves as the account name, and the email is left empty.
        AlarmApi.getInstance().register(phone, pwd, "", areaCode, phone, smsCode,
                reply(cb, R.string.cloud_register_success));
    }

    public static void register(String name, String pwd, String email, String areaCode, String phone, String smsCode,
                                DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().register(name, pwd, email, areaCode, phone, smsCode,
                reply(cb, R.string.cloud_register_success));
    }

    /** areaPhone is the area code followed by the number. */
    public static void resetPasswordByPhone(String areaPhone, String smsCode, String newPwd, int type,
                                            DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().resetPassword(areaPhone, smsCode, newPwd, reply(cb, R.string.cloud_reset_success));
    }

    public static void resetPasswordByEmail(final Activity activity, String email, int language,
                                            final DeleteCallback<String, Integer> cb) {
        AlarmApi.getInstance().resetPasswordByEmail(email, language, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon r = (ResponseCommon) msg.obj;
                if (status(r) == AlarmApi.OK) {
                    // The sent-mail text is formatted with the reply's h.m field as its argument.
                    cb.onSuccess(activity.getString(R.string.cloud_reset_mail_sent, r.h.m));
                } else {
                    cb.onFailure(message(status(r)));
                }
            }
        });
    }

    public static void changePassword(String oldPwd, String newPwd, DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().changePassword(oldPwd, newPwd, reply(cb, R.string.modify_hs0114success));
    }

    /** Ends the session, forgets the stored password and opens the login screen. */
    public static void logout(Activity activity) {
        // No handler is passed, so the logout reply is not awaited. The stored password is
        // forgotten and the login screen opened at once.
        AlarmApi.getInstance().logout(1, null);
        LoginHelper.forget(activity);
        Intent intent = new Intent().setClassName(activity,
                "com.quavanix.application.ActivityUi.account.Hui0114UserLoginActivity");
        // NEW_TASK together with CLEAR_TASK finishes every activity already in the task, so Back
        // cannot return to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void unregister(final Activity activity, final DeleteCallback<Integer, Integer> cb) {
        AlarmApi.getInstance().unregister(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int status = status((ResponseCommon) msg.obj);
                if (status == AlarmApi.OK) {
                    // The stored password is forgotten only on success. A failed unregister keeps
                    // the login as it was.
                    LoginHelper.forget(activity);
                    // Clearing the in-memory password together with the stored one leaves nothing
                    // of the removed account's password behind.
                    currentPassword = null;
                    cb.onSuccess(R.string.cloud_unregister_success);
                } else {
                    cb.onFailure(message(status));
                }
            }
        });
    }

    /** A Handler on the main thread that turns a reply into okMessage or the error's message. */
    public static Handler reply(final DeleteCallback<Integer, Integer> cb, final int okMessage) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int status = status((ResponseCommon) msg.obj);
                if (status == AlarmApi.OK) {
                    cb.onSuccess(okMessage);
                } else {
                    cb.onFailure(message(status));
                }
            }
        };
    }

    public static int status(ResponseCommon r) {
        // A missing reply or a missing header gives -1 instead of throwing, so every handler
        // always has a status to compare.
        return r == null || r.h == null ? -1 : r.h.e;
    }

    /** The message of a failed reply. */
    public static int message(int status) {
        switch (status) {
            case AlarmApi.BAD_REQUEST:
                return R.string.cloud_bad_request;
            case AlarmApi.WRONG_PASSWORD:
                return R.string.password_hs0114error;
            case AlarmApi.NOT_LOGGED_IN:
                return R.string.cloud_not_logged_in;
            case AlarmApi.NO_ACCOUNT:
                return R.string.Invaled_hs0114UserName;
            case AlarmApi.WRONG_CODE:
                return R.string.cloud_code_error;
            case AlarmApi.EXISTS:
                return R.string.cloud_already_exists;
            case AlarmApi.NO_DEVICE:
                return R.string.cloud_no_device;
            default:
                // Any status without its own case falls to the generic network-error message.
                return R.string.hs0114net_hs0114error;
        }
    }
}
