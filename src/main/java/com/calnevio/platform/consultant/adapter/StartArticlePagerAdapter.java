/*
 * Builds the article tabs and gives each page a fragment from JumpUtils, tagged through an
 * "article_key" argument. The last tab always gets the draft fragment, and the first three
 * positions get the platform, mine and to-audit keys. Page titles and the page count come from the
 * titles list passed in.
 */
package com.calnevio.platform.consultant.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

public class StartArticlePagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the fragment made by the most recent getItem call; each call overwrites it.
     */
    private Fragment mFragment;
    private List<String> titles;

    public StartArticlePagerAdapter(FragmentManager fm, List<String> titles) {
        // With this behavior the pager reports page visibility through setUserVisibleHint, and
        // getItem runs only for pages the FragmentManager does not already hold.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The last-position check runs first; with four titles, position 3 becomes the draft page,
        // but with three titles, position 2 would become the draft page instead of to-audit.
        if (position == titles.size() - 1) {
            bundle.putString("article_key", "article_consultant_draft");
            mFragment = JumpUtils.getMoreArticleDraftFragment();
        } else {
            if (position == 0) {
                bundle.putString("article_key", "article_consultant_platform");
            }else if (position == 1) {
                bundle.putString("article_key", "article_consultant_My");
            }else if (position == 2) {
                bundle.putString("article_key", "article_consultant_toAudit");
            }
            // Positions 0 to 2 that are not last get the plain article fragment with their key;
            // any other middle position gets that fragment with no key.
            mFragment = JumpUtils.getMoreArticleFragment();
        }
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
