package com.calnevio.platform.project_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.entity.QuestionEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

/**
 * One risk page (/project/riskFragment) per question. A page gets a copy of its question, its
 * position, whether it is the last and completeFlag; it hands the answered copy back through
 * RiskActivity's Scroll and submit.
 */
public class RiskPagerAdapter extends FragmentPagerAdapter {
    private List<QuestionEntity> list;
    private int completeFlag;

    public RiskPagerAdapter(FragmentManager fm, List<QuestionEntity> list, int completeFlag) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.list = list;
        this.completeFlag = completeFlag;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", list.get(position));
        bundle.putInt("position", position);
        bundle.putBoolean("isLast", position == list.size() - 1);
        bundle.putInt("completeFlag", completeFlag);
        Fragment fragment = JumpUtils.getRiskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
