/*
 * Decides whether the device has a usable data connection, using the connectivity API suited to
 * the running Android version. Dialog listeners call it before opening a web page and show an
 * offline alert when it returns false.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils {

     /**
      * Get the network info
      *
      * @return online if true else offline
      */
     public static boolean isOnline(Context context) {
         ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

         // The Q branch and the M branch make the same check: the active network counts as online
         // only if its capabilities include cellular, Wi-Fi or Ethernet transport. Only the M
         // branch checks the network handle for null first.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             NetworkCapabilities capabilities = cm.getNetworkCapabilities(
                     cm.getActiveNetwork());
             if (capabilities != null) {
                 if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                         || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                         || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                     return true;
                 }
             }

         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             Network network = cm.getActiveNetwork();
             if (network != null) {
                 NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                 if (capabilities != null) {
                     if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                             || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                             || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                         return true;
                     }
                 }
             }
         } else {
             // Before M, the older NetworkInfo API is used and its connected state is returned
             // directly.
             NetworkInfo networkinfo = cm.getActiveNetworkInfo();
             if (networkinfo != null) {
                 return networkinfo.isConnected();
             }
         }

         // Case: if no connectivity
         return false;
     }
 }
