/*
 * Places children in rows across the available width and starts a new row when the next child,
 * margins included, would pass the right padding. Measuring and laying out share one walk,
 * place(), so the two passes cannot disagree on where rows break. The layout pass reuses the sizes
 * taken while measuring, so onMeasure must run first. Rows beyond mMaxLines get zero-size bounds
 * and add no height.
 */
package com.calnevio.platform.lib_icon.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line where a child no longer fits.
 * Children past mMaxLines lines are not shown.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Row limit; MAX_VALUE means no limit, and subclasses may lower it.
     */
    protected int mMaxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full offered width is taken whatever the spec mode; only the height follows the
        // rows, clamped by resolveSize to the height spec.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = place(width, false);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only positions children; their sizes come from the preceding measure pass.
        place(r - l, true);
    }

    /**
     * Measures (or lays out) the children in lines within width; returns the height used.
     */
    private int place(int width, boolean layout) {
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The cast relies on checkLayoutParams: params of any other type are converted by
            // generateLayoutParams when a child is added.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!layout) {
                // measureChild takes this layout's padding off the width; the unspecified height
                // lets each child take its natural height.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x check keeps the first child of a row on that row even when it is wider than
            // the space, so no empty row appears. Example: width 300, padding 10, children 120,
            // 120 and 100 wide: x goes 10, 130, 250, then 250 + 100 > 290 starts a second row.
            if (x + w > maxRight && x > getPaddingLeft()) {
                lines++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Past the limit x stays at the left padding, so no later child wraps again and y
            // stops growing; the returned height covers exactly mMaxLines rows.
            if (lines > mMaxLines) {
                if (layout) {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                int cl = x + lp.leftMargin;
                int ct = y + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
