/*
 * Subclass of the platform RatingBar that adds setStar and a one-method rating listener, and ties
 * clickability to indicator mode.
 */
package com.calnevio.platform.lib_icon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Star rating bar; setClickable(false) makes it show a rating only.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        setRating(star);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // A bar that is not clickable becomes an indicator, so the user cannot change its rating.
        setIsIndicator(!clickable);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // The wrapper drops fromUser, so the listener fires for user and programmatic changes
        // alike.
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> listener.onRatingChange(rating));
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
