/*
 * Builds the personal tab. On setup it reads the app's version name and shows the current user's
 * full name, then sends taps on six rows to other screens or to a feedback email. The version name
 * is stored in a field by initViews and later placed in the feedback subject, so initViews must
 * run before a feedback tap. The feedback path attaches the crash log and the general log, using
 * content or file URIs depending on the platform level, and hands the intent to a chooser.
 */
package com.quavanix.application.ActivityUi.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanix.application.ActivityUi.AcWithFragment;
import com.quavanix.application.ActivityUi.Hui0114AboutVersionActivity;
import com.quavanix.application.ActivityUi.Hui0114NativeSettingActivity;
import com.quavanix.application.ActivityUi.MyShareActivity;
import com.quavanix.application.ActivityUi.account.Hui0114UserManagerActivity;
import com.jikeyuan.huizhiyun.R;

import app.camera2.Logger;
import lib.player.web.api.AlarmApi;
import app.common.base.BaseFragment;
import lib.app.util.DebugLog;
import app.common.util.FileUtils;
import lib.app.util.VersionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class Hui0114MineFragment extends BaseFragment {


    @BindView(R.id.hid0114tv_personal_center)
    public TextView huif0114tvPersonalCenter;
    /**
     * Stays null if the version lookup fails; string concatenation then makes the feedback subject
     * end in "Android-null".
     */
    private String versionName;



    @Override
    public int getLayoutResId() {
        return R.layout.layout_hui_fragment_mine;
    }

    @Override
    public void initViews() {
        super.initViews();
        //获取版本号
        try {
            // Any exception is only printed, so a failed version lookup never stops the rest of
            // the view setup.
            versionName = VersionUtil.getVersionName(getActivity());
            DebugLog.log("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The displayed name is the full name from the user info held by the AlarmApi singleton.
        huif0114tvPersonalCenter.setText(AlarmApi.getInstance().getUserInfo().getFullName());


    }

    /**
     * The binding class attaches this one handler to all six ids, and each id has exactly one case
     * below, so the clicked view's id picks the target.
     */
    @OnClick({R.id.hid0114rl_personal_center, R.id.hid0114ll_settings, R.id.hid0114ll_feedback, R.id.hid0114ll_about, R.id.rl_my_share, R.id.hid0114ll_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.hid0114rl_personal_center:// Personal Center
                Hui0114UserManagerActivity.startUserManager(getActivity());
                break;
            case R.id.hid0114ll_settings://Settings
                Hui0114NativeSettingActivity.start(getActivity());
                break;
            case R.id.hid0114ll_about:// About
                Hui0114AboutVersionActivity.launch(getActivity());
                break;
            case R.id.rl_my_share:// Share Device
                MyShareActivity.start(getActivity());
                break;
            case R.id.hid0114ll_feedback:
                sendFeedbackEmail();
                break;
            case R.id.hid0114ll_album:
                AcWithFragment.launch(getActivity());
                break;
        }
    }


    /**
     * The subject has the form "FEEDBACK From <app name> Android-<version>", the body is empty and
     * there are two fixed recipients. The crash log and the general log are attached as a list of
     * stream URIs.
     */
    private void sendFeedbackEmail() {
        // Title
        String emailSubject = "FEEDBACK From " + getString(R.string.app_namehs0114) + " Android-" + versionName;
        // Body content
        String emailText = "";
        String[] recipients = {"helpdesk@mail.example", "helpdesk2@mail.example"};
        // Build intent
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            Uri crashUri, logUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //对SDK判断系统版本是否是7.0或者以上
                crashUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", new File(FileUtils.getCrashLogPath()));
                logUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", new File(Logger.getLogPath()));
                emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            } else {
                crashUri = Uri.fromFile(new File(FileUtils.getCrashLogPath()));
                logUri = Uri.fromFile(new File(Logger.getLogPath()));
            }
            // A wildcard MIME type lets any app that accepts multiple streams pick up both log
            // files.
            emailIntent.setType("*/*");
            uris.add(crashUri);
            uris.add(logUri);
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The chooser asks the user which app should send the message, using the given title.
        getActivity().startActivity(Intent.createChooser(emailIntent, "Please choose the Email type"));
    }

}
