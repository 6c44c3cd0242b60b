/*
 * Runs a two-step phone sign-up screen: the user picks an area code, enters a phone number and
 * requests a verification code, then presses next to reveal the password step and registers. The
 * spinner's prompt text doubles as the store for the chosen area code, with its '+'; initData and
 * the selection listener write it, and validation, sending and registration read it. A successful
 * code request starts CountdownTask, which keeps the get-code button disabled for two minutes, and
 * onDestroy cancels it. The view fields are filled and cleared by the matching view binding, so
 * the countdown callbacks check the button for null before touching it.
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

import app.common.base.BaseFragment;
import core.app.account.AccountApi;
import core.app.account.Callbacks;
import lib.core.config.util.RegionUtil;

public class Hui0114RegisterByPhoneFragment extends BaseFragment {

	@BindView(R.id.hid0114sp_area_code) public Spinner huif0114sp_area_code;
	@BindView(R.id.hid0114et_reg_phone_num_new) public EditText huif0114et_phone;
	@BindView(R.id.hid0114et_code) public EditText huif0114etCode;
	@BindView(R.id.hid0114btn_get_code) public Button huif0114getVercode;
	@BindView(R.id.hid0114ll_get_vercode) public LinearLayout huif0114llGetVercode;
	@BindView(R.id.hid0114tv_phone) public TextView huif0114tvPhone;
	@BindView(R.id.hid0114et_pwd) public EditText huif0114etPwd;
	@BindView(R.id.hid0114cb_eye) public CheckBox huif0114cbEye;
	@BindView(R.id.hid0114et_conpwd) public EditText huif0114etConpwd;
	@BindView(R.id.hid0114cb_eye1) public CheckBox huif0114cbEye1;
	@BindView(R.id.hid0114ll_register) public LinearLayout huif0114llRegister;


	/**
	 * Holds the running or last countdown. sendVerificationCode replaces it only when it is null
	 * or FINISHED, so a second successful send while one runs does not start another timer.
	 */
	private AsyncTask<Void, Integer, Void> countdownTask;

	private ArrayAdapter<String> areaCodeAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.layout_hui_fragment_register_by_phone;
	}

	// Counts down the delay before another verification code may be requested, one tick per second.
	@SuppressLint("StaticFieldLeak")
	public class CountdownTask extends AsyncTask<Void, Integer, Void> {

		/**
		 * Starts at 120 seconds. The loop publishes 120, 119, ... 1, one value per second, and
		 * stops after the tick for 1, so the button shows a count for about two minutes.
		 */
		private int remainingSeconds = 2 * 60;

		private CountdownTask() {
		}

		@Override
		public Void doInBackground(Void... params) {
			try {
				while (remainingSeconds > 0) {
					publishProgress(remainingSeconds);
					Thread.sleep(1000);
					remainingSeconds--;
				}
			} catch (InterruptedException ie) {
				ie.printStackTrace();
				// cancel(true) from onDestroy interrupts the sleep. The interrupt flag is set
				// again so the worker thread still sees it, and the task ends early, returning
				// null.
				Thread.currentThread().interrupt();
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread after the full countdown. The null check covers the case where
			// unbind has already cleared the button field.
			if (huif0114getVercode != null) {
				huif0114getVercode.setEnabled(true);
				huif0114getVercode.setText(R.string.get_hs0114ver);
			}

		}

		@Override
		public void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			if (huif0114getVercode != null && getActivity() != null) {
				// Formats the string resource with the remaining seconds; for example, progress[0]
				// = 45 fills its placeholder with 45. getActivity() is checked because the
				// fragment may be detached while ticks are still queued.
				huif0114getVercode.setText(getActivity().getString(R.string.get_validation_hs0114again, progress[0]));
			}
		}

		@Override
		public void onCancelled() {
			// After a cancel, AsyncTask calls this instead of onPostExecute, so the button is
			// re-enabled here; its text stays at the last count.
			super.onCancelled();
			if (huif0114getVercode != null) {
				huif0114getVercode.setEnabled(true);
			}
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Disables the button before the background loop starts, which blocks another request
			// until the countdown ends or is cancelled.
			if (huif0114getVercode != null) {
				huif0114getVercode.setEnabled(false);
			}
		}
	}

	/**
	 * Strips the '+' the prompt carries, so a prompt of '+44' yields '44'. This form goes to the
	 * server calls, while validation and the login page get the prompt with its '+'.
	 */
	private String getAreaCode() {
		return huif0114sp_area_code.getPrompt().toString().replace("+", "");
	}

	private void sendVerificationCode() {
		final String phone = huif0114et_phone.getText().toString();
		// Validates locally first and returns before the loading indicator is shown, so a rejected
		// number never reaches sendCode.
		if (!AccountApi.isValidPhone(huif0114sp_area_code.getPrompt().toString(), phone)) {
			showToast(R.string.phone_hs0114error);
			return;
		}
		showLoading();
		// Both outcomes dismiss the loading indicator and show the response code as a toast. Only
		// success starts the countdown.
		AccountApi.sendCode(2, phone, getAreaCode(), new Callbacks.DeleteCallback<Integer, Integer>() {
			@Override
			public void onError(Integer resCode) {
				Hui0114RegisterByPhoneFragment.this.dismissLoading();
				Hui0114RegisterByPhoneFragment.this.showToast(resCode);
			}

			@Override
			public void onSuccess(Integer resCode) {
				Hui0114RegisterByPhoneFragment.this.dismissLoading();
				Hui0114RegisterByPhoneFragment.this.showToast(resCode);
				if (countdownTask == null || countdownTask.getStatus() == AsyncTask.Status.FINISHED) {
					countdownTask = new CountdownTask().execute();
				}
			}
		});
	}

	private void setupAreaCodeSpinner() {
		areaCodeAdapter = new ArrayAdapter<>(getActivity(),
				android.R.layout.simple_spinner_item,
				getResources().getStringArray(R.array.hayy0114phone_areas_code));
		areaCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		huif0114sp_area_code.setAdapter(areaCodeAdapter);
		// Selects the list entry equal to the prompt set in initData, so the default area code
		// appears chosen. The listener below then keeps the prompt in step with later choices.
		huif0114sp_area_code.setSelection(areaCodeAdapter.getPosition(huif0114sp_area_code.getPrompt().toString()));
		huif0114sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				huif0114sp_area_code.setPrompt(areaCodeAdapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		// Must run before setupAreaCodeSpinner, which looks up this prompt to pick the initial
		// selection.
		huif0114sp_area_code.setPrompt("+" + RegionUtil.getDefaultAreaCode(getActivity()));
		setupAreaCodeSpinner();
	}

	@Override
	public void onViewCreated(View rootView) {
		super.onViewCreated(rootView);
		huif0114cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Swapping the transformation method moves the caret, so its position is saved
				// here and restored after the swap. Checked shows the text and unchecked masks it.
				int index = huif0114etPwd.getSelectionStart();

				if (isChecked) {
					huif0114etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					huif0114etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}

				huif0114etPwd.setSelection(index);
			}
		});

		huif0114cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Applies the same toggle to the confirm field, with its own saved caret position.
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
	public void onDestroy() {
		super.onDestroy();
		if (countdownTask != null) {
			// cancel(true) interrupts the sleeping worker, so the countdown stops with the
			// fragment and onCancelled runs instead of onPostExecute.
			countdownTask.cancel(true);
		}
	}

	@OnClick({ R.id.hid0114btn_get_code, R.id.hid0114bt_next })
	public void onViewClicked(View view) {
		switch (view.getId()){
			case R.id.hid0114btn_get_code: {
				sendVerificationCode();
				break;
			}
			case R.id.hid0114bt_next:
				// The next button checks neither the number nor the code. It switches from the
				// code step to the password step and copies the typed phone into the label that
				// register later reads.
				huif0114llGetVercode.setVisibility(View.GONE);
				huif0114llRegister.setVisibility(View.VISIBLE);
				huif0114tvPhone.setText(huif0114et_phone.getText());
				break;
		}

	}

	@OnClick(R.id.hid0114btn_register)
	public void register() {
		// Reads the phone from the label filled by the next button, not from the input field, so
		// edits made after pressing next are not used.
		final String phone = huif0114tvPhone.getText().toString();
		final String pwd = huif0114etPwd.getText().toString();
		// Accepts 6 to 30 characters inclusive: 5 or 31 characters are rejected, while 6 and 30
		// pass.
		if (pwd.length() < 6 || pwd.length() > 30) {
			showToast(R.string.device_pwd_format_hs0114error);
			return;
		}

		if (!huif0114etPwd.getText().toString().equals(huif0114etConpwd.getText().toString())) {
			showToast(R.string.pwd_not_same_hs0114error);
			return;
		}

		showLoading();

		AccountApi.register(getAreaCode(), phone, pwd, huif0114etCode.getText().toString(), new Callbacks.DeleteCallback<Integer, Integer>() {
			@Override
			public void onError(Integer resCode) {
				Hui0114RegisterByPhoneFragment.this.dismissLoading();
				Hui0114RegisterByPhoneFragment.this.showToast(resCode);
			}

			@Override
			public void onSuccess(Integer resCode) {
				Hui0114RegisterByPhoneFragment.this.dismissLoading();
				Hui0114RegisterByPhoneFragment.this.showToast(resCode);
				// Opens the login page with the new phone, the password and the '+'-prefixed area
				// code, then finishes the host activity.
				Hui0114UserLoginActivity.startLoginPage(getActivity(), 0, phone, pwd, huif0114sp_area_code.getPrompt().toString());
				getActivity().finish();
			}
		});

	}
}
