/*
 * Robolectric test of how AdViewContainer measures and lays out. An empty container measures 0x0,
 * and one with a stored ad size measures as that size converted to pixels for the context. A
 * container with a child centres that child. The two helpers measure with exact or unspecified
 * specs, and layout follows an exact measure.
 */
package app.adview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import adapi.AdDimensions;
import adapi.BaseAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewContainerTest {

    static void measure(View view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * An UNSPECIFIED spec of 0 lets the container pick its own size, which is what the asserts
     * read back.
     */
    static int[] measureUnspecified(View view) {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[] {view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    @Test
    public void centresItsFirstChildOrTakesTheStoredAdSize() {
        Context context = RuntimeEnvironment.getApplication();
        AdViewContainer container = new AdViewContainer(context);
        assertEquals(0, measureUnspecified(container)[0]);
        assertEquals(0, measureUnspecified(container)[1]);

        AdDimensions size = new AdDimensions(320, 50);
        BaseAdListener listener = new BaseAdListener() { };
        container.setAdSize(size);
        container.setAdListener(listener);
        container.setAdUnitId("unit");
        assertSame(size, container.getAdSize());
        assertSame(listener, container.getAdListener());
        assertEquals("unit", container.getAdUnitId());
        int[] measured = measureUnspecified(container);
        assertEquals(size.getWidthInPixels(context), measured[0]);
        assertEquals(size.getHeightInPixels(context), measured[1]);

        View child = new View(context);
        container.addView(child, new ViewGroup.LayoutParams(320, 50));
        // The child is centred using integer halves of the spare space. Horizontally (401 - 320) /
        // 2 truncates 40.5 to 40, and vertically (100 - 50) / 2 gives 25; the odd width checks the
        // rounding.
        measure(container, 401, 100);
        container.layout(0, 0, 401, 100);
        assertEquals(40, child.getLeft());
        assertEquals(25, child.getTop());
        assertEquals(320, child.getWidth());
        assertEquals(50, child.getHeight());
    }
}
