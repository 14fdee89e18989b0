/*
 * Shows search results in four tabbed pages and lets the user search again from the same screen.
 * The incoming Bundle supplies the starting page, the search text and a source key. The pages are
 * built with the text, the tab strip is attached to the pager, and then the search box is filled
 * and given a hint chosen by the key. A new search posts a SearchEvent tagged with the current
 * page's key instead of rebuilding the pages.
 */
package com.calnevio.platform.home_module.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.SearchResultPagerAdapter;
import com.calnevio.platform.lib_icon.entity.event.SearchEvent;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_SEARCH_RESULT)
public class SearchResultActivity extends BasicActivity {
    /**
     * Source key taken from search_from_key. It is empty when absent, which selects the default
     * hint in initData.
     */
    private String flag = "";
    private String searchContent = "";
    private int pagerIndex = 0;
    /**
     * Indexed by pager position, so it must keep the same order and length as the title list built
     * in initView. A fifth page would index past its end.
     */
    private static final String[] TAB_KEYS = {"search_consultant", "search_article", "search_question", "search_course"};

    @BindView(R2.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;

    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchr_result_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        initView();
        initListener();
        initData();
    }

    private void initView() {
        setTitleBar(false, true, true);
        setRightText(R.string.cancel);
        setRightTextColor(ContextCompat.getColor(this, R.color.grey_99));

        // Extras are read here rather than in initData because the adapter below needs
        // searchContent and pagerIndex when it is constructed.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            pagerIndex = bundle.getInt("search_from_index", 0);
            searchContent = bundle.getString("search_content", "");
        }

        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.adviser));
        list.add(getResources().getString(R.string.article));
        list.add(getResources().getString(R.string.questions_and_answers));
        list.add(getResources().getString(R.string.course_video));

        mViewPager.setAdapter(new SearchResultPagerAdapter(getSupportFragmentManager(), list, searchContent));
        // Keeps one page on each side of the current one alive, so neighbouring tabs keep their
        // state while the user swipes.
        mViewPager.setOffscreenPageLimit(1);
        // ViewPager clamps an out-of-range index, so a value above 3 opens the last page.
        mViewPager.setCurrentItem(pagerIndex);

        mSlidingTabLayout.setViewPager(mViewPager);

        // Posts the key that the shown tab's list listens for (SearchResultPagerAdapter). Empty
        // text shows a toast and posts nothing.
        setSearchEtListener(searchText -> {
            if (!StringUtils.isEmpty(searchText)) {
                EventBus.getDefault().post(new SearchEvent(TAB_KEYS[mViewPager.getCurrentItem()], searchText));
            } else {
                ToastUtils.show(getString(R.string.the_search_cannot_be_empty));
            }
        });
    }


    private void initListener() {
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initData() {
        // Read separately from initView's extras. A missing key leaves flag empty, which falls
        // through to the default hint below.
        if (getIntent() != null && getIntent().getExtras() != null) {
            flag = getIntent().getExtras().getString("search_from_key", "");
        }

        // Blank text leaves the box empty, so the hint set below stays visible.
        if (!StringUtils.isBlank(searchContent)) {
            searchEt.setText(searchContent);
        }

        // Picks the hint from the source key. For example, a tap on the article tag sends
        // search_article and shows the article hint, and any unmatched or empty key uses
        // search_hint.
        switch (flag) {
            case "search_consultant":
                searchEt.setHint(getResources().getString(R.string.search_adviser));
                break;
            case "search_service":
                searchEt.setHint(getResources().getString(R.string.search_service));
                break;
            case "search_article":
                searchEt.setHint(getResources().getString(R.string.search_article));
                break;
            case "search_questions_and_answers":
                searchEt.setHint(getResources().getString(R.string.search_questions_and_answers));
                break;
            case "search_course_video":
                searchEt.setHint(getResources().getString(R.string.search_course_video));
                break;
            default:
                searchEt.setHint(getResources().getString(R.string.search_hint));
                break;
        }
    }
}
