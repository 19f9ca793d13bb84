// Stand-in for the ad SDK's service locator.
package t3;

import com.google.android.gms.ads.internal.util.g_2;

public final class Services {
    public static final Services instance = new Services();

    public final g_2 utils = new g_2();
}
