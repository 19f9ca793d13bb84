// Stand-in for the ad SDK's ping request: context, response, configuration, URL builder, sender.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.client.AdConfig;
import ads.client.AdResponse;
import ads.client.PingSender;
import ads.client.UrlBuilder;

public class e2_2 {
    public Context p;
    public AdResponse t;
    public AdConfig u;
    public UrlBuilder v;
    public PingSender w;
}
