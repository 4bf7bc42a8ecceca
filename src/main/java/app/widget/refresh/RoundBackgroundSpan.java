/*
 * Draws a span of text as a rounded, filled "tag" in its own colors. getSize reserves the width
 * and draw paints into it.
 */
package app.widget.refresh;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundSpan extends ReplacementSpan {
    public int backgroundColor;
    public int textColor;
    public int radius;
    /**
     * Set by getSize and read by draw, so draw relies on getSize having measured the same text
     * first.
     */
    public int textWidth;

    /**
     * 内边距
     */
    public int padding;

    public RoundBackgroundSpan(int backgroundColor, int textColor, int radius, int padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.padding = padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // The caller's paint color and stroke width are saved because the same Paint is shared
        // with the rest of the line.
        int color = paint.getColor();
        float size = paint.getStrokeWidth();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(padding);
        paint.setAntiAlias(true);
        // The box runs from ascent to descent around baseline y. Stroking with width padding also
        // pushes every edge out by padding/2.
        RectF oval = new RectF(x, y + paint.ascent(), x + textWidth
                + padding / 2, y + paint.descent());
        canvas.drawRoundRect(oval, radius, radius, paint);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(size);
        // Text starts after the corner radius plus half the padding, e.g. radius 6 and padding 8
        // start it at x + 10.
        canvas.drawText(text, start, end, x + radius + padding / 2, y, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Adds room for both corners, e.g. 40 px of text with radius 6 gives 52. The span then
        // reports 52 + 5 + 8 = 65 with padding 8.
        textWidth = (int) (paint.measureText(text, start, end) + 2 * radius);
        return textWidth + 5 + padding;
    }
}
