/*
 * Handles dialog button clicks in one of four ways, chosen by the constructor overload used. Three
 * overloads take a specific activity, and for those onClick dismisses the dialog and finishes that
 * activity. The Context overload makes onClick open the developer's store page when NetworkUtils
 * reports a connection, or otherwise show a cancelable offline alert that CloseDialogListener
 * closes. The variant number and the untyped target are fixed at construction and read on every
 * click.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.miterix.environmentalscience.AboutActivity;
import com.miterix.environmentalscience.BurdwanUniversity;
import com.miterix.environmentalscience.R;
import com.miterix.environmentalscience.TopicDetails;

import java.util.Objects;

/**
 * The implementation of OnClickListener interface for the various dialogs.<br>
 * Context variant: if data connection available open the developer page in the store,
 * else show offline dialog.<br>
 * Activity variants: dismiss the dialog and finish the activity.
 **/
public final class FinishOrOfflineListener implements DialogInterface.OnClickListener {
    /**
     * The values are 0 for AboutActivity, 1 for BurdwanUniversity, 2 for a plain Context and 3 for
     * TopicDetails. onClick casts target according to this value.
     */
    public final int variant;
    public final Object target;

    public FinishOrOfflineListener(AboutActivity activity) {
        this.variant = 0;
        this.target = activity;
    }

    public FinishOrOfflineListener(BurdwanUniversity activity) {
        this.variant = 1;
        this.target = activity;
    }

    /**
     * Java picks the most specific overload from the argument's static type. An AboutActivity
     * reference therefore selects variant 0 and finishes the screen, while the same object passed
     * as a Context selects variant 2 and opens the store page.
     */
    public FinishOrOfflineListener(Context context) {
        this.variant = 2;
        this.target = context;
    }

    public FinishOrOfflineListener(TopicDetails activity) {
        this.variant = 3;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.variant) {
            case 0:
                AboutActivity about = (AboutActivity) target;
                // A null activity passed at construction throws NullPointerException here, so the
                // dialog is left open.
                Objects.requireNonNull(about);
                dialog.dismiss();
                about.finish();
                break;
            case 1:
                BurdwanUniversity burdwan = (BurdwanUniversity) target;
                Objects.requireNonNull(burdwan);
                dialog.dismiss();
                burdwan.finish();
                break;
            case 2:
                Context context = (Context) target;
                if(NetworkUtils.isOnline(context)) {
                    // A missing handler for the view intent is caught and reported with a toast
                    // instead of ending the click with a crash.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=ALEX+SAMPLE")));
                    } catch (ActivityNotFoundException e) {
                        //Toast
                        Toast.makeText(context, "Page not found!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                    new AlertDialog.Builder(context)
                            .setTitle("Offline!")
                            .setMessage("Seems you are not connected to internet. Please enable data connection.")
                            .setIcon(R.drawable.ic_alert)
                            .setCancelable(true)
                            .setPositiveButton("Ok", CloseDialogListener.instance)
                            .show();
                break;
            case 3:
                TopicDetails topicDetails = (TopicDetails) target;
                Objects.requireNonNull(topicDetails);
                dialog.dismiss();
                topicDetails.finish();
                break;
        }
    }
}
