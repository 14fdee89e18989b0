/*
 * Builds a horizontal bar of equal-width icons from TabEntity objects. mTabs and the child views
 * share indices, so tab i pairs with child i. Tapping an icon calls setCurrentItem with its index,
 * which swaps the icons and notifies the listener.
 */
package com.calnevio.platform.lib_icon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnevio.platform.lib_icon.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one icon per tab, the checked tab shows its pressed icon.
 */
public class CustomTabView extends LinearLayout {
    private List<TabEntity> mTabs = new ArrayList<>();
    private OnTabCheckListener mOnTabCheckListener;

    public CustomTabView(Context context) {
        super(context);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(TabEntity tab) {
        // The index is taken before the add so the click handler keeps this tab's position. This
        // pairing holds only while no other children are added, because setCurrentItem casts child
        // i to ImageView for tab i.
        final int position = mTabs.size();
        mTabs.add(tab);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(tab.getmIconNormalResId());
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setOnClickListener(v -> setCurrentItem(position));
        // Zero width with weight 1 splits the bar evenly among the tabs.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        lp.gravity = Gravity.CENTER;
        addView(icon, lp);
    }

    /**
     * Checks the tab at position and tells the listener.
     */
    public void setCurrentItem(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            TabEntity tab = mTabs.get(i);
            ((ImageView) getChildAt(i)).setImageResource(i == position ? tab.getmIconPressedResId() : tab.getmIconNormalResId());
        }
        // Icons are updated for any position, but the listener is called only for a position below
        // the child count. A position at or past the end leaves every icon normal and notifies no
        // one.
        if (mOnTabCheckListener != null && position < getChildCount()) {
            mOnTabCheckListener.onTabSelected(getChildAt(position), position);
        }
    }

    public void setOnTabCheckListener(OnTabCheckListener listener) {
        mOnTabCheckListener = listener;
    }

    public interface OnTabCheckListener {
        void onTabSelected(View v, int position);
    }
}
