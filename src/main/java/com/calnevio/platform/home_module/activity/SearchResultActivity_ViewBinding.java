/*
 * Binds the tab strip and the pager of a SearchResultActivity layout to its fields by id and
 * clears both on unbind. The one-argument constructor searches the activity's decor view, and a
 * second unbind throws.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.home_module.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        // Each lookup throws on a missing id or a wrong view type. If this second one fails,
        // mSlidingTabLayout has already been assigned, so the activity is left partly bound.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mViewPager = null;
    }
}
