/*
 * Screen listing consultants under a banner and a three-column filter menu. When a type extra is
 * given, it also shows a tab pager of service types. afterSetContentView sizes the banner and
 * defines the country, level and sort headers. It then starts three independent loads: the filter
 * columns through concatData, the banners, and the service tabs. Picking a filter item writes the
 * column's key and the item's id into the shared filter map and posts the map with fromFlag on
 * EventBus. fromFlag follows the selected tab through getFlag. headers and dropDownLists must stay
 * index-aligned, with one list per header.
 */
package com.calnevio.platform.home_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.StudyApplyPagerAdapter;
import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.BannerEntity;
import com.calnevio.platform.lib_icon.entity.CategoryEntity;
import com.calnevio.platform.lib_icon.entity.ConsultantLevelEntity;
import com.calnevio.platform.lib_icon.entity.CountryEntity;
import com.calnevio.platform.lib_icon.entity.DropDownHeadEntity;
import com.calnevio.platform.lib_icon.entity.DropDownMenuBean;
import com.calnevio.platform.lib_icon.entity.ServiceTabEntity;
import com.calnevio.platform.lib_icon.entity.event.FilterEvent;
import com.calnevio.platform.lib_icon.utils.GlideImageRoundedLoader;
import com.calnevio.platform.lib_icon.widget.DropDownMenu;
import com.calnevio.platform.lib_icon.widget.OnMenuSelectedListener;
import com.yalantis.ucrop.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.network.beans.BaseResponse;
import com.velvivio.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentConsultantAct extends BasicActivity {

    /**
     * Column headers. Each key becomes the filter map key when an item in that column is picked.
     * The first header has an empty title.
     */
    private List<DropDownHeadEntity> headers = new ArrayList<>();
    /**
     * Menu columns in header order: countries, consultant levels, then the fixed sort list that
     * concatData's onComplete appends.
     */
    private List<List<DropDownMenuBean>> dropDownLists = new ArrayList<>();
    private List<BannerEntity> bannerEntities = new ArrayList<>();
    /**
     * Accumulated filter choices, one entry per column key. The same map is reused across
     * selections, so each posted event carries every choice made so far.
     */
    private Map<String, Object> filter = new HashMap<>();
    /**
     * Service-type tabs from getServiceTypeList. The list is empty until that request succeeds,
     * and getFlag reads it by pager position.
     */
    private List<ServiceTabEntity> tabs = new ArrayList<>();
    /**
     * Tag sent with every FilterEvent. It stays null until a non-empty tab list has loaded.
     */
    private String fromFlag;
    private String type;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R2.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_consultant);
        // initListener uses the banner and mViewPager fields, so it must come after
        // setContentView.
        initListener();
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        if (getIntent() != null) {
            // type decides whether the service-type tab pager is loaded, and more_title_key
            // supplies the screen title.
            type = getIntent().getStringExtra("type");
            setTitleText(getIntent().getStringExtra("more_title_key"));
        }

        try {
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            // The banner spans the screen width less 30dp, and its height is 42% of that width. If
            // 30dp converts to 90px on a 1080px screen, width = 990 and height =
            // (int)(990*42*0.01) = 415.
            params.width = ScreenUtils.getScreenWidth(CommentConsultantAct.this) - ScreenUtils.dip2px(CommentConsultantAct.this, 30);
            params.height = (int)(params.width*42 * 0.01);
            banner.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The header order must match the column order built in concatData: country, level, sort.
        headers.add(new DropDownHeadEntity("countryId", ""));
        headers.add(new DropDownHeadEntity("consultantLevelId", getString(R.string.grade_txt)));
        headers.add(new DropDownHeadEntity("orderBy", getString(R.string.sort_txt)));

        // Starts the asynchronous column loads. Their results arrive on the main thread only after
        // initDropDownMenu below has already run.
        concatData();

        getBannerData("appOverseasApply");

        if (!StringUtils.isEmpty(type)) {
            getServiceTypeList();
        }

        // Configures the menu with whatever columns exist at this point. concatData's onComplete
        // later sets the full columns and the count again.
        initDropDownMenu();
    }

    private void getServiceTypeList() {
        CommonApi.getServiceTypeList(type)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<ServiceTabEntity>>() {
                    @Override
                    public void onSuccess(List<ServiceTabEntity> list, String... messages) {
                        // A null or empty list leaves the pager without an adapter and fromFlag
                        // unset.
                        if (list != null && !list.isEmpty()) {
                            CommentConsultantAct.this.tabs = list;
                            // The first tab is the one shown, so its flag is set directly here
                            // rather than waiting for a page change.
                            getFlag(0);

                            mViewPager.setAdapter(new StudyApplyPagerAdapter(getSupportFragmentManager(), list));
                            mViewPager.setOffscreenPageLimit(1);
                            mSlidingTabLayout.setViewPager(mViewPager);
                            mViewPager.setCurrentItem(0);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                }));
    }

    public void initDropDownMenu() {
        mDropDownMenu.setVisibility(View.VISIBLE);
        mDropDownMenu.setmShowCount(8);
        mDropDownMenu.setShowCheck(true);
        mDropDownMenu.setDefaultMenuTitle(headers);
        mDropDownMenu.setShowDivider(false);
        mDropDownMenu.setmMenuListBackColor(getResources().getColor(R.color.white));
        mDropDownMenu.setmMenuListSelectorRes(R.color.white);
        mDropDownMenu.setmArrowMarginTitle(1);
        mDropDownMenu.setmMenuItems(dropDownLists);
        mDropDownMenu.setIsDebug(false);
        mDropDownMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(int index, int position) {
                // position picks the column and index picks the row. For example, row 1 in column
                // 2 stores the second sort item's drop id under "orderBy". The country and level
                // columns start with an "all" item whose id is empty.
                filter.put(headers.get(position).getKey(), dropDownLists.get(position).get(index).getDropId());
                // The event carries the whole map, so receivers see every filter chosen so far
                // together with the current tab's fromFlag.
                EventBus.getDefault().post(new FilterEvent(fromFlag, filter));
            }
        });
    }

    private void getBannerData(String type) {
        CommonApi.findAppBannerByType(type)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<BannerEntity>>() {
                    @Override
                    public void onSuccess(List<BannerEntity> list, String... messages) {
                        // The list is kept for click handling. A null or empty result hides the
                        // banner, and so does a failure.
                        bannerEntities = list;
                        if (bannerEntities != null && bannerEntities.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            banner.isAutoPlay(true);
                            banner.setImageLoader(new GlideImageRoundedLoader());
                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            banner.setImages(bannerEntities);
                            banner.start();
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        banner.setVisibility(View.GONE);
                    }
                }));
    }

    private void initListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only entries whose jump flag is 1 open a page; for any other entry the click
                // does nothing.
                if (null != bannerEntities && bannerEntities.size() > 0 && bannerEntities.get
                        (position).getJumpFlag() == 1) {
                    // Opens WebActivity with the entry's url, title and id, and sets formFlag to
                    // "Activity".
                    Intent intent = new Intent(CommentConsultantAct.this, WebActivity.class);
                    intent.putExtra("url", bannerEntities.get(position).getJumpUrl());
                    intent.putExtra("formFlag", "Activity");
                    intent.putExtra("title", bannerEntities.get(position).getBannerName());
                    intent.putExtra("id", bannerEntities.get(position).getId());
                    CommentConsultantAct.this.startActivity(intent);
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each tab switch recomputes fromFlag, so later filter events are tagged for the
                // visible tab.
                getFlag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getFlag(int position) {
        // A position beyond the tab list leaves fromFlag unchanged. "document" maps to
        // documentsToGuide, "overseasStudy" maps to application_for_studying_abroad, and any other
        // service type maps to common_consultant.
        if (tabs != null && !tabs.isEmpty() && (tabs.size() - 1 >= position)) {
            if (tabs.get(position).getServiceType().equals("document")) {
                fromFlag = "documentsToGuide";
            } else if (tabs.get(position).getServiceType().equals("overseasStudy")) {
                fromFlag = "application_for_studying_abroad";
            } else {
                fromFlag = "common_consultant";
            }
        }
    }

    //排序
    private List getSort() {
        // Fixed sort column with ascending first, then descending. Unlike the fetched columns, it
        // has no "all" entry.
        List<CategoryEntity> list = new ArrayList<>();
        list.add(new CategoryEntity("asc", getString(R.string.positive_sequence)));
        list.add(new CategoryEntity("desc", getString(R.string.inverted_order)));

        return list;
    }

    private void concatData() {
        // concatArray subscribes to the level request only after the country request completes.
        // Country lists therefore always land in dropDownLists before level lists. A failed request
        // answers an empty response, so the other one still loads and the stream completes.
        Observable.concatArray(CommonApi.findAppAllCountryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).onErrorReturnItem(new BaseResponse()), CommonApi.findAppConsultantLevelList().subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onErrorReturnItem(new BaseResponse()))
                .subscribe(new Observer() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object t) {
                        if (t == null) {
                            return;
                        }
                        if (t instanceof BaseResponse) {
                            BaseResponse baseResponse = (BaseResponse) t;
                            // A response without data still takes up its column slot.
                            if (baseResponse.getData() == null) {
                                dropDownLists.add(new ArrayList<>());
                                return;
                            }
                            Object data = baseResponse.getData();
                            // Data that is not a list adds no column.
                            if (data instanceof List) {
                                List list = (List) data;
                                // Each non-empty list gets an "all" entry of its own element type
                                // at index 0, with an empty id. Picking that entry stores an empty
                                // id in the filter.
                                if (list.size() > 0 && list != null && !list.isEmpty()) {
                                    if (list.get(0) instanceof CountryEntity) {
                                        list.add(0, new CountryEntity("", "", getString(R.string.all_txt)));
                                    }
                                    if (list.get(0) instanceof CategoryEntity) {
                                        list.add(0, new CategoryEntity("", getString(R.string.all_txt)));
                                    }
                                    if (list.get(0) instanceof ConsultantLevelEntity) {
                                        list.add(0, new ConsultantLevelEntity("", getString(R.string.all_txt)));
                                    }
                                }
                                // Empty or missing data adds an empty column, so every later
                                // column stays under its own header.
                                dropDownLists.add(list);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The sort column is appended last, after both fetched columns, which
                        // matches the third header, "orderBy".
                        dropDownLists.add(getSort());

                        if (mDropDownMenu != null) {
                            // The menu was already configured before this callback runs, so the
                            // count (the header count, 3) and the items are set again here.
                            mDropDownMenu.setmMenuCount(headers.size());
                            mDropDownMenu.setmMenuItems(dropDownLists);
                        }
                    }
                });
    }
}
