/*
 * Shows the first-run privacy dialog with the given text and reports the user's choice through a
 * Listener. Agree and disagree close the dialog first and then call the listener; the policy
 * button only calls it.
 */
package lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jikeyuan.huizhiyun.R;

/**
 * First-run consent dialog: agree, disagree, or read the privacy policy (the dialog stays).
 */
public class PrivacyDialog {

    public interface Listener {
        void onDisagree();

        void onAgree();

        void onViewPolicy();
    }

    public static Dialog show(Activity activity, CharSequence text, final Listener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.layout_hui_dialog_privacy);
        // Not cancelable, so back or an outside tap cannot close it without a choice.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.found_privacy_text)).setText(text);
        dialog.findViewById(R.id.found_privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the listener always finds the dialog already
                // closed.
                dialog.dismiss();
                listener.onAgree();
            }
        });
        dialog.findViewById(R.id.found_privacy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onDisagree();
            }
        });
        dialog.findViewById(R.id.found_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the dialog open so the user comes back to it after reading the policy.
                listener.onViewPolicy();
            }
        });
        dialog.show();
        // Returned so the caller can dismiss it, for example when its activity goes away.
        return dialog;
    }
}
