/*
 * Resets a password through a phone number in two steps. First the user picks an area code and
 * requests a verification code; then a tap on next reveals a form where the code and new password
 * are entered and submitted. The area code spinner's prompt holds the current code with a leading
 * plus: validation reads it as is, and requests strip the plus through getCountryCode. A
 * successful code request starts a 120-second background countdown that disables the get-code
 * button, and onDestroy cancels it. A successful reset opens the login page with the phone,
 * password and area code, then finishes the host activity.
 */
package com.quavanix.application.ActivityUi.account;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jikeyuan.huizhiyun.R;

import core.app.account.AccountApi;
import lib.base.net.HttpCallbacks;
import app.common.base.BaseFragment;
import lib.core.config.util.RegionUtil;

public class Hui0114ForgetPwdByPhoneFragment extends BaseFragment {
    @BindView(R.id.hid0114et_reg_phone_num_new)
    public EditText huif0114et_phone;
    @BindView(R.id.hid0114tv_phone)
    public TextView huif0114tvPhone;
    @BindView(R.id.hid0114et_code)
    public EditText huif0114etCode;
    @BindView(R.id.hid0114et_pwd)
    public EditText huif0114etPwd;
    @BindView(R.id.hid0114et_conpwd)
    public EditText huif0114etConpwd;
    @BindView(R.id.hid0114cb_eye1)
    public CheckBox huif0114cbEye1;
    @BindView(R.id.hid0114cb_eye)
    public CheckBox huif0114cbEye;
    @BindView(R.id.hid0114btn_get_code)
    public Button huif0114getVercode;
    @BindView(R.id.hid0114ll_get_vercode)
    public LinearLayout huif0114llGetVercode;
    @BindView(R.id.hid0114ll_register)
    public LinearLayout huif0114llRegister;
    @BindView(R.id.hid0114sp_area_code)
    public Spinner huif0114sp_area_code;
    /**
     * Kept so a running countdown can be cancelled in onDestroy and is never started twice.
     */
    private AsyncTask<Void, Integer, Void> countdownTask;
    /**
     * Built from the area code string array. The first selection only matches when an item equals
     * the prompt string exactly.
     */
    private ArrayAdapter<String> areaCodeAdapter;

    @Override
    public void loadData() {
        super.loadData();
        // The prompt must be set before setupAreaCodeSpinner, which looks up this value to choose
        // the first selection.
        huif0114sp_area_code.setPrompt("+" + RegionUtil.getAreaCode(getActivity()));
        setupAreaCodeSpinner();

    }

