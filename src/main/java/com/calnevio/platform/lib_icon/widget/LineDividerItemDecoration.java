package com.calnevio.platform.lib_icon.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the drawable given to setDrawable as a line between list items.
 */
public class LineDividerItemDecoration extends DividerItemDecoration {

    public LineDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
