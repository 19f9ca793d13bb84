package app.ui;

import android.content.DialogInterface;

/**
 * The implementation of OnClickListener interface for the various dialogs.<br>
 * Just dismiss dialog.
 **/
public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    /**
     * Stateless shared instance. Which button was pressed is ignored; the dialog just closes.
     */
    public static final DismissOnlyListener instance = new DismissOnlyListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
