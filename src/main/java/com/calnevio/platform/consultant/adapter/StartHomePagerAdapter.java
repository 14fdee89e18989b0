/*
 * Builds the consultant home tabs: services at position 0, schedule tasks at position 1 and
 * reservation records at position 2. Each page gets its own argument bundle, and titles and the
 * page count come from the list passed in.
 */
package com.calnevio.platform.consultant.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.consultant.fragment.ConsultantServiceFragment;
import com.calnevio.platform.consultant.fragment.ConsultantTaskFragment;
import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

public class StartHomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the fragment made by the most recent getItem call; each branch overwrites it before
     * setArguments runs.
     */
    private Fragment mFragment;
    private List<String> titles;

    public StartHomePagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The service page gets "course_key", the task page gets an empty bundle, and the record
        // page gets "guide_key"; only these three positions set a new fragment.
        if (position == 0) {
            bundle.putString("course_key", "course_consultant_my_uploaded");
            mFragment = ConsultantServiceFragment.getInstance();
        }else if(position == 1){
            mFragment = ConsultantTaskFragment.getInstance();
        }else if(position == 2){
            bundle.putString("guide_key", "constant_guide_record");
            mFragment = JumpUtils.getResercationRecordFragment();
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
