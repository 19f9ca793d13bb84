package app.ui;

import android.content.DialogInterface;

/**
 * The implementation of OnClickListener interface for the offline dialog of the about screen.<br>
 * Just dismiss dialog.
 **/
public final class DismissAboutListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves as the Ok button of the About screen's offline
     * dialog.
     */
    public static final DismissAboutListener instance = new DismissAboutListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
