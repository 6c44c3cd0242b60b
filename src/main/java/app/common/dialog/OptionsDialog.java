/*
 * A DialogFragment whose title, message, cancel-button visibility and outside-touch rule are plain
 * fields that a builder fills before the dialog is shown. onCreateDialog reads them to build the
 * view. Either button dismisses the dialog and then tells the listener which one was pressed.
 */
package app.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jikeyuan.huizhiyun.R;

/**
 * Confirm/cancel dialog with a title and a message, built with {@link OptionsDialogBuilder}.
 */
public class OptionsDialog extends DialogFragment {

    public interface OptionsDialogListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * These are read only in onCreateDialog, so changing them once the dialog is built has no
     * visible effect.
     */
    public String title;
    public String content;
    public boolean showCancel = true;
    public boolean canceledOnTouchOutside = true;
    public OptionsDialogListener listener;

    public void setListener(OptionsDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, since the AlertDialog hosts the view through setView.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_hui_dialog_options, null);
        TextView titleView = view.findViewById(R.id.found_options_title);
        titleView.setText(title);
        // A null or empty title hides the title view instead of leaving a blank row.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.found_options_content)).setText(content);
        View cancel = view.findViewById(R.id.found_options_cancel);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then calls back; with no listener set, the button only closes
                // the dialog.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        view.findViewById(R.id.found_options_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        Dialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        // Only the two buttons reach the listener: an allowed outside touch or the back key closes
        // the dialog without onCancel or onConfirm.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    public static class OptionsDialogBuilder {
        /**
         * Created together with the builder, so build returns this one instance, and setters
         * called after build still change it before it is shown.
         */
        private final OptionsDialog dialog = new OptionsDialog();

        public OptionsDialogBuilder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public OptionsDialogBuilder setContent(String content) {
            dialog.content = content;
            return this;
        }

        public OptionsDialogBuilder setMessage(String message) { return setContent(message); }

        public OptionsDialogBuilder setCancelable(boolean cancelable) {
            // Sets DialogFragment's own cancelable flag; the outside-touch rule is a separate
            // field applied in onCreateDialog.
            dialog.setCancelable(cancelable);
            return this;
        }

        public OptionsDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            dialog.canceledOnTouchOutside = cancel;
            return this;
        }

        public OptionsDialogBuilder setShowCancel(boolean show) {
            dialog.showCancel = show;
            return this;
        }

        public OptionsDialogBuilder setShowCancelButton(boolean show) { return setShowCancel(show); }

        public OptionsDialog build() {
            return dialog;
        }
    }
}
