// Stand-in for the ad SDK's ad size: width and height in dp, -1 width for full width, -2 height for
// automatic height; described as "WxH".
package q3;

public class AdSizeSpec {
    public final int width;
    public final int height;
    public final String description;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
        this.description = (width == -1 ? "FULL" : String.valueOf(width)) + "x"
                + (height == -2 ? "AUTO" : String.valueOf(height));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSizeSpec)) {
            return false;
        }
        AdSizeSpec size = (AdSizeSpec) other;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
