/*
 * Feeds a ViewPager whose page count and titles come from the given list: position 0 is the
 * service order fragment with no arguments, and any other position is the course fragment switched
 * to consumer course orders by course_key.
 */
package com.calnevio.platform.mine_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

/**
 * Sales management: the service orders list, then the course orders list.
 */
public class SalesFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    public SalesFragmentPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Only 0 is special, so titles beyond two would each add another course orders page.
        if (position == 0) {
            return JumpUtils.getServiceFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("course_key", "course_consumer_order_course");
        Fragment fragment = JumpUtils.getCourseVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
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
