// Stand-in for an ad SDK type that the code only passes on.
package com.google.android.gms.internal.ads;

public class zzbdr {
}
