/*
 * Draws subtitle text from a StaticLayout that is cached per text width. Measure and layout both
 * call layoutText, which rebuilds the layout only after a setter has cleared layoutValid or the
 * available width has changed. onDraw paints a rounded background rectangle behind each line,
 * applies the chosen caption edge effect, then draws the text. Style fields such as colors,
 * edgeType and lineSpacingMultiplier are read at draw or layout time, so changing them without
 * invalidating has no visible effect until the next redraw or relayout.
 */
package ui.subtitle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.CaptioningManager;

import com.mopub.mobileads.R;

/**
 * A view that displays subtitles.
 */
public class SubtitleView extends View {
    /**
     * These four dimensions are read once, in the constructor, as whole pixels.
     */
    public final float cornerRadius;
    public final float outlineWidth;
    public final float shadowRadius;
    public final float shadowOffset;

    /**
     * Equal to shadowOffset, so a drop shadow falls diagonally by the same amount in x and y.
     */
    public final float shadowOffsetY;
    public final RectF backgroundRect = new RectF();
    public final SpannableStringBuilder text = new SpannableStringBuilder();
    public float lineSpacingMultiplier = 1.0f;
    /**
     * Applied on both sides: two times this value is subtracted from the text width, and each
     * background rectangle is widened by it on each edge.
     */
    public int horizontalInset = 0;

    public TextPaint textPaint;
    public Paint backgroundPaint;
    public int textColor;
    public int backgroundColor;
    public int outlineColor;
    public int edgeType;
    public Layout.Alignment alignment;

    public StaticLayout layout;
    /**
     * Together with layoutWidth this forms the cache key; setters clear it to force a rebuild.
     */
    public boolean layoutValid;
    public int layoutWidth;

    public SubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resources = getContext().getResources();
        cornerRadius = resources.getDimensionPixelSize(
                R.dimen.media2_widget_subtitle_corner_radius);
        outlineWidth = resources.getDimensionPixelSize(
                R.dimen.media2_widget_subtitle_outline_width);
        shadowRadius = resources.getDimensionPixelSize(
                R.dimen.media2_widget_subtitle_shadow_radius);
        shadowOffset = resources.getDimensionPixelSize(
                R.dimen.media2_widget_subtitle_shadow_offset);
        shadowOffsetY = shadowOffset;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
    }

    /**
     * Performs layout of the text. Returns true if the layout was successful, false if it failed
     * because the available layout width is too small for the content.
     */
    public final boolean layoutText(int width) {
        // Example: width 500, padding 10 left and 10 right, and inset 8 give 500 − 36 = 464 pixels
        // for the text.
        int paddingX = getPaddingLeft() + getPaddingRight() + horizontalInset * 2;
        int textLayoutWidth = width - paddingX;
        if (layoutValid && textLayoutWidth == layoutWidth) {
            return true;
        }

        // A non-positive width returns false and leaves the previous layout in place, which may
        // still be null.
        if (textLayoutWidth <= 0) {
            return false;
        }
        
        layoutValid = true;
        layoutWidth = textLayoutWidth;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                text, 0, text.length(), textPaint, textLayoutWidth)
                .setAlignment(alignment)
                .setLineSpacing(0, lineSpacingMultiplier);
            // On Android P and later, line heights also account for fallback-font glyphs, so
            // mixed-script lines are not clipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                builder.setUseLineSpacingFromFallbacks(true);
            }
            layout = builder.build();
        } else {
            //noinspection deprecation
            layout = new StaticLayout(text, 0, text.length(), textPaint,
                    textLayoutWidth, alignment, lineSpacingMultiplier,
                    0, true);
        }

        return true;
    }

    /**
     * Sets the alignment of the text in this view.
     */
    public void setAlignment(Layout.Alignment alignment) {
        // Setting the same alignment again is a no-op, so it causes no relayout.
        if (this.alignment != alignment) {
            this.alignment = alignment;
            layoutValid = false;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Sets the text to be drawn in this view.
     */
    public void setText(CharSequence subtitle) {
        // The text is copied into the builder; clearing the flag makes the next measure rebuild
        // the layout.
        text.clear();
        text.append(subtitle);
        layoutValid = false;
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a layout has been built successfully.
        if (layout == null) {
            return;
        }

        // The save count lets restoreToCount undo the padding translate, even after the several
        // draw passes below.
        int currentCount = canvas.save();
        canvas.translate(getPaddingLeft() + horizontalInset, getPaddingTop());
        int layoutLineCount = layout.getLineCount();
        TextPaint textPaint = this.textPaint;
        Paint backgroundPaint = this.backgroundPaint;
        final RectF backgroundRect = this.backgroundRect;

        // draw background rect
        if (Color.alpha(backgroundColor) > 0) {
            final float cornerRadius = this.cornerRadius;
            float top = layout.getLineTop(0);
            float bottom;

            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStyle(Paint.Style.FILL);

            // Each line's rectangle runs from the previous line's bottom to its own bottom, so
            // neighbouring rectangles touch with no gap.
            for (int i = 0; i < layoutLineCount; ++i) {
                backgroundRect.left = layout.getLineLeft(i) - horizontalInset;
                backgroundRect.right = layout.getLineRight(i) + horizontalInset;
                backgroundRect.top = top;
                backgroundRect.bottom = bottom = layout.getLineBottom(i);
                top = bottom;

                canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius,
                        backgroundPaint);
            }
        }

        // draw outline
        if (edgeType == CaptioningManager.CaptionStyle.EDGE_TYPE_OUTLINE) {
            // The outline is a stroked pass in outlineColor; the plain fill pass below is then
            // drawn over it.
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeWidth(outlineWidth);
            textPaint.setColor(outlineColor);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            layout.draw(canvas);
        } else if (edgeType == CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW) {
            // Only the shadow is set here; the final draw below renders text and shadow together.
            textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffsetY, outlineColor);
        } else if (edgeType == CaptioningManager.CaptionStyle.EDGE_TYPE_RAISED
                || edgeType == CaptioningManager.CaptionStyle.EDGE_TYPE_DEPRESSED) {
            // Raised text puts a white shadow up-left and outlineColor down-right; depressed text
            // swaps them. With shadowRadius 4, the offset is 2, giving shadows at (−2,−2) and
            // (2,2).
            boolean raised = edgeType == CaptioningManager.CaptionStyle.EDGE_TYPE_RAISED;

            int colorUp = raised ? Color.WHITE : outlineColor;
            int colorDown = raised ? outlineColor : Color.WHITE;
            float offset = shadowRadius / 2f;

            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShadowLayer(shadowRadius, -offset, -offset, colorUp);
            layout.draw(canvas);

            textPaint.setShadowLayer(shadowRadius, offset, offset, colorDown);
        }

        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        layout.draw(canvas);
        // Clears the shadow so it does not carry over to the next frame or to a different edge
        // type.
        textPaint.setShadowLayer(0, 0, 0, 0);
        canvas.restoreToCount(currentCount);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rebuilds with the final width; a failure is ignored here.
        layoutText(r - l);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's width is the text width, so adding padding and insets back yields the full
        // offered width.
        if (layoutText(MeasureSpec.getSize(widthMeasureSpec))) {
            setMeasuredDimension(layout.getWidth() + getPaddingLeft() + getPaddingRight() + horizontalInset * 2,
                    layout.getHeight() + getPaddingTop() + getPaddingBottom());
        } else {
            setMeasuredDimension(MEASURED_STATE_TOO_SMALL, MEASURED_STATE_TOO_SMALL);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Stores the color only for the per-line rectangles; the view's own background is not
        // changed.
        backgroundColor = color;
        invalidate();
    }
}
