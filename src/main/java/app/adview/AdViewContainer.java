/*
 * Sizes and positions a single ad view. onMeasure takes the size from the first child when it is
 * visible, and otherwise from the stored ad dimensions converted to pixels. onLayout then centers
 * that child in the container's bounds. The setters only store values, and of them only the ad
 * size feeds measurement, so it matters when the view is measured before any child has been added.
 */
package app.adview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.savedstate.d_2;

import adapi.AdDimensions;
import adapi.BaseAdListener;

public final class AdViewContainer extends ViewGroup {
    private BaseAdListener adListener;
    private AdDimensions adSize;
    private String adUnitId;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the child at index 0 is placed; any further children get no layout call here.
        // Example: a 320-pixel-wide child in a 400-pixel container gets childLeft (400-0-320)/2 =
        // 40. A child wider than the container gets a negative offset and overhangs evenly on both
        // sides.
        View child = this.getChildAt(0);

        if (child != null && child.getVisibility() != GONE) {
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int childLeft = (r - l - width) / 2;
            int childTop = (b - t - height) / 2;
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int adWidth = 0, adHeight = 0;

        View child = this.getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            adWidth = child.getMeasuredWidth();
            adHeight = child.getMeasuredHeight();
        } else {
            AdDimensions adSize = null;
            try {
                adSize = this.getAdSize();
            } catch (NullPointerException e) {
                d_2.o("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = this.getContext();
                adWidth = adSize.getWidthInPixels(context);
                adHeight = adSize.getHeightInPixels(context);
            } else {
                adWidth = 0;
                adHeight = 0;
            }
        }

        // The minimums keep the view from shrinking below its suggested size, and resolveSize then
        // respects the parent's spec. For example, an ad 320 wide under an AT_MOST 300 spec
        // measures 300, while an UNSPECIFIED spec keeps 320.
        final int measuredWidth = Math.max(adWidth, this.getSuggestedMinimumWidth());
        final int measuredHeight = Math.max(adHeight, this.getSuggestedMinimumHeight());
        setMeasuredDimension(
                View.resolveSize(measuredWidth, widthMeasureSpec),
                View.resolveSize(measuredHeight, heightMeasureSpec));
    }

    public void setAdListener(@RecentlyNonNull BaseAdListener listener) {
        this.adListener = listener;
    }

    public void setAdSize(@RecentlyNonNull AdDimensions adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(@RecentlyNonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    //Getters

    @RecentlyNonNull
    public BaseAdListener getAdListener() {
        return adListener;
    }

    @RecentlyNullable
    public AdDimensions getAdSize() {
        return adSize;
    }

    @RecentlyNonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    public AdViewContainer(Context context) {
        super(context);
    }
}
