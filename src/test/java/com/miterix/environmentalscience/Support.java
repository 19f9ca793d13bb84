/*
 * Static helpers for the Robolectric tests: reading and clicking the latest AlertDialog, cutting
 * network access and running the drawer's slide to its end. click and settle idle the main looper
 * after acting, so dismissals, listeners and animations posted to it have run before the caller
 * asserts.
 */
package com.miterix.environmentalscience;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the app's tests. */
final class Support {

    static AlertDialog latestDialog() {
        // The cast holds because the app's dialogs are appcompat AlertDialogs; this is null when
        // nothing has been shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        // The title lives in appcompat's alertTitle view, since AlertDialog has no getter for it.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs what the click posted, such as the dismissal or a follow-up dialog, before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app's connectivity check sees no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Runs the drawer's slide to its end: under Robolectric nothing draws, so nothing scrolls it. */
    static void settle(DrawerLayout drawerLayout) {
        // Twenty steps of 100 ms advance about 2 s of looper time, enough for the slide to reach
        // its end.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawerLayout.computeScroll();
        }
    }
}
