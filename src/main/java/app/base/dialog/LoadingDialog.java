/*
 * Shows the loading layout as a dialog with one message line under the spinner; that line is
 * visible only while it holds text, and the constructor starts it hidden.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jikeyuan.huizhiyun.R;

/**
 * Spinner with an optional line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_hui_dialog_loading);
        messageView = findViewById(R.id.found_loading_message);
        setMessage(null);
    }

    /**
     * Null or empty text sets the view to GONE, so the spinner shows alone; any other text is
     * shown as given.
     */
    public void setMessage(String text) {
        messageView.setText(text);
        messageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setMessageRes(int resId) {
        setMessage(getContext().getString(resId));
    }
}
