// Stand-in for the ad SDK's media format, built from a FormatBuilder.
package com.google.android.gms.internal.ads;

import java.util.List;

import ads.client.FormatBuilder;

public final class zzkc {
    public final String mimeType;
    public final String language;
    public final int channel;
    public final List<byte[]> initData;

    public zzkc(FormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.channel = builder.channel;
        this.initData = builder.initData;
    }
}
