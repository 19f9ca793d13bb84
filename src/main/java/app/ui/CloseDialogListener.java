package app.ui;

import android.content.DialogInterface;

/**
 * The implementation of OnClickListener interface for the various dialogs.<br>
 * Just dismiss dialog.
 **/
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless shared instance, used as the Ok button of the offline dialog in
     * FinishOrOfflineListener.
     */
    public static final CloseDialogListener instance = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface alert, int which) {
        alert.dismiss();
    }
}
