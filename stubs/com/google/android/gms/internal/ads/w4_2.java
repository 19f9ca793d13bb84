// Stand-in for the ad SDK's state object: a() wakes the threads that wait on it for a change of e.
package com.google.android.gms.internal.ads;

public class w4_2 {
    public int e;

    public void a() {
        synchronized (this) {
            notifyAll();
        }
    }
}
