/*
 * An AlertDialog set up through a chained builder that writes the title, message and one positive
 * button straight into the dialog and then hands that dialog back.
 */
package app.client.main.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a title and one button, built with {@link MessageDialogBuilder}.
 */
public class MessageDialog extends AlertDialog {

    protected MessageDialog(Context context) {
        super(context);
    }

    /**
     * The dialog exists from the builder's constructor on, and build returns that same instance,
     * so one builder makes one dialog, and setters called after build still change it.
     */
    public static class MessageDialogBuilder {
        private final MessageDialog dialog;

        public MessageDialogBuilder(Context context) {
            dialog = new MessageDialog(context);
        }

        public MessageDialogBuilder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public MessageDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, dialog.getContext().getString(textRes), listener);
            return this;
        }

        public MessageDialog build() {
            return dialog;
        }
    }
}
