/*
 * Supplies the pages of a course screen from one course entity. The details page is a web page
 * loaded from the course content URL. The product page receives the course id and the consultant
 * flag, and every later position shows comments with isMore true. The page count and the page
 * titles come from the titles list.
 */
package com.calnevio.platform.home_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.fragment.WebFragment;

import java.util.List;

public class CoursePagerAdapter extends FragmentPagerAdapter {
    private CourseEntity courseEntity;
    private List<String> titles;
    private Fragment mFragment;
    private boolean isConsultant;

    public CoursePagerAdapter(FragmentManager fm, List<String> titles, CourseEntity data,boolean isConsultant) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.courseEntity=data;
        this.titles=titles;
        this.isConsultant=isConsultant;
    }

    @Override
    public Fragment getItem(int position) {
        // Built fresh on each call; only the product and comment pages receive it.
        Bundle bundle=new Bundle();
        // The web page takes its URL through WebFragment.getInstance, so the bundle built above is
        // not attached to it.
        if(position == 0){
            //详情
            mFragment = WebFragment.getInstance(courseEntity.getContentInfoUrl());
        }else  if(position == 1){
            //产品
            bundle.putString("courseId",courseEntity.getId());
            bundle.putBoolean("isConsultant",isConsultant);
            mFragment= JumpUtils.getCourseProductFragment();
            mFragment.setArguments(bundle);
        }else{
            //评论
            bundle.putBoolean("isMore",true);
            // The comment page gets the course id as details_id.
            bundle.putString("details_id",courseEntity.getId());
            mFragment= JumpUtils.getMoreCommentFragment();
            mFragment.setArguments(bundle);
        }
        // mFragment only holds the most recently built page.
        return mFragment;
    }

    @Override
    public int getCount() {
        // The count follows the titles list; any position past 2 repeats the comment page.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
