/*
 * Builds a tabbed pager of service categories for the category type passed in the "type" argument.
 * afterSetContentView reads the type and, only when it is non-empty, requests the tab list. A
 * successful, non-empty response sets the ViewPager adapter and links the tab strip to it. An
 * empty response or a failure leaves the pager with no adapter.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.StudyApplyPagerAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.ServiceTabEntity;
import com.velvivio.base.fragment.BasicFragment;
import com.velvivio.util.StringUtils;

import java.util.List;

/**
 * 留学申请
 */
public class StudyAbroadApplyFragment extends BasicFragment {

    @BindView(R2.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    /**
     * Category type read from the arguments. It is null when absent, and then no request is made.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_study_apply;
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        if(!StringUtils.isEmpty(type))
            getServiceTypeList();
    }


    /**
     * 获取顾问分类列表
     */
    private void getServiceTypeList() {
        CommonApi.getServiceTypeList(type)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<ServiceTabEntity>>() {
                    @Override
                    public void onSuccess(List<ServiceTabEntity> serviceTabEntityList, String... msg) {

                        if (serviceTabEntityList != null && !serviceTabEntityList.isEmpty()) {
                            // The adapter gets the child fragment manager, which ties any page
                            // fragments to this fragment's lifecycle.
                            mViewPager.setAdapter(new StudyApplyPagerAdapter(getChildFragmentManager(), serviceTabEntityList));
                            // Keeps one page on each side of the current page alive.
                            mViewPager.setOffscreenPageLimit(1);
                            // The tab strip is linked only after the adapter is set, because it
                            // reads its pages from the pager's adapter.
                            mSlidingTabLayout.setViewPager(mViewPager);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                }));
    }

}
