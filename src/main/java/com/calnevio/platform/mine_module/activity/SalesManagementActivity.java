/*
 * Shows sales management as two swipeable tabs, service sales and course sales. The titles list
 * sets the tab order and count given to SalesFragmentPagerAdapter, and the SlidingTabLayout then
 * takes its tabs from the pager.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.calnevio.platform.mine_module.adapter.SalesFragmentPagerAdapter;
import com.velvivio.base.activity.BasicActivity;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_SALES_MANAGEMENT)
public class SalesManagementActivity extends BasicActivity {

    @BindView(R2.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colletion_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.sales_management);
        List<String> mTitles = new ArrayList<>();
        mTitles.add(getResources().getString(R.string.service_sales_list));
        mTitles.add(getResources().getString(R.string.course_sales_list));
        viewpager.setAdapter(new SalesFragmentPagerAdapter(getSupportFragmentManager(), mTitles));
        // A limit of 1 keeps the one neighbouring page alive, and with two tabs that keeps both
        // pages.
        viewpager.setOffscreenPageLimit(1);
        // The pager needs its adapter before the tab layout is attached, because the tabs are
        // built from the pager's pages.
        tabs.setViewPager(viewpager);
    }
}
