/*
 * Serves as a dialog button handler whose behavior depends on which activity it was built with.
 * Each constructor records a variant number and keeps the activity in an untyped field. onClick
 * switches on that number and casts the field back to the matching type. The about variant opens
 * an external page when NetworkUtils reports a connection, and otherwise shows an offline alert
 * that DismissAboutListener closes. The other two variants dismiss the dialog and finish their
 * activity.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.miterix.environmentalscience.AboutActivity;
import com.miterix.environmentalscience.MainActivity;
import com.miterix.environmentalscience.R;
import com.miterix.environmentalscience.University;

import java.util.Objects;

/**
 * The implementation of OnClickListener interface for the various dialogs.<br>
 * About variant: if data connection available open the facebook page,
 * else show offline dialog.<br>
 * Other variants: dismiss the dialog and finish the activity.
 **/
public final class FacebookOrFinishListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors: 0 for the about screen, 1 for MainActivity, 2 for University.
     * onClick relies on it to choose the cast applied to target.
     */
    public final int variant;
    public final Object target;

    public FacebookOrFinishListener(AboutActivity activity) {
        this.variant = 0;
        this.target = activity;
    }

    public FacebookOrFinishListener(MainActivity activity) {
        this.variant = 1;
        this.target = activity;
    }

    public FacebookOrFinishListener(University activity) {
        this.variant = 2;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.variant) {
            case 0:
                AboutActivity about = (AboutActivity) target;
                if(NetworkUtils.isOnline(about)) {
                    // If no installed app can handle the view intent, the exception is caught and
                    // a short toast is shown instead of ending the click with a crash.
                    try {
                        about.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.facebook.com/example.page")));
                    } catch (ActivityNotFoundException e) {
                        //Toast
                        Toast.makeText(about, "Page not found!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                    new AlertDialog.Builder(about)
                            .setTitle("Offline!")
                            .setMessage("Your device is offline. Please enable data connection.")
                            .setIcon(R.drawable.ic_alert)
                            .setPositiveButton("Ok", DismissAboutListener.instance)
                            .show();
                break;

            case 1:
                MainActivity home = (MainActivity) target;
                // A null activity given to the constructor fails here with NullPointerException,
                // before the dialog is dismissed.
                Objects.requireNonNull(home);
                dialog.dismiss();
                home.finish();
                break;

            case 2:
                University university = (University) target;
                Objects.requireNonNull(university);
                dialog.dismiss();
                university.finish();
                break;

        }

    }
}
