/*
 * Shows the background-enhancement screen: a banner of appBackgroundEnhancement images above a tab
 * strip. The tab pages are built from the background service type list. Both requests start in
 * afterSetContentView, and each fills its own widget only when it succeeds. A failure leaves that
 * widget as laid out. The search icon in the title bar opens the search screen.
 */
package com.calnevio.platform.home_module.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.BackgroundAscensionAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.BannerEntity;
import com.calnevio.platform.lib_icon.entity.ServiceTabEntity;
import com.calnevio.platform.lib_icon.utils.GlideImageRoundedLoader;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.yalantis.ucrop.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.velvivio.base.activity.BasicActivity;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_PROMOTE_ACTIVITY)
public class PromoteActivity extends BasicActivity {
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    private List<String> title = new ArrayList<>();
    /**
     * Holds the banner list from the latest successful response.
     */
    private List<BannerEntity> bannerEntities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();

        setTitleText(R.string.background_enhancement);

        //banner 尺寸
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Same sizing as the listing screen: screen width minus 30dp.
        bannerParams.width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 30);
        // Height is 42% of the width. For example, 1000 px wide gives 420 px.
        bannerParams.height = (int) ((bannerParams.width * 42) * 0.01);
        banner.setLayoutParams(bannerParams);

        setRightDrawable(R.mipmap.home_search);
        setRightListener(view -> JumpUtils.jumpToSearchActivity());

        // The two requests do not depend on each other, so their answers may arrive in either
        // order.
        getServiceTypeList();
        initBanner();
    }

    private void initBanner() {
        getBannerData();
    }

    //获取banner图的接口
    private void getBannerData() {
        CommonApi.findAppBannerByType("appBackgroundEnhancement")
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<BannerEntity>>() {

                    @Override
                    public void onSuccess(List<BannerEntity> response, String... msg) {
                        bannerEntities = response;
                        // A null or empty answer leaves the banner unstarted. Its visibility is
                        // not changed here.
                        if (bannerEntities != null && bannerEntities.size() > 0) {
                            banner.isAutoPlay(true);//自动轮播
                            banner.setImageLoader(new GlideImageRoundedLoader());
                            //设置banner样式
                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            //设置指示器位置（默认CENTER）
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            banner.setImages(bannerEntities);
                            banner.start();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                }));
    }

    private void getServiceTypeList() {
        CommonApi.getServiceTypeList("background")
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<ServiceTabEntity>>() {
                    @Override
                    public void onSuccess(List<ServiceTabEntity> response, String... msg) {
                        // With no service types the pager gets no adapter and the tabs stay
                        // unlinked.
                        if (response == null || response.isEmpty()) return;
                        // The adapter receives the support fragment manager and the service types
                        // for its pages.
                        viewpager.setAdapter(new BackgroundAscensionAdapter(getSupportFragmentManager(), response));
                        // Keeps one page on each side of the current one alive.
                        viewpager.setOffscreenPageLimit(1);
                        // This must follow setAdapter, because the tab layout reads its tabs from
                        // the pager's adapter.
                        tabs.setViewPager(viewpager);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                }));
    }
}
