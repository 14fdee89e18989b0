/*
 * Builds the course tabs: the first page is the uploaded-course video list and every later page is
 * the course draft list, both from JumpUtils. Titles and the page count come from the list passed
 * in.
 */
package com.calnevio.platform.consultant.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

public class StartCoursePagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private Fragment mFragment;

    public StartCoursePagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Only position 0 puts "course_key" in its arguments; every other position gets the draft
        // fragment with an empty bundle.
        if (position == 0) {
            bundle.putString("course_key", "course_consultant_my_uploaded");
            mFragment = JumpUtils.getCourseVideoFragment();
        }else{
            mFragment = JumpUtils.getCourseVideoDraftFragment();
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
