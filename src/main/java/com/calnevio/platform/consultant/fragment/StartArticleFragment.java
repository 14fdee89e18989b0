/*
 * Builds the article screen: a toolbar, a sliding tab strip and a ViewPager driven by
 * StartArticlePagerAdapter. The four titles are platform articles, my articles, to audit and
 * drafts, in that order, and the adapter picks each page's fragment from its position.
 */
package com.calnevio.platform.consultant.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.consultant.R;
import com.calnevio.platform.consultant.adapter.StartArticlePagerAdapter;
import com.velvivio.base.fragment.BasicFragment;

import java.util.ArrayList;
import java.util.List;

public class StartArticleFragment extends BasicFragment {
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
        return R.layout.fragment_article_layout;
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
        // The draft-box title must stay last, because the adapter gives the last position the
        // draft fragment.
        List<String> titles = new ArrayList<>();
        titles.add(getContext().getResources().getString(R.string.platform_for_the_article));
        titles.add(getContext().getResources().getString(R.string.my_article));
        titles.add(getContext().getResources().getString(R.string.to_audit));
        titles.add(getContext().getResources().getString(R.string.draft_box));
        viewpager.setAdapter(new StartArticlePagerAdapter(getChildFragmentManager(), titles));
        // Keeps one page on each side of the current page alive.
        viewpager.setOffscreenPageLimit(1);
        // This runs after setAdapter because the tab strip builds its tabs from the pager
        // adapter's page titles.
        tabs.setViewPager(viewpager);
    }
}
