// Stand-in for the ad SDK's descriptor data; r holds its bytes.
package com.google.android.gms.internal.ads;

public class g_2 {
    public Object r;
}
