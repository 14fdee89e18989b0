/*
 * Rebuilds its children from a TagAdapter, giving each tag a 5 dp margin on every side and a click
 * handler that forwards the tag's index to the current listener.
 */
package com.calnevio.platform.lib_icon.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.yalantis.ucrop.util.ScreenUtils;

/**
 * FlowLayout filled from a TagAdapter; a tap on a tag goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        // Earlier tags are dropped, so each call replaces the whole set.
        removeAllViews();
        int margin = ScreenUtils.dip2px(getContext(), 5);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            // The listener is read at click time, so it may be set before or after setAdapter;
            // position is the item's index in the adapter.
            tag.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag, lp);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public interface OnTagClickListener {
        /**
         * The returned value is not read by this layout.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
