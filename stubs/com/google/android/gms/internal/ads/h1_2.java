// Stand-in for the ad SDK's signal source: records, for each ad identifier, the signals reported
// for it.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * m appends each name to its identifier's list under lock l; e just returns available.
 */
public class h1_2 {
    public final Object l = new Object();
    public boolean available = true;
    public final Map<String, List<String>> signals = new HashMap<>();

    public boolean e(Context context) {
        return available;
    }

    public static boolean l(Context context) {
        return context != null;
    }

    public void m(Context context, String name, String identifier, Object extra) {
        synchronized (l) {
            List<String> names = signals.get(identifier);
            if (names == null) {
                names = new ArrayList<>();
                signals.put(identifier, names);
            }
            names.add(name);
        }
    }
}
