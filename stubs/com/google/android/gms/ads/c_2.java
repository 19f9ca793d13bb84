// Stand-in for the ad SDK's video controller: b attaches the remote controller that it drives.
package com.google.android.gms.ads;

import ads.client.RemoteVideoController;

public final class c_2 {
    public RemoteVideoController remote;

    public void b(RemoteVideoController remote) {
        synchronized (this) {
            this.remote = remote;
        }
    }
}
