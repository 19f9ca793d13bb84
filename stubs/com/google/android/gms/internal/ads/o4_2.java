// Stand-in for the ad SDK's other fetcher: answers each request with the result it was given for it.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

import ads.client.FetchRequest;
import ads.client.FetchResult;

public class o4_2 {
    public final Map<FetchRequest, FetchResult> results = new HashMap<>();

    public FetchResult c(FetchRequest request) {
        return results.get(request);
    }
}
