/*
 * Supplies the pages of a competition screen: page 0 is the playing info page, page 1 is the team
 * page, and every later position is the document page. Every page gets the same details_id,
 * team_id and isShowUpload arguments, and the document page also gets isMore true. The page count
 * and the page titles come from the titles list.
 */
package com.calnevio.platform.home_module.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevio.platform.lib_icon.utils.JumpUtils;

import java.util.List;

public class CompetitionPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private String id;
    private String teamId;
    private Fragment mFragment;
    private boolean isShowUpload;

    public CompetitionPagerAdapter(FragmentManager fm, List<String> titles,String id,String teamId,boolean isShowUpload) {
        // With this behaviour, setUserVisibleHint marks which page is current.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles=titles;
        this.id=id;
        this.teamId=teamId;
        this.isShowUpload=isShowUpload;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle=new Bundle();
        bundle.putString("details_id",id);
        bundle.putString("team_id",teamId);
        bundle.putBoolean("isShowUpload",isShowUpload);
        if(position == 0){
            //进度
            mFragment= JumpUtils.getCompetitionPlayingInfoFragment();
        }else  if(position == 1){
            //团队
            mFragment=JumpUtils.getTeamFragment();
        }else{
            //文档
            bundle.putBoolean("isMore",true);
            mFragment=JumpUtils.getDocumentFragment();
        }
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getCount() {
        // Every page past the second shows the document page, so the titles list alone decides how
        // many pages exist.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }



}
