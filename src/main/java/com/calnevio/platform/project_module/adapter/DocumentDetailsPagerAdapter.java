/*
 * Supplies the pages of a tabbed document-details view: tab count and titles come from the list
 * given at construction, and each page is a fragment obtained through JumpUtils.
 */
package com.calnevio.platform.project_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

public class DocumentDetailsPagerAdapter extends FragmentPagerAdapter {
    private Fragment mFragment;
    private List<String> titles;

    public DocumentDetailsPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle;
        bundle = new Bundle();
        // Only position 1 yields the Q&A fragment; position 0 and any higher position get the
        // apply-request fragment, each with an empty Bundle as arguments.
        if (position == 1) {
            mFragment = JumpUtils.getDocumentsQAFragment();
        } else {
            mFragment = JumpUtils.getApplyRequestFragment();
        }

        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public int getCount() {
        // The page count equals the number of titles, so the titles list decides how many
        // fragments are created.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
