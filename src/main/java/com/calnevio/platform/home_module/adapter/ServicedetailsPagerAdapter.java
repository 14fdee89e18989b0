/*
 * Builds the pages of a service detail pager. Position 0 is a WebFragment showing the given
 * content, and every other position is a comment fragment opened with isMore set to true and the
 * service id. The page count and titles come from the titles list alone, so three titles yield the
 * web page followed by two comment pages.
 */
package com.calnevio.platform.home_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.fragment.WebFragment;

import java.util.List;

public class ServicedetailsPagerAdapter extends FragmentPagerAdapter {

    private Fragment mFragment;
    private String content;
    private String id;
    private List<String> titles;

    public ServicedetailsPagerAdapter(FragmentManager mFragmentManager, String mContent, List<String> mTitles, String mId) {
        super(mFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        content = mContent;
        id = mId;
        titles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The bundle is attached only to comment pages; the web page receives its content through
        // WebFragment.getInstance.
        if (position == 0) {
            mFragment = WebFragment.getInstance(content);
        } else {
            bundle.putBoolean("isMore", true);
            bundle.putString("details_id", id);
            mFragment = JumpUtils.getMoreCommentFragment();
            mFragment.setArguments(bundle);
        }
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
