/*
 * Shows one competition's details: a collapsible header filled from a server request above a
 * three-tab pager. afterSetContentView reads the intent extras, collapses the header when opening
 * on the third tab, requests the details only when the id is non-empty, and then builds the pager.
 * The id, team id, upload flag and title list are all handed to the pager adapter, so the extras
 * must be read before initViewPager runs. The header text and cover image are written only in the
 * success callback, after the pager already exists.
 */
package com.calnevio.platform.home_module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.CompetitionPagerAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.entity.CompetitionEntity;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.language.MultiLanguageUtil;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * <p>
 * 比赛详情界面
 */
@Route(path = RouteUtils.COMPETITION_DETAILS_ACTIVITY)
public class CompetitionDetailsActivity extends BasicActivity {

    //顶部 Banner 部分
    @BindView(R2.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R2.id.coverIv)
    ImageView coverIv;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.gameTimeTv)
    TextView gameTimeTv;
    @BindView(R2.id.timeSigningUpTv)
    TextView timeSigningUpTv;
    @BindView(R2.id.objectTv)
    TextView objectTv;
    @BindView(R2.id.priceTv)
    TextView priceTv;

    @BindView(R2.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    /**
     * Competition id from the "details_id" extra; it drives both the detail request and the pager
     * adapter, and stays null when the extra is absent.
     */
    private String id;
    private String teamId;
    /**
     * Tab titles in page order, so index 2 is the document tab that the position check below
     * refers to.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Tab index to open first, from the "position" extra, defaulting to 0.
     */
    private int position;

    /**
     * Passed unchanged to the pager adapter; it defaults to false when the extra is missing.
     */
    private boolean isShowUpload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_details_layout);
    }

    /**
     * Both callbacks hide the progress dialog shown here, so the dialog closes whether the request
     * succeeds or fails.
     */
    private void loadData() {
        showProgressDialog();
        //获取比赛详情
        CompetitionApi.getBusinessCompetitionDetail(id)
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<CompetitionEntity>() {

                    @Override
                    public void onSuccess(CompetitionEntity competition, String... args) {
                        hideProgressDialog();
                        // A null body leaves the header texts and cover as laid out, with the
                        // dialog already hidden.
                        if (competition == null) {
                            return;
                        }
                        // Picks the name field by language type: 3 uses the En name, 2 the Tw
                        // name, and every other value falls back to the Cn name.
                        int languageType = MultiLanguageUtil.getInstance().getLanguageType();
                        if (languageType == 3) {
                            titleTv.setText(competition.getCompetitionEnName());
                        } else if (languageType == 2) {
                            titleTv.setText(competition.getCompetitionTwName());
                        } else {
                            titleTv.setText(competition.getCompetitionCnName());
                        }
                        // The format resource receives two arguments, start time then end time;
                        // registration time below follows the same order.
                        gameTimeTv.setText(getString(R.string.competing_time, competition.getCompetitionStartTime(), competition.getCompetitionEndTime()));
                        timeSigningUpTv.setText(getString(R.string.registration_time, competition.getSignStartTime(), competition.getSignEndTime()));
                        objectTv.setText(getString(R.string.participants_txt, competition.getParticipants()));
                        // The price is shown as the first prize amount with the currency sign
                        // prepended by string concatenation.
                        priceTv.setText("￥" + competition.getFirstCompetitionMoney());

                        GlideUtil.loadTarget(competition.getCompetitionImage(), coverIv);
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {

                        hideProgressDialog();
                    }
                }));
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();

        setTitleText(R.string.match_details);

        // Titles are added before the pager is built because the adapter receives this same list.
        titles.add(getString(R.string.match_details));
        titles.add(getString(R.string.team_txt));
        titles.add(getString(R.string.document_txt));

        // Each extra keeps its default when missing: null ids, false flag and position 0.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("details_id");
            isShowUpload = getIntent().getBooleanExtra("isShowUpload", false);
            teamId = getIntent().getStringExtra("team_id");
            position = getIntent().getIntExtra("position", 0);
        }

        // Opening on the third tab (position 2) collapses the header with animation; other
        // positions keep its current state.
        if (position == 2) {
            mAppBarLayout.setExpanded(false, true);
        }

        // With an empty id no request is made, but the pager is still built, receiving that id.
        if (!StringUtils.isEmpty(id)) {
            loadData();
        }
        initViewPager();
    }

    private void initViewPager() {
        viewpager.setAdapter(new CompetitionPagerAdapter(getSupportFragmentManager(), titles, id, teamId, isShowUpload));
        // Keeps one page on each side of the current page alive.
        viewpager.setOffscreenPageLimit(1);
        // The starting page is set before the tab strip is attached, and the strip needs the
        // adapter already in place to read the titles.
        viewpager.setCurrentItem(position);
        tabs.setViewPager(viewpager);
    }
}