    @Override
    public void onViewsReady(View rootView) {
        super.onViewsReady(rootView);
        //设置显示密码的checkBox监听事件
        huif0114cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The caret is saved first and restored afterwards, because swapping the
                // transformation method can move it.
                int index = huif0114etPwd.getSelectionStart();
                if (isChecked) {
                    huif0114etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    huif0114etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                huif0114etPwd.setSelection(index);
            }
        });
        // The same show/hide toggle for the confirm field, driven by the other checkbox.
        huif0114cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                int index = huif0114etConpwd.getSelectionStart();
                if (isChecked) {
                    huif0114etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    huif0114etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                huif0114etConpwd.setSelection(index);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_fragment_forget_pwd_by_phone;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTask != null) {
            // cancel(true) interrupts the sleeping worker so the loop stops, and AsyncTask then
            // calls onCancelled instead of onPostExecute.
            countdownTask.cancel(true);
        }
    }

    @OnClick({R.id.hid0114btn_get_code, R.id.hid0114bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hid0114btn_get_code:
                sendVerificationCode();
                break;
            case R.id.hid0114bt_next:
                // submit later reads the number from this label rather than from the input field,
                // so this step must come before submit.
                huif0114llGetVercode.setVisibility(View.GONE);
                huif0114llRegister.setVisibility(View.VISIBLE);
                huif0114tvPhone.setText(huif0114et_phone.getText());
                break;
            default:
        }
    }

    private void sendVerificationCode() {
        final String phone = huif0114et_phone.getText().toString();
        // The check receives the prompt with its plus sign, while the request below gets the code
        // without it.
        if(AccountApi.isPhoneValid(huif0114sp_area_code.getPrompt().toString(), phone)) {
            showLoading();
            AccountApi.requestVerificationCode(1, phone, getCountryCode(),new HttpCallbacks.DeleteCallback<Integer, Integer>() {
                @Override
                public void onFailure(Integer error) {
                    dismissLoading();
                    showMessage(error);

                }

                @Override
                public void onSuccess(Integer result) {
                    dismissLoading();
                    showMessage(result);
                    // Start a new countdown only when none is running
                    if (null == countdownTask ||
                            countdownTask.getStatus() == AsyncTask.Status.FINISHED) {
                        countdownTask = new VerifyCodeCountdownTask().execute();
                    }
                }
            });
        } else {
            showMessage(R.string.phone_hs0114error);
        }
    }

    @OnClick({R.id.hid0114btn_submit})
    public void submit() {
        final String phone = huif0114tvPhone.getText().toString();
        final String password = huif0114etPwd.getText().toString();

        // Password must be 6 to 30 characters
        if (password.length() < 6 || password.length() > 30) {
            showMessage(R.string.device_pwd_format_hs0114error);
            return;
        }
        // Compared only after the length check, so a password of fewer than 6 or more than 30
        // characters reports the format error even when the two fields differ.
        if (!huif0114etPwd.getText().toString().equals(huif0114etConpwd.getText().toString())) {
            showMessage(R.string.pwd_not_same_hs0114error);
            return;
        }

        showLoading();
        // The number is sent with the country code in front and no plus: prompt "+44" and phone
        // "7700900123" become "447700900123".
        AccountApi.resetPasswordByPhone(
                getCountryCode() + phone
                , huif0114etCode.getText().toString()
                , huif0114etPwd.getText().toString()
                , 1
               ,new HttpCallbacks.DeleteCallback<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer error) {
                        dismissLoading();
                        showMessage(error);

                    }

                    @Override
                    public void onSuccess(Integer result) {
                        dismissLoading();
                        showMessage(result);
                        // Passes the phone and password captured before the request, so later
                        // edits to the fields do not change what the login page receives.
                        Hui0114UserLoginActivity.startLoginPage(getActivity(), 0, phone, password, huif0114sp_area_code.getPrompt().toString());
                        getActivity().finish();
                    }
                });
    }

    private String getCountryCode() {
        // Example: prompt "+44" gives "44"; every plus is removed, not just the first.
        return huif0114sp_area_code.getPrompt().toString().replace("+", "");
    }

    private void setupAreaCodeSpinner() {
        areaCodeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.hayy0114phone_areas_code));
        areaCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        huif0114sp_area_code.setAdapter(areaCodeAdapter);
        // getPosition returns -1 when no item equals the prompt.
        huif0114sp_area_code.setSelection(areaCodeAdapter.getPosition(huif0114sp_area_code.getPrompt().toString()));
        huif0114sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen entry back into the prompt, which is the only place the rest
                // of the fragment reads the area code from.
                huif0114sp_area_code.setPrompt(areaCodeAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class VerifyCodeCountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Ticks run from this value down to 1, one per second, so the button counts from 120 to 1
         * before onPostExecute restores it.
         */
        private int seconds = 120;

        private VerifyCodeCountdownTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                for (int i = seconds; i>0; i--) {
                    // Each tick is published before the sleep, so the label shows the full count
                    // at once.
                    publishProgress(i);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Guards against the bound field having been cleared before the task ends.
            if (null != huif0114getVercode) {
                huif0114getVercode.setEnabled(true);
                huif0114getVercode.setText(R.string.get_hs0114ver);
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Ticks can arrive after the view or the activity is gone, so text is set only while both are
            // present.
            if (null != huif0114getVercode && null != getActivity()) {
                huif0114getVercode.setText(getActivity().getString(R.string.get_validation_hs0114again,values[0]));
            }

        }

        @Override
        public void onCancelled() {
            // Re-enables the button but, unlike onPostExecute, leaves the countdown text in place.
            super.onCancelled();
            if (null != huif0114getVercode) {
                huif0114getVercode.setEnabled(true);
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the button is disabled before the
            // first tick.
            super.onPreExecute();
            if (null != huif0114getVercode) {
                huif0114getVercode.setEnabled(false);
            }
        }
    }

}
