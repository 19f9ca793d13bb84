// Stand-in for the ad SDK's ad view; W() gives the value it was made with.
package com.google.android.gms.internal.ads;

public class v1_2 {
    private final Object value;

    public v1_2(Object value) {
        this.value = value;
    }

    public Object W() {
        return value;
    }
}
