/*
 * Shows the user's saved items as seven swipeable tabs, opening on a tab chosen by the caller.
 * afterSetContentView reads an optional index extra and builds the seven tab titles in display
 * order. It then gives the titles to the pager adapter and links the tab strip to the pager.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.calnevio.platform.mine_module.adapter.ColletionFragmentPagerAdapter;
import com.velvivio.base.activity.BasicActivity;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_MY_COLLETION)
public class MyCollectionActivity extends BasicActivity {

    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.tabs)
    SlidingTabLayout tabs;
    /**
     * Tab to open first; stays 0 when the intent carries no extras or no index key.
     */
    private int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colletion_layout);
    }


    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.my_collection);
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            index = getIntent().getExtras().getInt("index",0);
        }
        // The adapter receives this list, so its order is the tab order; an index of 4, for
        // example, opens the article tab.
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.service));
        titles.add(getResources().getString(R.string.summer_camp));
        titles.add(getResources().getString(R.string.internship_research_programme));
        titles.add(getResources().getString(R.string.course));
        titles.add(getResources().getString(R.string.article));
        titles.add(getResources().getString(R.string.adviser));
        titles.add(getResources().getString(R.string.questions_and_answers));
        viewpager.setAdapter(new ColletionFragmentPagerAdapter(getSupportFragmentManager(), titles));
        viewpager.setOffscreenPageLimit(1);//设置预加载个数
        // The strip is bound to the pager before setCurrentTab, so selecting the tab can move the
        // pager to the matching page.
        tabs.setViewPager(viewpager);
        tabs.setCurrentTab(index);
    }


   
   
}
