/*
 * Feeds a ViewPager one page per service tab. Each page is a new fragment from JumpUtils that gets
 * the tab's id and a fixed "background_ascension" key as its arguments. The tab strip shows each
 * tab's service name as its title.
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
 * @Description 类描述：背景提升页，每个服务类型一页
 */
public class BackgroundAscensionAdapter extends FragmentPagerAdapter {

    private List<ServiceTabEntity> title;

    public BackgroundAscensionAdapter(FragmentManager mFragmentManager, List<ServiceTabEntity> mTitle) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older page lifecycle: off-screen pages are
        // resumed too, and they learn whether they are visible through setUserVisibleHint.
        super(mFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        title = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Every tab is the background enhancement list for the tab's id.
        Bundle bundle = new Bundle();
        bundle.putString("details_id", title.get(position).getId());
        bundle.putString("consultant_key", "background_ascension");
        Fragment fragment = JumpUtils.getMoreConsultanTFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. getItem and getPageTitle assume a non-null list and a
        // position within its size.
        return null == title ? 0 : title.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position).getServiceName();
    }

}
