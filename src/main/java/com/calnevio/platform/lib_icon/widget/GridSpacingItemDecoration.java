/*
 * Adds gaps between the cells of a RecyclerView grid with spanCount columns, converting the
 * spacing from dp to pixels once at construction.
 */
package com.calnevio.platform.lib_icon.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.yalantis.ucrop.util.ScreenUtils;

/**
 * Even gaps between the cells of a grid, none at its outer edges; spacing is in dp.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(Context context, int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = ScreenUtils.dip2px(context, spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gets spacing*column/spanCount on the left and the rest on the right, so every
        // inner gap totals spacing and the outer edges get 0. With 3 columns and 30px, the
        // left/right offsets are 0/20, 10/10 and 20/0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Every row after the first gets a top gap, and the first row gets none.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
