/*
 * Each click opens a yes/no dialog. The positive button passes control to a
 * FacebookOrFinishListener built for the same activity. The negative button uses the single static
 * DismissAboutDialogListener instance.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miterix.environmentalscience.AboutActivity;

import app.ui.DismissAboutDialogListener;
import app.ui.FacebookOrFinishListener;

/**
 * Asks before opening the page: yes goes to FacebookOrFinishListener, no only closes the dialog.
 */
public final class FacebookPageLinkListener implements View.OnClickListener {
    public final AboutActivity activity;

    public FacebookPageLinkListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Facebook page");
        builder.setMessage("Do you want to open our Facebook page?");
        // A new positive listener is built on every click, so each dialog's listener refers to
        // this activity.
        builder.setPositiveButton("Yes", new FacebookOrFinishListener(activity));
        builder.setNegativeButton("No", DismissAboutDialogListener.instance);
        builder.show();
    }
}
