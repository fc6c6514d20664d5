/*
 * Replaces a run of text with the same text drawn over a filled rounded rectangle, in the span's
 * own background and text colors. getSize reserves width for the box, and draw paints the box and
 * then the text into that space.
 */
package com.zenbetor.shibangda.utils.sp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackGroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;

    public RoundBackGroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // 返回画笔的文字宽度，用来设置矩形边框。
        return (int) paint.measureText(text, start, end) + 30;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        // Text 50 px wide gives a box from x to x+70, with the text starting at x+10, inside the
        // 80 px that getSize reserved.
        canvas.drawRoundRect(new RectF(x, top + 1, (int) paint.measureText(text, start, end) + 20 + x, bottom - 1), 10, 10, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x+10, y, paint);
        paint.setColor(color);
    }
}
