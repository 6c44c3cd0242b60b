/*
 * Builds an AlertDialog from the title and items given to the constructor, then passes the tapped
 * position or a cancel to whichever listeners the caller set; either listener may be absent.
 */
package app.kit.common.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Lets the user pick one of a few items; shown through the platform fragment manager.
 */
public class OptionDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private String title;
    private String[] items;
    private OnItemClickListener itemClickListener;
    private OnCancelListener cancelListener;

    /**
     * The framework recreates fragments through this constructor; title, items and listeners live
     * only in fields, so a recreated dialog starts with them null.
     */
    public OptionDialog() {
    }

    public OptionDialog(String title, String[] items) {
        this.title = title;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items; the list dialog closes itself after a
                        // tap, and with no listener the tap does nothing more.
                        if (itemClickListener != null) itemClickListener.onItemClick(which);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The superclass runs its own cancel handling first; closing through an item tap is a
        // dismiss, not a cancel, so it never reaches here.
        super.onCancel(dialog);
        if (cancelListener != null) cancelListener.onCancel();
    }
}
