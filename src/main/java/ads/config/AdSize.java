/*
 * Wraps an AdSizeSpec built from a width and height, and passes toString, equals and hashCode on
 * to it. Two AdSize objects are therefore equal exactly when their specs are equal. The constants
 * are preset sizes built through the three-argument constructor.
 */
package ads.config;

import androidx.annotation.RecentlyNonNull;

import q3.AdSizeSpec;

@Deprecated
public final class AdSize {

    @RecentlyNonNull public static final AdSize SMART_BANNER = new AdSize(-1, -2, "mb");

    @RecentlyNonNull public static final AdSize BANNER = new AdSize(320, 50, "mb");

    @RecentlyNonNull public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");

    @RecentlyNonNull public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");

    @RecentlyNonNull public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");

    @RecentlyNonNull public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");

    public final AdSizeSpec adSize;

    public AdSize(int width, int height, String format) {
        this(new AdSizeSpec(width, height));
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        return this.adSize.description;
    }

    public AdSize(@RecentlyNonNull AdSizeSpec size) {
        this.adSize = size;
    }

    @Override
    public final boolean equals(@RecentlyNonNull Object other) {
        // instanceof is false for null, so equals(null) returns false and does not throw.
        if (!(other instanceof AdSize)) {
            return false;
        }
        AdSize adSize = (AdSize) other;
        return this.adSize.equals(adSize.adSize);
    }

    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }
}
