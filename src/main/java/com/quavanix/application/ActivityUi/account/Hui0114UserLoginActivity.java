/*
 * Runs the login screen: it fills the account fields from the launch extras or from the values
 * LoginHelper last kept, lets the user switch between username and phone entry, and hands the
 * credentials to LoginHelper, opening the main home screen and finishing on success. loginType is
 * the state shared by the toggle, the view reset and the login call. Here 2 means username entry
 * and 0 means phone entry. A popup lets the user change StreamData.WebAddress, which reconnects
 * the AlarmApi singleton and becomes the server used by later logins. EventBus is registered in
 * initView and released in onDestroy.
 */
package com.quavanix.application.ActivityUi.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanix.application.ActivityUi.Hui0114MainHomeActivity;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.jikeyuan.huizhiyun.R;

import lib.player.web.api.AlarmApi;
import lib.kit.common.event.WeiXinLoginEvent;
import lib.core.config.util.RegionUtil;
import lib.app.device.LoginHelper;
import app.common.net.callback.DeleteCallback;
import lib.base.data.net.callback.ResultCallback;
import app.base.util.ToastUtil;
import app.kit.config.wifi.net.CameraVendor;
import lib.app.util.DebugLog;
import app.common.storage.MediaStorage;
import lib.base.utils.StatusBarUtil;
import lib.base.utils.StreamData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Hui0114UserLoginActivity extends Hui0114WithBackActivity {


    @BindView(R.id.hid0114sp_area_code)
    public Spinner huif0114sp_area_code;               //电话的区号

    @BindView(R.id.hid0114login_username)
    public AutoCompleteTextView huif0114loginUsername; //用户名/电话号码输入框

    @BindView(R.id.hid0114login_password)
    public EditText huif0114loginPassword;             //用户密码输入框

    @BindView(R.id.hid0114cb_eye)
    public CheckBox huif0114cbEye;                     //密码是否可见

    @BindView(R.id.hid0114tv_login_type)
    public TextView huif0114tv_login_type;             //电话登陆/用户登录

    /**
     * These values are taken from the launch intent by parseIntent and onNewIntent. initData falls
     * back to LoginHelper's remembered values only when userName is empty.
     */
    private String userName;
    private String password;
    private String areaCode;
    /**
     * 2 selects username entry and is the default when the intent has no such extra. 0 selects
     * phone entry with the area code spinner. toggleLoginType flips between them, and the value is
     * passed straight to LoginHelper.login.
     */
    private int loginType;
    /**
     * Created once in setupServerPopup and reused for every later show and dismiss.
     */
    private PopupWindow serverPopup;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_login_page;
    }

    @BindView(R.id.hid0114ll_login_type)
    public View huif0114ll_login_type;

    /**
     * The binding class wires each id listed here to this method, so a new button needs both an id
     * in this list and a case below.
     */
    @OnClick({R.id.hid0114iv_login_type, R.id.hid0114btnLogin, R.id.hid0114register_user, R.id.hid0114forget_password, R.id.hid0114Local_login, R.id.hid0114weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hid0114iv_login_type:    //点击切换登陆方式为用户登陆或电话登陆
                toggleLoginType();
                break;
            case R.id.hid0114btnLogin:         //点击登录
                attemptLogin();
                break;
            case R.id.hid0114weixin_login:     //点击微信登录
                loginWithWeixin();
                break;
            case R.id.hid0114register_user:   //点击注册
                Hui0114UserRegisterActivity.launch(getActivity());
                break;
            case R.id.hid0114forget_password:     //点击忘记密码
                Hui0114ForgetPwdActivity.start(getActivity());
                break;
            case R.id.hid0114Local_login:      //点击本地登陆
                loginLocally();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // Missing string extras leave these fields null, which initData treats as having no
        // explicit credentials.
        this.loginType = intent.getIntExtra("loginType", 2);
        this.userName = intent.getStringExtra("uname");
        this.password = intent.getStringExtra("pwd");
        this.areaCode = intent.getStringExtra("areaCode");
        return super.parseIntent(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Explicit credentials from the intent take priority over the values remembered by
        // LoginHelper.
        if (!TextUtils.isEmpty(this.userName)) {
            this.huif0114loginUsername.setText(userName);
            this.huif0114loginPassword.setText(password);
            this.huif0114sp_area_code.setPrompt(areaCode);
        } else {
            // Only the saved login types 0 and 2 restore credentials. Any other saved type leaves
            // the fields empty and keeps the loginType that came from the intent.
            int lastLoginType = LoginHelper.lastLoginType;
            if (lastLoginType == 0 || lastLoginType == 2) {
                this.huif0114loginUsername.setText(LoginHelper.lastUserName);
                this.huif0114loginPassword.setText(LoginHelper.lastPassword);
                this.huif0114sp_area_code.setPrompt(LoginHelper.lastAreaCode);
                this.loginType = LoginHelper.lastLoginType;
            }
            if (TextUtils.isEmpty(huif0114sp_area_code.getPrompt())) {
                // Falls back to the device region's code from RegionUtil, written with a leading
                // "+" like the other prompt values.
                huif0114sp_area_code.setPrompt("+" + RegionUtil.getAreaCode(getActivity()));
            }
        }
        // The adapter is attached after the prompt is set and selects the prompt's entry. Its
        // item-selected callback then overwrites the prompt with the chosen entry.
        setupAreaCodeSpinner();
        resetLoginView();
    }

    @Override
    public void initStatusBar() {  //修改状态栏颜色
        StatusBarUtil.setTransparent(getActivity());  //修改状态栏为透明
        StatusBarUtil.setDarkFont(getActivity(), true);  // 修改状态栏字体为黑色
    }

    /**
     * Shows the login mode; the fields filled in and the mode stay. The area code spinner and the
     * mode switch stay hidden, as attemptLogin takes the area code from the number.
     */
    private void resetLoginView() {
        if (this.loginType == 2) {
            this.huif0114tv_login_type.setText(getString(R.string.phone_hs0114login));
            this.huif0114sp_area_code.setVisibility(View.GONE);
            this.huif0114loginUsername.setHint(getString(R.string.input_hs0114username));

        } else {
            this.huif0114tv_login_type.setText(getString(R.string.uname_hs0114login));
            this.huif0114sp_area_code.setVisibility(View.VISIBLE);
            this.huif0114loginUsername.setHint(getString(R.string.input_hs0114phone));
        }

        this.huif0114sp_area_code.setVisibility(View.GONE);
        this.huif0114ll_login_type.setVisibility(View.GONE);
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // EventBus.register throws if this subscriber is already registered, so the check keeps a
        // repeated initView from failing. onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        huif0114cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Swapping the transformation method moves the cursor, so its position is saved
                // here and restored after the swap.
                int index = Hui0114UserLoginActivity.this.huif0114loginPassword.getSelectionStart();
                if (isChecked) {
                    // When checked, the password shows as plain text; when unchecked, it is masked
                    // again.
                    Hui0114UserLoginActivity.this.huif0114loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    Hui0114UserLoginActivity.this.huif0114loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Hui0114UserLoginActivity.this.huif0114loginPassword.setSelection(index);
            }
        });
        setupServerPopup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Built by setupAreaCodeSpinner. The item-selected listener reads entries back from it by
     * position.
     */
    private ArrayAdapter<String> areaCodeAdapter;

    /**
     * 获取去掉+号的区号 例如：86
     */
    private String getAreaCodeDigits() {
        return huif0114sp_area_code.getPrompt().toString().replace("+", "");
    }

    /**
     * 设置电话号码的区号
     */
    private void setupAreaCodeSpinner() {
        areaCodeAdapter = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.hayy0114phone_areas_code));   //取本地资源中的所有区号
        areaCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        huif0114sp_area_code.setAdapter(areaCodeAdapter);
        // getPosition matches the prompt text exactly against the array entries, so the prompt
        // must be written the same way as the resource strings for its entry to be selected.
        huif0114sp_area_code.setSelection(areaCodeAdapter.getPosition(String.valueOf(huif0114sp_area_code.getPrompt())));

        huif0114sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the prompt as the record of the chosen code, which getAreaCodeDigits then
                // reads.
                huif0114sp_area_code.setPrompt(areaCodeAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 切换电话号码的登录方式
     */
    private void toggleLoginType() {  //切换联系方式的登陆和用户登录方式
        // Each call flips the mode. For example, 2 becomes 0 and shows the spinner with the phone
        // hint, and a second call returns to 2 with the username hint.
        if (this.loginType == 2) {
            this.loginType = 0;
            this.huif0114tv_login_type.setText(getString(R.string.uname_hs0114login)); //显示用户登陆
            this.huif0114sp_area_code.setVisibility(View.VISIBLE);
            this.huif0114loginUsername.setHint(getString(R.string.input_hs0114phone));
        } else {
            this.loginType = 2;
            this.huif0114tv_login_type.setText(getString(R.string.phone_hs0114login));
            this.huif0114sp_area_code.setVisibility(View.GONE);
            this.huif0114loginUsername.setHint(getString(R.string.input_hs0114username));
        }
    }

    /**
     * 设置popup弹窗
     */
    private void setupServerPopup() {

        // Inflated with no parent because the PopupWindow, not the activity layout, holds this
        // view.
        final View popupView = LayoutInflater.from(this).inflate(R.layout.layout_hui_popup, null);
        popupView.setBackgroundResource(R.drawable.huiic_popup_bg);

        final Button sureButton = popupView.findViewById(R.id.hid0114button1_sure);
        final Button cancelButton = popupView.findViewById(R.id.hid0114button2_cancel);
        final EditText serverEdit = popupView.findViewById(R.id.hid0114server_id);
        // The field starts with the current server so that a confirm with no change can be
        // detected below.
        serverEdit.setText(StreamData.WebAddress);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverPopup.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes on confirm even when nothing is applied.
                serverPopup.dismiss();
                String address = serverEdit.getText().toString().trim();
                // Blank input, or the same address as now, returns here, so no disconnect or
                // reconnect takes place.
                if (TextUtils.isEmpty(address) || address.equals(StreamData.WebAddress)) {
                    return;
                }
                // StreamData.WebAddress is shared static state. attemptLogin and loginLocally read
                // it, so later logins go to the new server.
                StreamData.WebAddress = address;
                AlarmApi api = AlarmApi.getInstance();
                // The old connection is dropped and the user info cleared first. The new server
                // settings are then applied and the client reconnects with them.
                api.disconnect();
                api.setUserInfo("", 0);
                api.setServer(StreamData.WebAddress, StreamData.WebPort, CameraVendor.getLanguage(getActivity()), CameraVendor.getClientType(getActivity()), StreamData.AppType, CameraVendor.getClientId(getActivity()),"","");
                // onClick runs on the main thread, so this Handler binds to the main looper and
                // the connection's messages come back on the UI thread.
                api.connect(new Handler());
            }
        });

        this.serverPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.serverPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.huiic_popup_bg));
        // Being focusable, together with a background drawable and outside touch, lets a tap
        // outside the popup close it.
        this.serverPopup.setFocusable(true);
        serverPopup.setBackgroundDrawable(new BitmapDrawable());
        serverPopup.setOutsideTouchable(true);
        // The popup drops down under the server button but is toggled by the separate log button,
        // where a second tap closes it.
        final View anchorView = findViewById(R.id.hid0114server_btn);
        findViewById(R.id.hid0114log_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serverPopup.isShowing()) {
                    serverPopup.dismiss();
                } else {
                    serverPopup.showAsDropDown(anchorView);
                }
            }
        });
    }

    /**
     * local login
     */
    private void loginLocally() {
        // Local login uses the fixed account name "nologinuser", recorded against the current
        // server address before LoginHelper.localLogin runs.
        MediaStorage.saveUser(this, StreamData.WebAddress, "nologinuser");
        LoginHelper.localLogin(getActivity(), "nologinuser", "nologinuser", true, new ResultCallback<Boolean>() {
            @Override
            public void onFailure(int errorCode) {
                // On failure the user stays on this screen and sees the message for errorCode.
                showResultMessage(errorCode);
            }

            @Override
            @SuppressLint("HandlerLeak")
            public void onSuccess(Boolean localLogin) {
                Intent intent = new Intent(getActivity(), Hui0114MainHomeActivity.class);
                Hui0114UserLoginActivity.this.startActivity(intent);
                // finish removes the login screen, so Back from the home screen does not return
                // here.
                Hui0114UserLoginActivity.this.finish();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void attemptLogin() {
        String account = this.huif0114loginUsername.getText().toString();
        String typedPassword = this.huif0114loginPassword.getText().toString();
        // The checks run in order, empty account first and then empty password. Each shows its own
        // toast and stops before any network call.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(this, R.string.input_phone_hs0114uname);
        } else if (TextUtils.isEmpty(typedPassword)) {
            ToastUtil.show(this, R.string.please_input_hs0114pwd);
        } else {
            String webAddress = StreamData.WebAddress;
            DebugLog.log("login StreamData.WebAddress: " + webAddress);
            String areaCode = "";
            // An 11-byte, all-digit account is sent with area code 86. For example, "12345678901"
            // sends "86", while "1234567890" or "user01" sends an empty code. The spinner's prompt
            // is not read here.
            if (account.getBytes().length == 11 && account.matches("[0-9]+")) { //判断是否为手机号码
                areaCode = "86";
            }
            // Each callback below hides this loading indicator again, whatever the outcome.
            showLoading();
            LoginHelper.login(getActivity(), loginType, huif0114loginUsername.getText().toString(), huif0114loginPassword.getText().toString(), areaCode, true, webAddress, new DeleteCallback<Integer, Integer>() {
                @Override
                public void onSuccess(Integer messageId) {
                    hideLoading();
                    // On success the message for messageId is shown before the home screen opens
                    // and this screen finishes.
                    showResultMessage(messageId);
                    Intent intent = new Intent(getActivity(), Hui0114MainHomeActivity.class);
                    Hui0114UserLoginActivity.this.startActivity(intent);
                    Hui0114UserLoginActivity.this.finish();
                }

                @Override
                public void onFailure(Integer errorCode) {
                    hideLoading();
                    showResultMessage(errorCode);
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeiXinLoginEvent(WeiXinLoginEvent event) {

    }

    public void loginWithWeixin() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // created the activity.
        setIntent(intent);
        // Unlike initData, this has no fallback to LoginHelper's saved values. A missing extra
        // sets the field or prompt to null and clears what was shown.
        this.loginType = intent.getIntExtra("loginType", 2);
        this.userName = intent.getStringExtra("uname");
        this.password = intent.getStringExtra("pwd");
        this.areaCode = intent.getStringExtra("areaCode");

        this.huif0114loginUsername.setText(userName);
        this.huif0114loginPassword.setText(password);
        this.huif0114sp_area_code.setPrompt(areaCode);
        resetLoginView();
    }

    /**
     * The extra keys must match those read in parseIntent and onNewIntent. loginType should be 2
     * or 0, the two modes this screen handles.
     */
    public static void startLoginPage(Context context, int loginType, String userName, String password, String areaCode) {
        Intent intent = new Intent(context, Hui0114UserLoginActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("uname", userName);
        intent.putExtra("pwd", password);
        intent.putExtra("areaCode", areaCode);
        context.startActivity(intent);
    }


}
