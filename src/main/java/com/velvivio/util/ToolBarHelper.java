package com.velvivio.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvivio.base.R;

/**
 * Builds an activity's content: the inflated layout with the title bar (base_toolbar) over it,
 * either above the layout or laid over its top.
 */
public class ToolBarHelper {

    private final FrameLayout mContentView;
    private final Toolbar mToolBar;

    /**
     * @param toolbarBgColor    background color of the title bar, 0 for the default
     * @param fitsSystemWindows whether the content leaves room for the status bar
     * @param toolbarAbove      true: the layout starts below the title bar; false: under it
     */
    public ToolBarHelper(AppCompatActivity context, int layoutId, boolean toolbarVisible, int toolbarBgColor,
                         boolean fitsSystemWindows, boolean toolbarAbove) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = new FrameLayout(context);
        mContentView.setFitsSystemWindows(fitsSystemWindows);
        View userView = inflater.inflate(layoutId, mContentView, false);
        mToolBar = (Toolbar) inflater.inflate(R.layout.base_toolbar, mContentView, false);
        if (toolbarBgColor != 0) {
            mToolBar.setBackgroundColor(toolbarBgColor);
        }
        if (!toolbarVisible) {
            mToolBar.setVisibility(View.GONE);
        } else if (toolbarAbove) {
            ((FrameLayout.LayoutParams) userView.getLayoutParams()).topMargin =
                    context.getResources().getDimensionPixelSize(R.dimen.base_toolbar_height);
        }
        mContentView.addView(userView);
        mContentView.addView(mToolBar);
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    public View getContentView() {
        return mContentView;
    }
}
