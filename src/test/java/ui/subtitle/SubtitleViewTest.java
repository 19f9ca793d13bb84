/*
 * Robolectric test of SubtitleView's measuring and drawing: the text layout width leaves out
 * padding and the horizontal inset, a width too small for the padding is reported as too small,
 * and drawing each caption edge type leaves the text paint back in plain fill with no shadow. The
 * drawing loop reuses one view and canvas, so each pass also checks that the previous edge type
 * did not leave paint state behind.
 */
package ui.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.accessibility.CaptioningManager.CaptionStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubtitleViewTest {

    @Test
    public void measuresTheTextInsideItsPaddingAndInsetsAndDrawsEachEdgeType() {
        SubtitleView view = new SubtitleView(RuntimeEnvironment.getApplication(), null, 0);
        view.setPadding(10, 0, 10, 0);
        view.horizontalInset = 8;
        view.setText("A subtitle line");
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 500 less 10 + 10 padding less an 8-pixel inset on each side gives 464 for the text.
        assertEquals(464, view.layoutWidth);
        assertEquals(464, view.layout.getWidth());
        // The view itself still takes the whole exact width.
        assertEquals(500, view.getMeasuredWidth());

        SubtitleView narrow = new SubtitleView(RuntimeEnvironment.getApplication(), null, 0);
        narrow.setPadding(10, 0, 10, 0);
        narrow.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Padding of 20 fills the 20-pixel width, so the measured size is 0 with only the
        // too-small state bit set.
        assertEquals(View.MEASURED_STATE_TOO_SMALL, narrow.getMeasuredWidthAndState());

        view.setBackgroundColor(Color.BLACK);
        // A background and an outline colour give the edge passes something to draw against.
        view.outlineColor = Color.RED;
        Canvas canvas = new Canvas(Bitmap.createBitmap(500, 200, Bitmap.Config.ARGB_8888));
        for (int edge : new int[] {CaptionStyle.EDGE_TYPE_NONE, CaptionStyle.EDGE_TYPE_OUTLINE,
                CaptionStyle.EDGE_TYPE_DROP_SHADOW, CaptionStyle.EDGE_TYPE_RAISED,
                CaptionStyle.EDGE_TYPE_DEPRESSED}) {
            view.edgeType = edge;
            view.draw(canvas);
            assertEquals(Paint.Style.FILL, view.textPaint.getStyle());
            // After each draw the paint is back in fill style with no shadow, whatever the edge
            // type used.
            assertEquals(0f, view.textPaint.getShadowLayerRadius(), 0f);
        }
        // No shadow layer remains after the last pass either.
        assertFalse(view.textPaint.hasShadowLayer());
    }
}
