// Stand-in for the ad SDK's logger (under an androidx name): writes to android.util.Log.
package androidx.savedstate;

import android.util.Log;

public final class d_2 {
    static final String TAG = "Ads";

    public static void l(String message) {
        Log.d(TAG, message);
    }

    public static void t(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void o(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void n(String message) {
        Log.e(TAG, message);
    }

    public static void g(String message) {
        Log.d(TAG, message);
    }
}
