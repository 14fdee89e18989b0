/*
 * Shows a filterable listing screen whose setup depends on the source flag passed under
 * more_from_key. The flag picks the hosted list fragment and its arguments, the three drop-down
 * filter headers, and the banner type if a banner is shown. It also decides which lists concatData
 * loads for the columns. concatData fills the columns asynchronously: country list, then a
 * category or consultant-level list, then a local sort column. Filter choices gather in one map,
 * which is posted on EventBus as a FilterEvent tagged with the source flag.
 */
package com.calnevio.platform.home_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.fragment.StudyAbroadApplyFragment;
import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.BannerEntity;
import com.calnevio.platform.lib_icon.entity.CategoryEntity;
import com.calnevio.platform.lib_icon.entity.ConsultantLevelEntity;
import com.calnevio.platform.lib_icon.entity.CountryEntity;
import com.calnevio.platform.lib_icon.entity.DropDownHeadEntity;
import com.calnevio.platform.lib_icon.entity.DropDownMenuBean;
import com.calnevio.platform.lib_icon.entity.event.FilterEvent;
import com.calnevio.platform.lib_icon.utils.GlideImageRoundedLoader;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.DropDownMenu;
import com.calnevio.platform.lib_icon.widget.OnMenuSelectedListener;
import com.yalantis.ucrop.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.network.beans.BaseResponse;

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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_MORE)
public class MoreActivity extends BasicActivity {
    @BindView(R2.id.dropMenus)
    DropDownMenu mDropDownMenu;
    @BindView(R2.id.banner)
    Banner banner;
    private String title;
    private Fragment mFragment;
    /**
     * Source flag read from more_from_key. It selects the branch in initData, tags every
     * FilterEvent, and decides in onComplete whether a default filter is posted.
     */
    private String fromFlag; // 数据源
    /**
     * One header per drop-down column. Each header's key becomes the filter map key for that
     * column. initData adds them in the order country, then category or level, then sort.
     */
    private List<DropDownHeadEntity> headers = new ArrayList<>();
    /**
     * Item lists per column, index-aligned with headers. concatData's onNext adds them in request
     * order, and onComplete then appends the sort list.
     */
    private List<List<DropDownMenuBean>> dropDownLists = new ArrayList<>();
    /**
     * Latest banner list. The click listener indexes it by banner position, so it is replaced
     * whenever banner data arrives.
     */
    private List<BannerEntity> bannerEntities = new ArrayList<>();
    private int flag;
    /**
     * Accumulated filter selections keyed by header key. The same map is reused, so a choice in
     * one column keeps the values chosen in the others.
     */
    private Map<String, Object> filter = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // Both extras fall back to an empty string when their key is missing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("more_title_key", "");
            fromFlag = getIntent().getExtras().getString("more_from_key", "");
        }

        //banner 尺寸
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Banner width is the screen width minus 30dp of side margins.
        bannerParams.width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 30);
        // Height is 42% of the width. For example, a 1000 px wide banner gets (1000 * 42) * 0.01 =
        // 420 px.
        bannerParams.height = (int) ((bannerParams.width * 42) * 0.01);
        banner.setLayoutParams(bannerParams);


        // The listener reads bannerEntities at click time, so it can be attached before any banner
        // data has loaded.
        initListener();

        setTitleText(title);

        initData();


        // This runs after initData because it needs the headers initData fills. The column items
        // arrive later on the main thread, and concatData's onComplete hands them to the menu
        // again.
        initDropDownMenu();
    }
    //获取banner图的接口
    private void getBannerData(String type) {
        // Fetches banners of the given type. On success with items the banner is configured and
        // started; on an empty answer it is hidden.
        CommonApi.findAppBannerByType(type)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<BannerEntity>>() {

                    @Override
                    public void onSuccess(List<BannerEntity> response, String... msg) {
                        // Replacing the field keeps the click listener's positions in step with
                        // the images passed to setImages below.
                        bannerEntities = response;
                        if (bannerEntities != null && bannerEntities.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            banner.isAutoPlay(true);//自动轮播
                            banner.setImageLoader(new GlideImageRoundedLoader());
                            //设置banner样式
                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            //设置指示器位置（默认CENTER）
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            banner.setImages(bannerEntities);
                            banner.start();
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failed request hides the banner, the same as an empty answer.
                        banner.setVisibility(View.GONE);
                    }
                }));
    }

    private void initListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerEntities != null && bannerEntities.size() > 0) {
                    // Only banners with jumpFlag 1 open a page, and others ignore the click.
                    // position indexes the same list that was given to setImages.
                    if (bannerEntities.get(position).getJumpFlag() == 1) {

                        Intent intent = new Intent(MoreActivity.this, WebActivity.class);
                        intent.putExtra("url", bannerEntities.get(position).getJumpUrl());
                        // WebActivity receives the banner's link, its name as the title, its id,
                        // and a fixed formFlag of Activity.
                        intent.putExtra("formFlag", "Activity");
                        intent.putExtra("title", bannerEntities.get(position).getBannerName());
                        intent.putExtra("id", bannerEntities.get(position).getId());
                        startActivity(intent);

                    }

                }
            }
        });
    }

    /***
     * 初始化下拉菜单
     *  添加回调
     */
    public void initDropDownMenu() {
        mDropDownMenu.setVisibility(View.VISIBLE);
        mDropDownMenu.setmShowCount(8);
        mDropDownMenu.setShowCheck(true);
        // Headers are already filled by initData at this point. The column count itself is set
        // later in concatData's onComplete, from headers.size().
        mDropDownMenu.setDefaultMenuTitle(headers);

        mDropDownMenu.setShowDivider(false);
        mDropDownMenu.setmMenuListBackColor(getResources().getColor(R.color.white));
        mDropDownMenu.setmMenuListSelectorRes(R.color.white);
        mDropDownMenu.setmArrowMarginTitle(1);
        // This is the same list object concatData fills. It is handed to the menu again once the
        // requests finish.
        mDropDownMenu.setmMenuItems(dropDownLists);
        mDropDownMenu.setIsDebug(false);//打印调试log
        mDropDownMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(int itemIndex, int menuIndex) {
                //  点击刷新数据
                filter.put(headers.get(menuIndex).getKey(), dropDownLists.get(menuIndex).get(itemIndex).getDropId());
                // The whole map is posted each time, so a receiver sees every active filter, not
                // only the one that changed.
                EventBus.getDefault().post(new FilterEvent(fromFlag, filter));

            }
        });
    }


    /**
     * Each recognised flag sets up the fragment and its argument bundle, three header keys, the
     * banner, and a concatData call. Both consultant flags take consultant levels as the second
     * column (isCategoryList false). The other flags take a category list of the given type.
     */
    private void initData() {
        Bundle bundle = new Bundle();
        if (fromFlag.equals("more_from_service")) {
            //在线客服
            bundle.putString("consultant_key", "more_from_service");
            mFragment = JumpUtils.getMoreConsultanTFragment();
            banner.setVisibility(View.GONE);
            //顾问参数筛选
            headers.add(new DropDownHeadEntity("countryId", getString(R.string.country_txt)));
            headers.add(new DropDownHeadEntity("consultantLevelId", getString(R.string.grade_txt)));
            headers.add(new DropDownHeadEntity("orderBy", getString(R.string.sort_txt)));

            // With isCategoryList false, concatData loads consultant levels and never uses the
            // question type passed here.
            concatData("question", false);
        } else if (fromFlag.equals("more_from_consultant")) { //顾问
            bundle.putString("consultant_key", "more_from_consultant");
            mFragment = JumpUtils.getMoreConsultanTFragment();
            banner.setVisibility(View.GONE);
            //顾问参数筛选
            headers.add(new DropDownHeadEntity("consultantCountryId", getString(R.string.country_txt)));
            headers.add(new DropDownHeadEntity("consultantLevelId", getString(R.string.grade_txt)));
            headers.add(new DropDownHeadEntity("orderBy", getString(R.string.sort_txt)));
            // A null type is accepted because concatData passes flag on only when isCategoryList
            // is true.
            concatData(null, false);
        } else if (fromFlag.equals("application_for_studying_abroad")) { //申请留学
            setRightDrawable(R.mipmap.home_search);
            setRightListener(view -> JumpUtils.jumpToSearchActivity());
            banner.setVisibility(View.VISIBLE);
            headers.add(new DropDownHeadEntity("countryId", getString(R.string.country_txt)));
            headers.add(new DropDownHeadEntity("consultantLevelId", getString(R.string.grade_txt)));
            headers.add(new DropDownHeadEntity("orderBy", getString(R.string.sort_txt)));
            bundle.putString("type", "overseaStudy");
            mFragment = new StudyAbroadApplyFragment();
            // Second column: course categories, followed by a banner of the overseas-apply type.
            concatData("course", true);
            getBannerData("appOverseasApply");// 轮播

        } else if (fromFlag.equals("study_guide") || fromFlag.equals("more_from_article")) { //学习指南
            banner.setVisibility(View.VISIBLE);
            getBannerData("appOverseasGuide");
            setRightDrawable(R.mipmap.home_search);
            setRightListener(view -> JumpUtils.jumpToSearchActivity());
            bundle.putString("consultant_key", "documentsToGuide");
            mFragment = JumpUtils.getMoreArticleFragment();
            headers.add(new DropDownHeadEntity("courseCountryId", getString(R.string.country_txt)));
            headers.add(new DropDownHeadEntity("courseCategoryId", getString(R.string.category_txt)));
            headers.add(new DropDownHeadEntity("orderBy", getString(R.string.sort_txt)));
            concatData("article", true);


        } else if (fromFlag.equals("course_video") || fromFlag.equals("more_from_course ")) { //数字课程
            banner.setVisibility(View.VISIBLE);
            setRightDrawable(R.mipmap.home_search);
            setRightListener(view -> JumpUtils.jumpToSearchActivity());
            bundle.putString("course_key", "course_consumer_menu");
            mFragment = JumpUtils.getCourseVideoFragment();
            //数字课程参数筛选
            headers.add(new DropDownHeadEntity("courseCountryId", getString(R.string.country_txt)));

            headers.add(new DropDownHeadEntity("courseCategoryId", getString(R.string.category_txt)));
            headers.add(new DropDownHeadEntity("orderBy", getString(R.string.sort_txt)));

            /**
             * 获取banner 轮播
             */
            getBannerData("appCourse");
            concatData("course", true);
        } else if (fromFlag.equals("study_question_and_answer")) { //问答
            setRightDrawable(R.mipmap.home_search);
            setRightListener(view -> JumpUtils.jumpToSearchActivity());
            headers.add(new DropDownHeadEntity("countryId", getString(R.string.country_txt)));
            headers.add(new DropDownHeadEntity("questionCategoryId", getString(R.string.category_txt)));
            headers.add(new DropDownHeadEntity("orderBy", getString(R.string.sort_txt)));
            // concatData can run before the fragment is created because its results arrive only
            // later, on the main thread.
            concatData("question", true);
            bundle.putString("question_key", fromFlag);
            mFragment = JumpUtils.getQuestionFragment();
        } else if (fromFlag.equals("overseasHousekeeper")) {
            //留学管家  在线客服
            setRightDrawable(R.mipmap.home_search);
            setRightListener(view -> JumpUtils.jumpToSearchActivity());
            banner.setVisibility(View.VISIBLE);
            getBannerData("appOverseasHousekeeper");

            //在线客服
            bundle.putString("consultant_key", fromFlag);
            mFragment = JumpUtils.getMoreConsultanTFragment();
            //顾问参数筛选
            headers.add(new DropDownHeadEntity("courseCountryId", getString(R.string.country_txt)));
            headers.add(new DropDownHeadEntity("courseCategoryId", getString(R.string.category_txt)));
            headers.add(new DropDownHeadEntity("orderBy", getString(R.string.sort_txt)));

            concatData("course", true);
        }
        // Fallback headers, used only when no branch added any: country, then category for the
        // question flag or level otherwise, then sort. No list request is started on this path.
        if (headers == null || headers.size() == 0) { //参数筛选
            headers.add(new DropDownHeadEntity("courseCountryId", getString(R.string.country_txt)));
            if (fromFlag.equals("study_question_and_answer")) {
                headers.add(new DropDownHeadEntity("courseCategoryId", getString(R.string.category_txt)));
            } else {
                headers.add(new DropDownHeadEntity("level", getString(R.string.grade_txt)));
            }
            headers.add(new DropDownHeadEntity("orderBy", getString(R.string.sort_txt)));
        }
        // Arguments are set before the fragment is put in fl_container. A flag that matched no
        // branch picks no fragment, and the container stays empty.
        if (mFragment != null) {
            mFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFragment).commit();
        }
    }

    /**
     * Fixed sort column with desc then asc entries. onComplete appends it as the last column,
     * under the orderBy header.
     */
    private List getSort() {
        List<DropDownMenuBean> beanList = new ArrayList();
        beanList.add(new CategoryEntity("desc", getString(R.string.inverted_order)));
        beanList.add(new CategoryEntity("asc", getString(R.string.positive_sequence)));
        return beanList;
    }

    /**
     * 组合
     *
     * @param flag    分类列表的类型
     * @param isCategoryList 国家和后面需要拿服务 的接口
     */
    private void concatData(String flag, boolean isCategoryList) {
        // concatArray subscribes to the second request only after the first completes. The country
        // list is therefore always emitted first, which gives the column order country, then
        // category or level, matching headers. A failed request answers an empty response, so the
        // other one still loads and the stream completes.
        Observable concatCommonObservable = Observable.concatArray(
                CommonApi.findAppAllCountryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturnItem(new BaseResponse()),
                (isCategoryList ? CommonApi.getCategoryList(flag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) :
                        CommonApi.findAppConsultantLevelList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).onErrorReturnItem(new BaseResponse()));

        // Each emitted response becomes at most one column. The calls arrive in the order country
        // onNext, second-list onNext, then onComplete.
        concatCommonObservable.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Null or non-list responses add no column. Data-less responses and empty lists add
                // an empty one, so each later column stays under its own header.
                if (o == null) {
                    return;
                }
                if (o instanceof BaseResponse) {
                    BaseResponse result = (BaseResponse) o;
                    if (result.getData() == null) {
                        dropDownLists.add(new ArrayList<>());
                        return;
                    }
                    Object data = result.getData();
                    if (data instanceof List) {
                        List dataList = (List) data;
                        // 在列表首位插入“全部”选项
                        if (dataList.size() > 0) {
                            // The All entry is inserted into the response's own list at index 0,
                            // so the first real item moves to index 1. The entity type of the
                            // first element decides which All entity is created.
                            if (dataList.get(0) instanceof CountryEntity) {
                                dataList.add(0, new CountryEntity("", "", getString(R.string.all_txt)));
                            }
                            if (dataList.get(0) instanceof CategoryEntity) {
                                dataList.add(0, new CategoryEntity("", getString(R.string.all_txt)));
                            }
                            if (dataList.get(0) instanceof ConsultantLevelEntity) {
                                dataList.add(0, new ConsultantLevelEntity("", getString(R.string.all_txt)));
                            }
                        }
                        dropDownLists.add(dataList);
                    }
                }

            }

            // In RxJava an error ends the stream without onComplete. A failed list request answers
            // an empty response instead, so it does not end up here.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Sort goes last, giving three columns for the three headers when both requests
                // answered with a list.
                dropDownLists.add(getSort());
                if (mDropDownMenu != null) {
                    // The count comes from headers, not from the loaded lists.
                    mDropDownMenu.setmMenuCount(headers.size());
                    mDropDownMenu.setmMenuItems(dropDownLists);
                }
                // For these four flags a default filter is posted at once. It uses the first
                // column's item at index 1, the first real entry after the prepended "All". For
                // example, countries [All, A, B] put A's id under the first header's key. It is
                // posted only when column 0 holds a non-empty country list.
                if ((fromFlag.equals("more_from_service") || fromFlag.equals("more_from_consultant") || fromFlag.equals("application_for_studying_abroad") || fromFlag.equals("overseasHousekeeper")) && dropDownLists.get(0).size() > 1) {
                    filter.put(headers.get(0).getKey(), dropDownLists.get(0).get(1).getDropId());
                    EventBus.getDefault().post(new FilterEvent(fromFlag, filter));
                }

            }
        });
    }
}
