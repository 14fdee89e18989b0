/*
 * Supplies one page per package tab for a ViewPager. Each page is a fragment from
 * JumpUtils.getMoreConsultanTFragment, given arguments with the tab's id, the shared businessId,
 * the service name and a consultant_key chosen from the tab's service type. Page titles are the
 * service names, and the page count follows the list.
 */
package com.calnevio.platform.order_module.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.entity.CombinationPurchaseTabsEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

//咨询套餐viewpager适配器
public class CombinationPurchasePagerAdapter extends FragmentPagerAdapter {
    private String businessId;

    private List<CombinationPurchaseTabsEntity> entities;

    /**
     * The list is kept by reference, so later changes to it show only after the pager is notified.
     * A null list gives zero pages. BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older
     * setUserVisibleHint visibility calls for the pages.
     */
    public CombinationPurchasePagerAdapter(FragmentManager fm, String businessId, List<CombinationPurchaseTabsEntity> entities) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.businessId = businessId;
        this.entities = entities;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position ranges from 0 to getCount() - 1, so the list is non-null whenever this
        // runs.
        CombinationPurchaseTabsEntity entity = entities.get(position);
        Bundle bundle = new Bundle();
        if (entity.getServiceType().equals("")) {//海外管家
            bundle.putString("consultant_key", "combination_purchase_overseas_housekeeper");
        } else if (entity.getServiceType().equals("")) {//留学辅导
            bundle.putString("consultant_key", "combination_purchase_study_guide");
        } else if (entity.getServiceType().equals("")) {//出文件指导
            bundle.putString("consultant_key", "combination_purchase_documents_guide");
        } else if (entity.getServiceType().equals("")) {//实习研究课题
            bundle.putString("consultant_key", "combination_purchase_internship_research_programme");
        } else {//其它
            bundle.putString("consultant_key", "combination_purchase_other");
        }
        // These three arguments go into the same bundle as consultant_key, so the fragment gets
        // every value at once.
        bundle.putString("details_id", entity.getId());
        bundle.putString("businessId", this.businessId);
        bundle.putString("serviceName", entity.getServiceName());

        // A new fragment is built each time; FragmentPagerAdapter calls this only when no fragment
        // exists yet for that position.
        Fragment fragment = JumpUtils.getMoreConsultanTFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Called only for valid positions, so the lookup stays within the list.
        CombinationPurchaseTabsEntity entity = entities.get(position);
        return entity.getServiceName();
    }

}
