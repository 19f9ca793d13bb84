// Stand-in for the ad SDK's request that takes its parameters.
package com.google.android.gms.internal.ads;

import ads.client.RequestParams;

public class k2_2 {
    public RequestParams q;
}
