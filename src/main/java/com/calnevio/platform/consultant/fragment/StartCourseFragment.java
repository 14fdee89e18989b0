/*
 * Builds a two-tab course screen. Once the base class has set the layout, it fills a pager with
 * pages from StartCoursePagerAdapter, titled from string resources, and links the sliding tab
 * strip to that pager so tabs and pages move together. The base class reads the toolbar, the
 * layout id and the window flags through the overrides below.
 */
package com.calnevio.platform.consultant.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.consultant.R;
import com.calnevio.platform.consultant.adapter.StartCoursePagerAdapter;
import com.velvivio.base.fragment.BasicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Course screen with two tabs backed by StartCoursePagerAdapter: my uploaded courses and drafts.
 */
public class StartCourseFragment extends BasicFragment {
    /**
     * ButterKnife injects this from the view with this id in fragment_course_layout.
     */
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public View getToolBarView() {
        return toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_layout;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isFitsSystemWindows() {
        return true;
    }

    @Override
    protected void afterSetContentView(View root) {
        super.afterSetContentView(root);
        // The adapter shows my uploaded courses at position 0 and drafts at any other position.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.my_uploaded_courses));
        titles.add(getString(R.string.course_draft));
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        viewpager.setAdapter(new StartCoursePagerAdapter(getChildFragmentManager(), titles));
        // This comes after setAdapter because the tab strip builds its tabs from the pager's
        // adapter and its page titles.
        tabs.setViewPager(viewpager);
    }
}
