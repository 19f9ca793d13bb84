// Stand-in for the ad SDK's enum of device types; p is each type's number.
package com.google.android.gms.internal.ads;

public enum p2_2 {
    UNKNOWN(0),
    PHONE(1),
    TABLET(2);

    public final int p;

    p2_2(int number) {
        this.p = number;
    }
}
