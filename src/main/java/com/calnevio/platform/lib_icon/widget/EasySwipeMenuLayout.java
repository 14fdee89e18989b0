/*
 * Lets a row scroll its content sideways to reveal a menu child placed just past its right edge. A
 * horizontal move beyond the touch slop is intercepted. The row then scrolls with the finger
 * within 0..menu width and, on release, snaps fully open or closed.
 */
package com.calnevio.platform.lib_icon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row whose first child is the content and second child a menu laid out past its right edge;
 * swiping left reveals the menu when left swipe is allowed.
 */
public class EasySwipeMenuLayout extends FrameLayout {
    /**
     * Swiping is allowed by default.
     */
    private boolean mCanLeftSwipe = true;
    private int mTouchSlop;
    private float mDownX;
    private float mLastX;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Turning it off also closes an open menu.
     */
    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            scrollTo(0, 0);
        }
    }

    private int menuWidth() {
        // Without a second child the menu width is 0, so scrolling is clamped to 0 and nothing
        // opens.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            int width = right - left;
            // Moves the menu after the normal layout so it starts at x equal to the row width;
            // scrolling by its width brings it into view.
            menu.layout(width, menu.getTop(), width + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Records the down point both for the slop check and as the start of incremental
            // scrolling.
            mDownX = mLastX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mCanLeftSwipe
                && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            // Once the move passes the slop in either direction, ancestors such as a list are
            // stopped from taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanLeftSwipe) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset grows as the finger moves left. Moving 20px left from scrollX 0 gives
                // 20, which is then clamped to 0..menuWidth.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // snaps open past half the menu, else closed
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                break;
            default:
                // Any other action, such as a down delivered straight here, resets the reference
                // points.
                mDownX = mLastX = ev.getX();
        }
        // Consumes every event while swiping is allowed.
        return true;
    }
}
