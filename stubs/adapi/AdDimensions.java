// Stand-in for the ad SDK's ad size: a width and a height in dp, turned into pixels by the
// display density.
package adapi;

import android.content.Context;

public final class AdDimensions {
    public final int width;
    public final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
