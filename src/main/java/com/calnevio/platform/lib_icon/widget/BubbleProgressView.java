/*
 * Draws a thin rounded track, a filled part proportional to progress, and a rounded label above
 * the end of the fill showing the percentage. setProgress clamps the value and requests a redraw.
 * onMeasure asks for 36dp of height by default. onDraw works out every position from the current
 * size and density on each pass.
 */
package com.calnevio.platform.lib_icon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with a percent bubble above the end of the filled part.
 */
public class BubbleProgressView extends View {
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint forePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density = getResources().getDisplayMetrics().density;
    // 0..1
    private float progress;

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(4 * density);
        forePaint.setColor(Color.parseColor("#1098DD"));
        forePaint.setStrokeCap(Paint.Cap.ROUND);
        forePaint.setStrokeWidth(4 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        // Clamps the value to 0..1, so 1.3 becomes 1 and -0.2 becomes 0, and the fill and bubble
        // never leave the track.
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec. Height resolves a 36dp request against the spec, so
        // wrap_content gets up to 36dp and an exact height wins.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (36 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = Math.round(progress * 100) + "%";
        // The bubble half-width is sized for the widest label, 100%, plus 4dp of padding, so the
        // bubble keeps one width at every value. The track is inset by this amount on both ends so
        // the bubble fits at 0 and at 1. For example, with a width of 300px and a half-width of
        // 28px, the track runs 28..272, and a progress of 0.5 puts x at 150.
        float bubbleHalf = textPaint.measureText("100%") / 2 + 4 * density;
        float left = bubbleHalf;
        float right = getWidth() - bubbleHalf;
        float lineY = getHeight() - 4 * density;
        float x = left + (right - left) * progress;
        canvas.drawLine(left, lineY, right, lineY, bgPaint);
        canvas.drawLine(left, lineY, x, lineY, forePaint);
        // the bubble sits above the line, centred on the filled end
        RectF bubble = new RectF(x - bubbleHalf, 0, x + bubbleHalf, lineY - 6 * density);
        canvas.drawRoundRect(bubble, 2 * density, 2 * density, forePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the text vertically in the
        // bubble.
        canvas.drawText(text, x, bubble.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
