/*
 * Supplies the pages of a search result pager. Each page is a fragment from JumpUtils that
 * receives the search word plus one key naming the search context. The title list sets the page
 * count and labels, while getItem picks the fragment by position alone. So the title at index 0
 * labels the consultant page, index 1 the article page, index 2 the question page, and any later
 * index a course page.
 */
package com.calnevio.platform.home_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

/**
 * @Description 类描述：搜索结果适配器
 */
public class SearchResultPagerAdapter extends FragmentPagerAdapter {

    private Fragment mFragment;
    private List<String> title;
    private String searchWord;

    public SearchResultPagerAdapter(FragmentManager mFragmentManager, List<String> mTitle, String searchWord) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report page visibility through
        // setUserVisibleHint instead of capping off-screen fragments at the started state.
        super(mFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        title = mTitle;
        this.searchWord = searchWord;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("search_content", searchWord);
        // Position 3 and any higher position each produce a course video page with the
        // search_course key.
        if (position == 0) {
            bundle.putString("consultant_key", "search_consultant");
            mFragment = JumpUtils.getMoreConsultanTFragment();
        } else if (position == 1) {
            bundle.putString("article_key", "search_article");
            mFragment = JumpUtils.getMoreArticleFragment();
        } else if (position == 2) {
            bundle.putString("question_key", "search_question");
            mFragment = JumpUtils.getQuestionFragment();
        } else {
            bundle.putString("course_key", "search_course");
            mFragment = JumpUtils.getCourseVideoFragment();
        }
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages.
        return null == title ? 0 : title.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }

}
