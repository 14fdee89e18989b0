/*
 * Supplies the collection tabs of a ViewPager: page count and titles come from the list passed in,
 * and getItem picks the fragment type and the argument key that puts it in collection mode.
 */
package com.calnevio.platform.mine_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

/**
 * My collections: one list fragment per title, in the order of MyCollectionActivity's titles (service,
 * summer camp, internship/research programme, course, article, adviser, questions and answers), each told
 * by its argument to load the user's collection.
 */
public class ColletionFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    public ColletionFragmentPagerAdapter(FragmentManager fm, List<String> titles) {
        // With this behavior, pages learn of their visibility through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        Fragment fragment;
        // Position 0 gets an empty argument bundle; positions 2 and 5 both use the consultant
        // fragment and differ only in consultant_key.
        if (position == 0) {
            fragment = JumpUtils.getColletionServiceFragment();
        } else if (position == 1) {
            bundle.putString("fromFlag", "summerCamp");
            fragment = JumpUtils.getSummerCampFragment();
        } else if (position == 2) {
            bundle.putString("consultant_key", "collectionInternshipResearchProgramme");
            fragment = JumpUtils.getMoreConsultanTFragment();
        } else if (position == 3) {
            bundle.putString("course_key", "course_collect");
            fragment = JumpUtils.getCourseVideoFragment();
        } else if (position == 4) {
            bundle.putString("article_key", "article_collect");
            fragment = JumpUtils.getMoreArticleFragment();
        } else if (position == 5) {
            bundle.putString("consultant_key", "user_collect_consultant");
            fragment = JumpUtils.getMoreConsultanTFragment();
        } else {
            bundle.putString("question_key", "user_collect_question");
            fragment = JumpUtils.getQuestionFragment();
        }
        // Arguments are set here, before the pager adds the fragment.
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
