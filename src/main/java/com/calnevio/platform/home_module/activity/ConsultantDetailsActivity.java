/*
 * Shows a consultant's detail page: an image banner sized from the screen width, four tabs and a
 * chat button. afterSetContentView sizes the banner, builds the tab pager from the "details_id"
 * extra, wires the chat button, and then requests the consultant's service pictures. The banner is
 * configured and started only inside the success callback, and only when the picture string is
 * non-empty. consultantId is shared by the pager adapter, the chat session and the picture
 * request, so it must be read from the intent before any of them is set up.
 */
package com.calnevio.platform.home_module.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.ConsultantPagerAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.ConsultantEntity;
import com.calnevio.platform.lib_icon.utils.GlideImageRoundedLoader;
import com.yalantis.ucrop.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * <p>
 * 咨询顾问详情界面
 */
@Route(path = RouteUtils.HOME_CONSULTANT_DETAILS_ACTIVITY)
public class ConsultantDetailsActivity extends BasicActivity {

    //banner 部分
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    @BindView(R2.id.nextTv)
    TextView nextTv;//聊天

    private List<String> stringList = new ArrayList<>();
    /**
     * Consultant id from the "details_id" extra; it serves as the chat account id, the adapter's
     * argument and the request key.
     */
    private String consultantId;
    /**
     * Display name passed to the chat session; it may be null when the extra is absent.
     */
    private String consultantName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultant_details_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        //设置banner高宽值
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        bannerParams.width = ScreenUtils.getScreenWidth(this);
        // Height is 61% of width, truncated: a width of 1080 gives 61*1080*0.01 = 658.8, which
        // becomes 658.
        bannerParams.height = (int) (61 * bannerParams.width * 0.01);
        banner.setLayoutParams(bannerParams);

        setTitleText(R.string.consultant_details);

        // Tab titles in page order (introduce, service, course, article); this local list, not
        // stringList, is what the adapter receives.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.introduce_txt));
        list.add(getResources().getString(R.string.service));
        list.add(getResources().getString(R.string.course));
        list.add(getResources().getString(R.string.article));

        if (getIntent() != null) {
            consultantId = getIntent().getStringExtra("details_id");
            consultantName = getIntent().getStringExtra("name");
        }

        // The chat button opens a one-to-one NimUIKit session only when an id is present;
        // otherwise a tap does nothing.
        nextTv.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(consultantId)) {
                NimUIKit.startP2PSession(this, consultantId, consultantName);
            }
        });
        // The adapter gets the titles and the id, which may be null if the extra was missing.
        viewpager.setAdapter(new ConsultantPagerAdapter(getSupportFragmentManager(), list,consultantId));
        viewpager.setOffscreenPageLimit(1);
        tabs.setViewPager(viewpager);

        // Unlike the chat button, this request runs even when consultantId is empty.
        getAllConsultantPage(); //获取图片
    }

    /*
     * 获取顾问详情中的服务图片
     */
    private void getAllConsultantPage() {
        CommonApi.findAppConsultantDetail(consultantId)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<ConsultantEntity>() {

                    @Override
                    public void onSuccess(ConsultantEntity consultant, String... args) {
                        // A null consultant or an empty picture string leaves the banner
                        // unconfigured and not started.
                        if (consultant != null) {
                            if (!StringUtils.isEmpty(consultant.getConsultantServicePicture())) {
                                // The picture field is a comma-separated list: "a.jpg,b.jpg"
                                // yields two images; String.split drops trailing empty parts but
                                // keeps inner ones, so "a,,b" yields three entries, one of them
                                // empty.
                                String[] split = consultant.getConsultantServicePicture().split(",");
                                //设置当自动轮播，默认为true
                                banner.isAutoPlay(true);
                                //设置图片加载器
                                banner.setImageLoader(new GlideImageRoundedLoader());
                                // Circle indicators, centred below the images.
                                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                banner.setIndicatorGravity(BannerConfig.CENTER);
                                //添加图片集合
                                banner.setImages(Arrays.asList(split));
                                //启动banner
                                banner.start();
                            }
                        }
                    }

                    // Failures are ignored, so the banner stays empty at its computed size.
                    @Override
                    public void onFailure(String errorCode, String msg) {
                    }
                }));
    }
}
