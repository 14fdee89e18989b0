/*
 * Supplies one WalletFragment per title to a ViewPager; the page count and tab labels come from
 * the title list, and each position is passed to WalletFragment.getInstance.
 */
package com.calnevio.platform.mine_module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.mine_module.fragment.WalletFragment;

import java.util.List;

public class WalletPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    public WalletPagerAdapter(FragmentManager fm, List<String> titles) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older setUserVisibleHint calls on the pages as
        // they change.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return WalletFragment.getInstance(position);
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
