/*
 * Supplies the pages of a consultant profile: introduction at 0, services at 1, videos at 2, and
 * articles at position 3 and beyond. Every page gets the consultant_id when one was given. The
 * video page also gets a course_key and the article page an article_key. The page count and the
 * page titles come from the titles list.
 */
package com.calnevio.platform.home_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.util.StringUtils;

import java.util.List;

public class ConsultantPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private Fragment mFragment;
    private String consultantId;

    public ConsultantPagerAdapter(FragmentManager fm, List<String> titles,String consultantId) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.consultantId=consultantId;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle=new Bundle();
        // An empty id leaves the key out of the arguments entirely rather than storing an empty
        // string.
        if(!StringUtils.isEmpty(consultantId)){
            bundle.putString("consultant_id",consultantId);
        }
        if(position == 0){
            //介绍
            mFragment= JumpUtils.getConsultanIntroduceFragment();
        }else  if(position == 1){
            //服务
            mFragment= JumpUtils.getConsultantServiceFragment();
        }else  if(position == 2){
            //视频
            bundle.putString("course_key","course_consumer_advisory_details");
            mFragment= JumpUtils.getCourseVideoFragment();
        }else{
            //动态
            bundle.putString("article_key","article_consultant_id");
            mFragment=JumpUtils.getMoreArticleFragment();
        }
        // Arguments are attached after the branch, so the keys added inside it are included.
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getCount() {
        // The count follows the titles list; any position past 3 repeats the article page.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
