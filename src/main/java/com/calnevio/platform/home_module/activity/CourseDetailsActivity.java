/*
 * Shows one course and lets the user buy it, collect it, chat with its consultant or play its
 * lessons. It reads courseId and isConsultant from the launching intent, records a browse, then
 * fetches the course. The header, labels, consultant card, tabbed pager and buy button are drawn
 * from the returned CourseEntity. Player options are built from courseEntity's cover and current
 * lesson URL, so initVideoBuilderMode runs again after each fetch and each lesson picked through
 * CourseLessonEvent. Collect and uncollect requests flip the local flag, post
 * CancelCollectionEvent and redraw through setData. In consultant mode the buy, collect, chat and
 * praise views are hidden, and lessons from another consultant's course are refused.
 */
package com.calnevio.platform.home_module.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.CoursePagerAdapter;
import com.calnevio.platform.lib_icon.activity.DetailControlActivity;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.calnevio.platform.lib_icon.entity.event.CourseLessonEvent;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.LabelsView;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * Opened through the router path. Callers pass a String extra courseId and, optionally, a boolean
 * isConsultant, which is only read when courseId is present.
 */
@Route(path = RouteUtils.HOME_COURSE_DETAILS)
public class CourseDetailsActivity extends DetailControlActivity<StandardGSYVideoPlayer> {
    @BindView(R2.id.mCourseCoordinatorLayout)
    View mCourseCoordinatorLayout;
    @BindView(R2.id.detailPlayer)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.iconIv)
    ImageView iconIv;
    @BindView(R2.id.nameTv)
    TextView nameTv;
    @BindView(R2.id.majorTv)
    TextView majorTv;
    @BindView(R2.id.otherTv)
    TextView otherTv;
    @BindView(R2.id.flowTag)
    LabelsView labelsView;
    @BindView(R2.id.chatTv)
    TextView chatTv;
    @BindView(R2.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles, filled once in afterSetContentView and handed to CoursePagerAdapter. Their
     * insertion order is the tab order.
     */
    private List<String> title = new ArrayList<String>();
    /**
     * Stays null until the first successful fetch. setData creates it once and only notifies it on
     * later calls.
     */
    private CoursePagerAdapter pagerAdapter;
    @BindView(R2.id.groupBuyView)
    RelativeLayout groupBuyView;
    @BindView(R2.id.collectTv)
    TextView collectTv;
    @BindView(R2.id.praiseTv)
    TextView praiseTv;
    @BindView(R2.id.applyTv)
    TextView applyTv;

    private String courseId;
    /**
     * Stays false unless the intent carries both courseId and isConsultant set to true.
     */
    private boolean isConsultant;

    /**
     * Starts as an empty entity so the click handlers and the player builder have an object before
     * the fetch. It is replaced whole in getDetail's onSuccess and mutated in place by the
     * collection and lesson handlers.
     */
    private CourseEntity courseEntity = new CourseEntity();

    @Override
    public Object getLoadSirView() {
        return mCourseCoordinatorLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details_layout);
    }

    @Override
    public void afterSetContentView() {
        super.afterSetContentView();
        // The group-buy panel is hidden on this screen in every mode.
        groupBuyView.setVisibility(View.GONE);
        setTitleText(R.string.course_details);
        // Without a courseId extra, courseId stays null and the browse and detail requests below
        // are sent with that null id.
        if (getIntent() != null && getIntent().hasExtra("courseId")) {
            courseId = getIntent().getStringExtra("courseId");
            isConsultant = getIntent().getBooleanExtra("isConsultant", false);
        }

        if (isConsultant) {
            collectTv.setVisibility(View.GONE);
            applyTv.setVisibility(View.GONE);
            chatTv.setVisibility(View.GONE);
            praiseTv.setVisibility(View.GONE);
        }

        // The order of these three adds sets the order of the pager tabs: details, catalogue,
        // evaluations.
        title.add(getString(R.string.product_details));
        title.add(getString(R.string.catalogue));
        title.add(getString(R.string.user_evaluation));

        // getDetail is asynchronous, so the views and the pager are only filled once its response
        // arrives. Until then the screen shows what afterSetContentView set here.
        initListener();
        userBrowseCourse();//用户浏览课程
        getDetail();

        resolveNormalVideoUI();
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new cover view is made on each call. loadCover puts the default picture on it first
        // and loads the cover URL over it only when one is present.
        ImageView coverImage = new ImageView(this);
        loadCover(coverImage, courseEntity.getCover());
        // The URL comes from the current defaultLessonUrl, so the builder must be rebuilt whenever
        // that value changes, as getDetail and onCourseLessonEvent do.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setUrl(courseEntity.getDefaultLessonUrl())
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setSeekRatio(1);
    }

    @Override
    public void clickForFullScreen() {
        // Entering fullscreen makes the status bar fully transparent. onQuitFullscreen restores it
        // to alpha 1.
        mImmersionBar.statusBarAlpha(0f).init();
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        mImmersionBar.statusBarAlpha(1f).init();
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        // For a consultant on another consultant's course this only shows the toast; the player
        // starts after this callback either way. onCourseLessonEvent returns early in the same case.
        UserInfo userInfo = SaveUtils.getObj("userInfo", UserInfo.class);
        if (isConsultant && !userInfo.getId().equals(courseEntity.getConsultantId())) {
            ToastUtils.show(getString(R.string.you_can_only_watch_your_own_videos));
        }
        super.onClickStartIcon(url, objects);
    }

    private void initListener() {
        //购买
        NoFastClickUtils.clicks(applyTv, view -> {
            Bundle bundle = new Bundle();
            List<GoodsEntity> data = new ArrayList<>();
            List<CombinationInfo> infos = new ArrayList<>();
            GoodsEntity good = new GoodsEntity();
            CombinationInfo info = new CombinationInfo();

            info.setServiceId(courseEntity.getId());
            info.setServiceType(courseEntity.getServiceType());
            info.setServiceName(courseEntity.getCourseName());
            info.setServiceImage(courseEntity.getCover());
            info.setTotalMoney(courseEntity.getCoursePrice() + "");

            good.setConsultantId(courseEntity.getConsultantId());
            good.setConsultantName(courseEntity.getConsultantName());

            infos.add(info);
            good.setInfo(infos);
            data.add(good);

            // data was created as an ArrayList, so the cast to ArrayList holds.
            bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data);
            bundle.putString("pay_KEY", "pay_course_single");
            JumpUtils.jumpToOrderConfirmActivity(bundle);
        });
        //收藏
        NoFastClickUtils.clicks(collectTv, view -> {
            // The request is chosen from the local collection flag, which both request handlers
            // update on success.
            if (courseEntity.isExistCollection()) {
                removeUserCollectionCourse();
            } else {
                saveUserCollectionCourse();
            }
        });
        //与咨询师聊天
        NoFastClickUtils.clicks(chatTv, view -> {
            // Chat opens only when the consultant detail has a non-empty consultant id; otherwise
            // the tap does nothing.
            if (courseEntity != null && courseEntity.getConsultantDetailVO() != null && !StringUtils.isEmpty(courseEntity.getConsultantDetailVO().getConsultantId())) {
                NimUIKit.startP2PSession(CourseDetailsActivity.this, courseEntity.getConsultantDetailVO().getConsultantId(), courseEntity.getConsultantDetailVO().getConsultantLevelName());
            }
        });
    }

    /**
     * Redraws everything from courseEntity. It runs after the detail fetch and after each
     * successful collect or uncollect, so every piece must be safe to set more than once.
     */
    private void setData() {
        if (courseEntity != null) {
            titleTv.setText(courseEntity.getCourseName());
            labelsView.setLabels(courseEntity.getLabelList());
            if (courseEntity.isExistCollection()) {
                collectTv.setText(getString(R.string.collected));
                collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection_1, 0, 0, 0);
            } else {
                collectTv.setText(getString(R.string.collect));
                collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection, 0, 0, 0);
            }

            if (courseEntity.getConsultantDetailVO() != null) {
                nameTv.setText(courseEntity.getConsultantDetailVO().getUserName());

                // School and degree name are joined with a tab character.
                majorTv.setText(courseEntity.getConsultantDetailVO().getHighestAcademicQualificationsSchool() + "\t" + courseEntity.getConsultantDetailVO().getHighestAcademicQualificationDegreeName());
                GlideUtil.loadHead(courseEntity.getConsultantDetailVO().getHeadImg(), iconIv);
                otherTv.setText(getString(R.string.course_evaluate_fixture_number, courseEntity.getConsultantDetailVO().getCourseCount(), courseEntity.getCommentCount(), courseEntity.getConsultantDetailVO().getConsultantOrderCount()));
                praiseTv.setText(courseEntity.getCommentCount());
            }
            if (pagerAdapter == null) {
                pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), title, courseEntity, isConsultant);
                viewpager.setAdapter(pagerAdapter);
                // Keeps one page on each side of the current page alive.
                viewpager.setOffscreenPageLimit(1);
                tabs.setViewPager(viewpager);
            } else {
                pagerAdapter.notifyDataSetChanged();
            }

            // The consultant check comes first, so a consultant never sees the buy button even on
            // a course that is already bought.
            if (isConsultant) {
                applyTv.setVisibility(View.GONE);
            } else {
                applyTv.setVisibility(View.VISIBLE);
                // A bought course shows a disabled "have bought" label; otherwise the button is
                // enabled for purchase.
                if (courseEntity.isExistBuy()) {
                    applyTv.setText(getString(R.string.have_bought));
                    applyTv.setEnabled(false);
                } else {
                    applyTv.setText(getString(R.string.buy_immediately));
                    applyTv.setEnabled(true);
                }
            }
        }
    }

    /**
     * The progress dialog is hidden on both outcomes. On success the player builder is rebuilt
     * before the views, so it uses the fetched cover and default lesson.
     */
    private void getDetail() {
        showProgressDialog();
        CourseApi.findCourseDetail(courseId)
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<CourseEntity>() {
                    @Override
                    public void onSuccess(CourseEntity bean, String... message) {
                        hideProgressDialog();
                        courseEntity = bean;
                        initVideoBuilderMode();
                        setData();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * Uses the intent's courseId rather than courseEntity's id. The same
     * CancelCollectionEvent("course") is posted here and on removal, so listeners learn that the
     * collection changed but not in which direction.
     */
    private void saveUserCollectionCourse() {
        showProgressDialog();
        CourseApi.saveUserCollectionCourse(courseId)
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object bean, String... message) {
                        hideProgressDialog();
                        courseEntity.setExistCollection(true);
                        EventBus.getDefault().post(new CancelCollectionEvent("course"));
                        setData();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        hideProgressDialog();
                    }
                }));
    }

    private void removeUserCollectionCourse() {
        showProgressDialog();
        CourseApi.removeUserCollectionCourse(courseId)
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object bean, String... message) {
                        hideProgressDialog();
                        courseEntity.setExistCollection(false);
                        EventBus.getDefault().post(new CancelCollectionEvent("course"));
                        setData();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * When playback reaches its end, the current lesson is reported as complete.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        userCompleteLesson();
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    private void resolveNormalVideoUI() {
        // Hides the player's own title and back button in the inline view.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder is set first, so an empty or null URL leaves the default picture in
        // place.
        imageView.setImageResource(R.mipmap.default_big_pic);

        if (!StringUtils.isEmpty(url)) {
            GlideUtil.lodeUrl(url, imageView);
        }
    }

    private void userCompleteLesson() {
        // Reports defaultLessonId, which is either the lesson from the fetch or the one last
        // picked through CourseLessonEvent. The result is ignored in both callbacks.
        CourseApi.userCompleteLesson(courseEntity.getDefaultLessonId())
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object bean, String... message) {

                    }

                    @Override
                    public void onFailure(String code, String message) {

                    }
                }));
    }

    private void userBrowseCourse() {
        // Fire-and-forget browse record, sent before the detail fetch. Success and failure are
        // both ignored.
        CourseApi.userBrowseCourse(courseId)
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(String code, String message) {

                    }

                    @Override
                    public void onSuccess(Object bean, String... message) {

                    }
                }));
    }

    /**
     * 选择课程目录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseLessonEvent(CourseLessonEvent event) {
        // An event without an entity is ignored. A consultant watching another consultant's course
        // gets the toast and nothing plays.
        if (event != null && event.getEntity() != null) {
            UserInfo userInfo = SaveUtils.getObj("userInfo", UserInfo.class);
            if (isConsultant && !userInfo.getId().equals(courseEntity.getConsultantId())) {
                ToastUtils.show(getString(R.string.you_can_only_watch_your_own_videos));
                return;
            }

            // The lesson id and URL are updated together, so a later completion report names the
            // lesson that was actually played. The builder is rebuilt before playback starts, so
            // the new URL takes effect.
            courseEntity.setDefaultLessonId(event.getEntity().getId());
            courseEntity.setDefaultLessonUrl(event.getEntity().getLessonFileUrl());
            initVideoBuilderMode();

            getGSYVideoPlayer().startPlayLogic();
        }
    }
}
