// Stand-in for the ad SDK's holder of a value handed over under its lock.
package com.google.android.gms.internal.ads;

public class w3_2 {
    public Object c;
}
