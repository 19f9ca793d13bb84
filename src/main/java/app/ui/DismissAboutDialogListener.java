package app.ui;

import android.content.DialogInterface;

/**
 * The implementation of OnClickListener interface for a dialog of the about screen.<br>
 * Just dismiss dialog.
 **/
public final class DismissAboutDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves every dialog. It dismisses whichever dialog passes
     * itself in.
     */
    public static final DismissAboutDialogListener instance = new DismissAboutDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
