/*
 * Builds and shows a rating prompt with three buttons, recording the user's choice through the
 * optional preferences editor the caller passes in. Every handler dismisses the dialog, and a null
 * editor skips all writes.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.miterix.environmentalscience.R;

public class RateDialog {
    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle("Rate and Review")
                .setIcon(R.drawable.ic_rate)
                .setMessage("If you enjoy using this app please take a moment to rate it. \nYour reviews will encourage us to make the app better. \nThanks for your support!")
                .setCancelable(true)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The store app link is tried first. If no app handles it, the same
                        // listing is opened through a web link.
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.miterix.environmentalscience")));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=com.miterix.environmentalscience")));
                        }

                        if (editor != null) {
                            // Marks the prompt as not to be shown again. commit writes the change
                            // synchronously before the dialog closes.
                            editor.putBoolean("don't_show_again", true);
                            editor.commit();
                        }

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (editor != null) {
                            // clear removes every value in the preferences file this editor
                            // belongs to, including the flag that the other two buttons set.
                            editor.clear().commit();
                        }
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (editor != null) {
                            // Declining stores the same result as rating: the flag is set to true.
                            editor.putBoolean("don't_show_again", true);
                            editor.commit();
                        }

                        dialog.dismiss();
                    }
                });
        b.show();
    }
}
