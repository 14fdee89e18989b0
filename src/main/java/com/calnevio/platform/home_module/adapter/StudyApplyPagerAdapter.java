/*
 * Builds one pager page per service tab entity. Each page is a fragment from
 * getMoreConsultanTFragment that carries the tab id as details_id and a consultant_key picked from
 * the tab's service type. Page titles come from each entity's service name, and a null list gives
 * zero pages.
 */
package com.calnevio.platform.home_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.entity.ServiceTabEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

/**
 * @Description 类描述：在线业务页
 */
public class StudyApplyPagerAdapter extends FragmentPagerAdapter {

    private Fragment mFragment;
    private List<ServiceTabEntity> title;

    public StudyApplyPagerAdapter(FragmentManager mFragmentManager, List<ServiceTabEntity> mTitle) {
        super(mFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        title = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        ServiceTabEntity serviceTabEntity = title.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("details_id", serviceTabEntity.getId());
        // document maps to documentsToGuide, overseasStudy to application_for_studying_abroad, and
        // any other type to common_consultant; all three branches use the same fragment kind and
        // differ only in this key.
        if (serviceTabEntity.getServiceType().equals("document")) {
            bundle.putString("consultant_key", "documentsToGuide");
            mFragment = JumpUtils.getMoreConsultanTFragment();
        } else if (serviceTabEntity.getServiceType().equals("overseasStudy")) {
            bundle.putString("consultant_key", "application_for_studying_abroad");
            mFragment = JumpUtils.getMoreConsultanTFragment();
        } else {
            bundle.putString("consultant_key", "common_consultant");
            mFragment = JumpUtils.getMoreConsultanTFragment();
        }
        // The arguments are set before the fragment is returned to the pager.
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getCount() {
        return null == title ? 0 : title.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position).getServiceName();
    }

}
