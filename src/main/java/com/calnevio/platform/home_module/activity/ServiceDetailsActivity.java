/*
 * Shows the detail page for one purchasable item: an overseas-study service, a summer camp or a
 * professor research programme, chosen by the "details_key" string extra, with the item id in
 * "details_id". afterSetContentView sets the tab titles and starts one of three detail requests.
 * Each success stores the result in the shared entity field and calls setData, which fills the
 * header, price, consultant card, combination banner and collection state, and creates the pager
 * on first use. Click handlers read entity to open chat, the consultant page, combination purchase
 * or order confirmation, or to toggle the collection through one of six requests. Every successful
 * toggle edits entity locally, posts a CancelCollectionEvent and redraws through setData.
 */
package com.calnevio.platform.home_module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.ServicedetailsPagerAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.dialog.ShareDialog;
import com.calnevio.platform.lib_icon.entity.ButlerListEntity;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.OverseasStudyServiceDetailEntity;
import com.calnevio.platform.lib_icon.entity.PayServiceCostEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.LabelsView;
import com.calnevio.platform.lib_icon.widget.RatingBar;
import com.umeng.socialize.UMShareAPI;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.picker.builder.OptionsPickerBuilder;
import com.velvivio.picker.listener.OnOptionsSelectListener;
import com.velvivio.picker.view.OptionsPickerView;
import com.velvivio.util.APKUtil;
import com.velvivio.util.DateUtils;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SpanUtils;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 服务详情
 */
@Route(path = RouteUtils.HOME_SERVICE_DETAILS)
public class ServiceDetailsActivity extends BasicActivity {

    /**
     * Made visible only when the detail carries a butler price list; setData hides it in every
     * other case.
     */
    @BindView(R2.id.dayTv)
    TextView dayTv;
    /**
     * setData picks one of three formats: a single or lowest~highest butler price, a
     * deposit-and-balance text, or the total money.
     */
    @BindView(R2.id.priceTv)
    TextView priceTv;

    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.coverIv)
    ImageView coverIv;
    @BindView(R2.id.evaluationNumTv)
    TextView evaluationNumTv;
    @BindView(R2.id.rb_event_star)
    RatingBar rbEventStar;
    @BindView(R2.id.iconIv)
    ImageView iconIv;
    @BindView(R2.id.nameTv)
    TextView nameTv;
    @BindView(R2.id.positionTv)
    TextView positionTv;
    @BindView(R2.id.otherTv)
    TextView otherTv;
    /**
     * Hidden up front for summer camps, and then shown or hidden by setData depending on whether
     * the detail carries a combination.
     */
    @BindView(R2.id.groupBuyView)
    RelativeLayout groupBuyView;
    @BindView(R2.id.buyTipTv)
    TextView buyTipTv;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    /**
     * Hidden together with counselorView for summer camps; counselorView opens the consultant page
     * when tapped.
     */
    @BindView(R2.id.counselorLine)
    View counselorLine;
    @BindView(R2.id.counselorView)
    View counselorView;

    @BindView(R2.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R2.id.chatTv)
    TextView chatTv;
    @BindView(R2.id.collectTv)
    TextView collectTv;
    @BindView(R2.id.applyTv)
    TextView applyTv;
    @BindView(R2.id.flowTag)
    LabelsView flowTag;

    @BindView(R2.id.shareTv)
    TextView shareTv;

    /**
     * Filled once in afterSetContentView before any request returns. When the key matches a branch
     * it first gets a kind-specific title, and it always ends with the user-evaluation title.
     * setData then hands the list to the pager adapter.
     */
    private List<String> title = new ArrayList<>();

    /**
     * Created by the first setData call. Later calls only notify it of a change, so the content
     * URL and titles given at creation stay in use.
     */
    private ServicedetailsPagerAdapter servicedetailsPagerAdapter;

    /**
     * Holds the collection state that setData last drew; the collect tap reads it to choose
     * between the add and the remove request.
     */
    private boolean isCollection;

    /**
     * Item id from the "details_id" extra. It is used by every detail and collection request, the
     * combination bundle and the share link.
     */
    private String id;
    /**
     * Latest detail from the request that matches fromFlag. It stays null until the first success,
     * and the collection callbacks edit it in place before redrawing.
     */
    private OverseasStudyServiceDetailEntity entity;
    /**
     * Price options taken from the detail and sorted by ascending price in setData. The picker's
     * selected index points into this same list.
     */
    private List<ButlerListEntity> butlerList;
    /**
     * Built on the first open and kept, so later opens only reload the option list.
     */
    private OptionsPickerView pvOptions;
    private boolean isFacebook;
    ShareDialog shareDialog;
    /**
     * The kind key. It starts as "" and is replaced by the extra when an intent exists. It drives
     * the title, the request, the pay key, the event label and the share source.
     */
    private String fromFlag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        if (getIntent() != null) {
            fromFlag = getIntent().getStringExtra("details_key");
            id = getIntent().getStringExtra("details_id");
        }
        // These four keys share the generic service endpoint. Summer camp and study plan each have
        // their own request and layout changes. Any other key sets no title and sends no request,
        // so entity stays null.
        if (fromFlag.equals("details_service") || fromFlag.equals("documentsToGuide") || fromFlag.equals("studying_abroad") || fromFlag.equals("overseasHousekeeper")) {
            setTitleText(R.string.service_details);
            title.add(getString(R.string.product_details));
            requestServices();
        } else if (fromFlag.equals("details_summer_camp")) {
            setTitleText(R.string.service_details);
            title.add(getString(R.string.product_details));
            // The consultant row and combination banner are hidden before the data arrives.
            // setData shows the banner again if the camp detail has a combination.
            counselorView.setVisibility(View.GONE);
            counselorLine.setVisibility(View.GONE);
            groupBuyView.setVisibility(View.GONE);
            getSummerCampDetail();
        } else if (fromFlag.equals("details_study_plan")) {
            setTitleText(R.string.internship_research_programme);
            // Study plans have no chat entry, and their first tab describes the professor instead
            // of the product.
            chatTv.setVisibility(View.GONE);
            title.add(getString(R.string.professor_background_introduction));
            getProfessorProgramDetail();
        }
        // The evaluation tab is added last for every key, so it is always the final tab.
        title.add(getString(R.string.user_evaluation));

        //组合购买
        NoFastClickUtils.clicks(groupBuyView, view -> {
            // The bundle carries the consultant fields only when a consultant exists, and
            // combinationPurchaseId only when a combination exists. businessId and the service id
            // both come from the extra id.
            Bundle bundle = new Bundle();
            CombinationInfo info = new CombinationInfo();
            if (entity.getConsultantDetailVO() != null) {
                info.setConsultantId(entity.getConsultantDetailVO().getConsultantId());
                info.setConsultantName(entity.getConsultantDetailVO().getUserName());
                info.setConsultantAvatar(entity.getConsultantDetailVO().getHeadImg());
            }
            info.setServiceId(id);
            info.setServiceName(entity.getTitle());
            info.setServiceImage(entity.getCover());
            info.setOverseasServiceBasicCostId(entity.getOverseasServiceBasicCostId());
            info.setTotalMoney(entity.getTotalMoney());
            // First and remaining payments are taken from the detail's deposit balance and wait
            // balance.
            info.setFirstMoney(entity.getDepositBalance());
            info.setWaitMoney(entity.getWaitBalance());

            if (entity.getCombinationDetailVO() != null) {
                bundle.putString("combinationPurchaseId", entity.getCombinationDetailVO().getCombinationId());
            }
            bundle.putString("businessId", id);
            bundle.putParcelable("combinationInfo", info);
            JumpUtils.jumpToCombinationPurchaseActivity(bundle);
        });

        //与顾问聊天
        NoFastClickUtils.clicks(chatTv, view -> {
            // Opens a peer chat session keyed by the consultant id; without a loaded detail or
            // consultant the tap does nothing.
            if (entity != null && entity.getConsultantDetailVO() != null)
                NimUIKit.startP2PSession(this, entity.getConsultantDetailVO().getConsultantId(), entity.getConsultantDetailVO().getUserName());
        });

        //分享
        NoFastClickUtils.clicks(shareTv, view -> share());

        //立即申请
        NoFastClickUtils.clicks(applyTv, view -> {
            // The tap is ignored until the detail has loaded. A summer camp can only be ordered
            // inside its sign-up window. enableBuy shows the reason when it refuses.
            if (entity == null) {
                return;
            }
            if (fromFlag.equals("details_summer_camp")) {//夏令营详情立即报名
                if (enableBuy())
                    jumpToOrderConfirmActivity();
            } else if (fromFlag.equals("overseasHousekeeper")) {
                // A housekeeper order needs a chosen price first, so the picker opens instead of
                // the order screen. With no price list the tap does nothing.
                if (butlerList != null && !butlerList.isEmpty()) {
                    initOptionPicker();
                }
            } else {
                // Every other kind goes straight to order confirmation with the detail's own price
                // and cost id.
                jumpToOrderConfirmActivity();
            }
        });

        //顾问
        NoFastClickUtils.clicks(counselorView, view -> {
            // Opens the consultant page only when the consultant has a non-empty id, passing that
            // id and the display name.
            if (entity != null && entity.getConsultantDetailVO() != null && !StringUtils.isEmpty(entity.getConsultantDetailVO().getConsultantId())) {
                Bundle bundle = new Bundle();
                bundle.putString("details_id", entity.getConsultantDetailVO().getConsultantId());
                bundle.putString("name", entity.getConsultantDetailVO().getUserName());
                JumpUtils.jumpToConsultantDetailsActivity(bundle);
            }
        });

        //收藏,取消收藏
        NoFastClickUtils.clicks(collectTv, view -> {
            // Ignored until the detail has loaded, as each answer updates the detail's flag.
            if (entity == null) {
                return;
            }
            // isCollection picks add or remove, and the kind picks the endpoint. Camps and study
            // plans use their own pair; every other key uses the overseas-study-service pair.
            if (isCollection) {
                if (fromFlag.equals("details_summer_camp")) {
                    removeCollectionSummerCamp();
                } else if (fromFlag.equals("details_study_plan")) {
                    removeCollectionProfessorProgram();
                } else {
                    cancelCollectionOverseasStudyService();
                }
            } else {
                if (fromFlag.equals("details_summer_camp")) {
                    collectionSummerCamp();
                } else if (fromFlag.equals("details_study_plan")) {
                    collectionProfessorProgram();
                } else {
                    collectionOverseasStudyService();
                }
            }
        });

    }

    /**
     * 判断时间
     */
    private boolean enableBuy() {
        // The window is checked only when both sign-up dates are non-empty; otherwise buying is
        // allowed. It refuses only when today compares below the start or above the end, and each
        // refusal shows its own toast.
        if (!StringUtils.isEmpty(entity.getSignStartTime()) && !StringUtils.isEmpty(entity.getSignEndTime())) {
            // Today's date is formatted and parsed back with the same day-only pattern as the two
            // limits, so time of day takes no part in the comparison.
            Date currentDate = DateUtils.stringToDate(DateUtils.getCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd");
            Date signStartDate = DateUtils.stringToDate(entity.getSignStartTime(), "yyyy-MM-dd");
            Date signEndDate = DateUtils.stringToDate(entity.getSignEndTime(), "yyyy-MM-dd");

            if (DateUtils.compareDate(currentDate, signStartDate) < 0) {
                ToastUtils.show(getString(R.string.not_available_for_registration));
                return false;
            } else if (DateUtils.compareDate(currentDate, signEndDate) > 0) {
                ToastUtils.show(getString(R.string.the_time_for_registration_is_over));
                return false;
            }
        }
        return true;
    }

    private void jumpToOrderConfirmActivity() {
        // Builds a single-item order: one GoodsEntity holding one CombinationInfo, plus one
        // PayServiceCostEntity pairing the detail id with its cost id.
        ArrayList<GoodsEntity> goodsEntities = new ArrayList<>();
        ArrayList<PayServiceCostEntity> payServiceCostEntities = new ArrayList<>();
        Bundle bundle = new Bundle();
        GoodsEntity goodsEntity = new GoodsEntity();
        List<CombinationInfo> infos = new ArrayList<>();
        CombinationInfo info = new CombinationInfo();
        // The service id here comes from the detail's own id, not from the extra used elsewhere.
        info.setServiceId(entity.getId());
        info.setServiceName(entity.getTitle());
        info.setServiceType(entity.getServiceType());
        info.setServiceImage(entity.getCover());
        info.setTotalMoney(entity.getTotalMoney());
        info.setFirstMoney(entity.getDepositBalance());
        info.setWaitMoney(entity.getWaitBalance());
        // For housekeeper items, the picker overwrote the total money and cost id just before this
        // runs, so the chosen option is what gets ordered.
        info.setOverseasServiceBasicCostId(entity.getOverseasServiceBasicCostId());
        if (entity.getConsultantDetailVO() != null) {
            goodsEntity.setConsultantId(entity.getConsultantDetailVO().getConsultantId());
            goodsEntity.setConsultantName(entity.getConsultantDetailVO().getUserName());
            goodsEntity.setConsultantAvatar(entity.getConsultantDetailVO().getHeadImg());
        }
        infos.add(info);
        goodsEntity.setInfo(infos);
        goodsEntities.add(goodsEntity);

        payServiceCostEntities.add(new PayServiceCostEntity(entity.getId(), entity.getOverseasServiceBasicCostId()));

        bundle.putParcelableArrayList("data", goodsEntities);
        bundle.putParcelableArrayList("payServiceCostEntities", payServiceCostEntities);
        // Coupons are enabled only when the detail has a combination.
        bundle.putBoolean("isEnableUseCoupon", entity.getCombinationDetailVO() != null);
        // Housekeeper and the other generic service keys all fall through to the services pay key.
        if (fromFlag.equals("details_summer_camp")) {//夏令营
            bundle.putString("pay_KEY", "pay_summer_camp_single");
        } else if (fromFlag.equals("details_study_plan")) {//研究计划
            bundle.putString("pay_KEY", "pay_research_plan_single");
        } else {//服务
            bundle.putString("pay_KEY", "pay_services_single");
        }

        JumpUtils.jumpToOrderConfirmActivity(bundle);
    }


    /**
     * 显示数据
     */
    private void setData() {
        // Every detail load and every collection toggle ends here, so a progress dialog is
        // dismissed even when entity is null.
        hideProgressDialog();
        if (entity == null) {
            return;
        }
        butlerList = entity.getButlerList();
        if (butlerList != null && !butlerList.isEmpty()) {
            dayTv.setVisibility(View.VISIBLE);
            // Sorting ascending puts the lowest price first and the highest last. For example,
            // prices 300.0, 100.0 and 200.0 become 100.0, 200.0, 300.0, and the text is the
            // currency sign, trimmed 100.0, "~", trimmed 300.0.
            Collections.sort(butlerList, new Comparator<ButlerListEntity>() {
                @Override
                public int compare(ButlerListEntity o1, ButlerListEntity o2) {
                    return Double.compare(o1.getPrice(), o2.getPrice());
                }
            });
            // With a single option, only that price is shown, without a range.
            if (butlerList.size() == 1) {
                priceTv.setText("\uffe5" + APKUtil.trimZero(butlerList.get(0).getPrice() + ""));
            } else {
                priceTv.setText("\uffe5" + APKUtil.trimZero(butlerList.get(0).getPrice() + "") + "~" + APKUtil.trimZero(butlerList.get(butlerList.size() - 1).getPrice() + ""));
            }
        } else {
            dayTv.setVisibility(View.GONE);
            // Without a price list, overseasStudy services, camps and study plans show deposit and
            // balance through a format string, and all others show the total money.
            if (entity.getServiceType().equals("overseasStudy") || fromFlag.equals("details_summer_camp") || fromFlag.equals("details_study_plan")) {//首付款和尾款
                priceTv.setText(getString(R.string.first_paragraph_and_final_payment, entity.getDepositBalance(), entity.getWaitBalance()));
            } else {
                priceTv.setText("\uffe5" + entity.getTotalMoney());
            }
        }

        // Both sources are checked so one rule covers all kinds. Camp and plan toggles write the
        // status string, and service toggles write the boolean flag.
        if (entity.getCollectionStatus().equals("1") || entity.isExistCollectionStudyService()) {
            isCollection = true;
            collectTv.setText(getString(R.string.collected));
            collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection_1, 0, 0, 0);
        } else {
            isCollection = false;
            collectTv.setText(getString(R.string.collect));
            collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection, 0, 0, 0);
        }
        // The pager is built only once. Later redraws, such as those after a collection toggle,
        // only call notifyDataSetChanged.
        if (servicedetailsPagerAdapter == null) {
            servicedetailsPagerAdapter = new ServicedetailsPagerAdapter(getSupportFragmentManager(), entity.getContentInfoUrl(), title, id);
            viewpager.setAdapter(servicedetailsPagerAdapter);
            // A limit of 1 keeps the neighbouring page alive, so with two tabs both fragments stay
            // in memory.
            viewpager.setOffscreenPageLimit(1);// 缓存的页面数
            tabs.setViewPager(viewpager);
        } else {
            servicedetailsPagerAdapter.notifyDataSetChanged();
        }

        titleTv.setText(entity.getTitle());
        GlideUtil.loadTarget(entity.getCover(), coverIv);
        evaluationNumTv.setText(getString(R.string.cumulative_assessment, entity.getCommentServiceCount() + ""));
        // The rating arrives as a string and is converted with StringUtils.toFloat before setting
        // the stars.
        rbEventStar.setStar(StringUtils.toFloat(entity.getCommentRatingPoint()));

        // The consultant card is filled only when a consultant exists; otherwise the views keep
        // their layout content.
        if (entity.getConsultantDetailVO() != null) {
            GlideUtil.loadHead(entity.getConsultantDetailVO().getHeadImg(), iconIv);
            // Name and level are separated by a tab. The grey colour and 12-size font follow the
            // level text, which is appended last.
            nameTv.setText(new SpanUtils()
                    .append(entity.getConsultantDetailVO().getUserName())
                    .append("\t")
                    .append(entity.getConsultantDetailVO().getConsultantLevelName())
                    .setForegroundColor(ContextCompat.getColor(this, R.color.grey_99))
                    .setFontSize(12, true)
                    .create());
            positionTv.setText(entity.getConsultantDetailVO().getHighestAcademicQualificationsSchool() + "\t" + entity.getConsultantDetailVO().getHighestAcademicQualificationDegreeName());
            otherTv.setText(getString(R.string.course_evaluate_fixture_number, entity.getConsultantDetailVO().getCourseCount(), entity.getConsultantDetailVO().getRatingPoint(), entity.getConsultantDetailVO().getConsultantOrderCount()));
        }

        if (entity.getCombinationDetailVO() == null) {
            groupBuyView.setVisibility(View.GONE);
        } else {
            groupBuyView.setVisibility(View.VISIBLE);
            SpanUtils spanUtils = new SpanUtils();
            if (!StringUtils.isEmpty(entity.getCombinationDetailVO().getShowCnToastText())) {
                // The tip template is split on the literal "{1}". For " save {1} now" the parts
                // are " save " and " now", giving the combination name, " save ", the money in
                // red, then " now". A template ending in "{1}" yields one part, which the length
                // checks allow for.
                String[] split = entity.getCombinationDetailVO().getShowCnToastText().split("\\{1\\}");
                spanUtils.append(entity.getCombinationDetailVO().getCombinationName());
                if (split != null && split.length > 0) {
                    spanUtils.append(split[0])
                            .append(entity.getCombinationDetailVO().getShowToastMoney())
                            .setForegroundColor(ContextCompat.getColor(this, R.color.red_D31B1B));
                }
                if (split != null && split.length > 1) {
                    spanUtils.append(split[1]);
                }
            }
            // An empty template leaves the banner visible with empty tip text.
            buyTipTv.setText(spanUtils.create());
        }
    }

    /**
     * 请求服务详情接口
     */
    private void requestServices() {
        // The dialog is shown before the request and hidden on both outcomes. On failure entity
        // keeps its previous value, so the null-guarded taps stay inactive after a failed first
        // load.
        showProgressDialog();
        CommonApi.getOverseasStudyServiceDetail(id).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<OverseasStudyServiceDetailEntity>() {
            @Override
            public void onSuccess(OverseasStudyServiceDetailEntity overseasStudyServiceDetailEntity, String... codeAndMsg) {
                entity = overseasStudyServiceDetailEntity;
                setData();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
                hideProgressDialog();
            }
        }));
    }

    private void getProfessorProgramDetail() {
        showProgressDialog();
        // Same load pattern as requestServices, using the professor-programme endpoint.
        ProjectApi.getProfessorProgramDetail(id).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<OverseasStudyServiceDetailEntity>() {
            @Override
            public void onSuccess(OverseasStudyServiceDetailEntity overseasStudyServiceDetailEntity, String... codeAndMsg) {
                entity = overseasStudyServiceDetailEntity;
                setData();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
                hideProgressDialog();
            }
        }));
    }

    private void getSummerCampDetail() {
        showProgressDialog();
        // Same load pattern as requestServices, using the summer-camp endpoint.
        ProjectApi.getSummerCampDetail(id).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<OverseasStudyServiceDetailEntity>() {
            @Override
            public void onSuccess(OverseasStudyServiceDetailEntity overseasStudyServiceDetailEntity, String... codeAndMsg) {
                entity = overseasStudyServiceDetailEntity;
                setData();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
                hideProgressDialog();
            }
        }));
    }

    /**
     * 收藏留学服务
     */
    private void collectionOverseasStudyService() {
        // On success the flag is set locally instead of re-fetching the detail. The event and the
        // redraw through setData follow, which flips isCollection and the icon.
        CommonApi.collectionOverseasStudyService(id).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, String... codeAndMsg) {
                entity.setExistCollectionStudyService(true);
                sendCollectAction();
                setData();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
                hideProgressDialog();
            }
        }));
    }

    /**
     * 取消收藏留学服务
     */
    private void cancelCollectionOverseasStudyService() {
        // The failure callback is empty, so the page keeps the collected state it already shows.
        CommonApi.cancelCollectionOverseasStudyService(id).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, String... codeAndMsg) {
                entity.setExistCollectionStudyService(false);
                sendCollectAction();
                setData();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
            }
        }));
    }

    /**
     * 收藏夏令营
     */
    private void collectionSummerCamp() {
        // Camps record collection in the status string, which setData reads as "1" for collected.
        ProjectApi.collectionSummerCamp(id).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, String... codeAndMsg) {
                entity.setCollectionStatus("1");
                sendCollectAction();
                setData();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
                hideProgressDialog();
            }
        }));
    }

    /**
     * 取消收藏夏令营
     */
    private void removeCollectionSummerCamp() {
        // Writing "0" makes setData draw the uncollected state unless the study-service flag is
        // also set.
        ProjectApi.removeCollectionSummerCamp(id).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, String... codeAndMsg) {
                entity.setCollectionStatus("0");
                sendCollectAction();
                setData();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
            }
        }));
    }

    /**
     * 教授项目收藏
     */
    private void collectionProfessorProgram() {
        // Professor programmes share the camp convention of a "1" or "0" status string.
        ProjectApi.collectionProfessorProgram(id).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, String... codeAndMsg) {
                entity.setCollectionStatus("1");
                sendCollectAction();
                setData();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
                hideProgressDialog();
            }
        }));
    }

    /**
     * 取消收藏教授项目
     */
    private void removeCollectionProfessorProgram() {
        // Same as removeCollectionSummerCamp, but through the professor-programme endpoint.
        ProjectApi.removeCollectionProfessorProgram(id).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, String... codeAndMsg) {
                entity.setCollectionStatus("0");
                sendCollectAction();
                setData();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
            }
        }));
    }

    /**
     * 收藏取消收藏动作发送
     */
    private void sendCollectAction() {
        // Posted on the default EventBus after both adds and removes, labelled "summerCamp",
        // "studyPlan" or "otherService" by the kind key.
        if (StringUtils.toString(fromFlag).equals("details_summer_camp")) {
            EventBus.getDefault().post(new CancelCollectionEvent("summerCamp"));
        } else if (StringUtils.toString(fromFlag).equals("details_study_plan")) {
            EventBus.getDefault().post(new CancelCollectionEvent("studyPlan"));
        } else {
            EventBus.getDefault().post(new CancelCollectionEvent("otherService"));
        }
    }

    /**
     * 选择列表弹框
     */
    private void initOptionPicker() {
        // The picker reads butlerList when a choice is confirmed. Because setData sorted that
        // list, index 0 is the cheapest option.
        if (butlerList != null && !butlerList.isEmpty()) {
            if (pvOptions == null) {
                //条件选择器
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The chosen price is stored as a string total, and its cost id replaces
                        // the detail's before the order bundle is built from entity.
                        entity.setTotalMoney(butlerList.get(options1).getPrice() + "");
                        entity.setOverseasServiceBasicCostId(butlerList.get(options1).getOverseasServiceBasicCostId());
                        jumpToOrderConfirmActivity();
                    }
                }).setContentTextSize(20)
                        .setDividerColor(ContextCompat.getColor(this, R.color.divider_color))
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setTitleColor(ContextCompat.getColor(this, R.color.blue_1296DB))
                        .setCancelColor(ContextCompat.getColor(this, R.color.blue_1296DB))//取消按钮的字体颜色
                        .setSubmitColor(ContextCompat.getColor(this, R.color.blue_1296DB))//确定按钮的字体颜色
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)
                        .isCenterLabel(false)
                        .setOutSideColor(0x00000000)
                        .build();
            }
            // The options are reloaded on every open, so a picker built earlier shows the current
            // list.
            pvOptions.setPicker(butlerList);
            pvOptions.show();
        }
    }

    public void share() {
        // Keys matching none of the branches keep the "other" source.
        String from = "other";
        if (fromFlag.equals("details_service") || fromFlag.equals("documentsToGuide") || fromFlag.equals("studying_abroad") || fromFlag.equals("overseasHousekeeper")) {
            from = "other";
        } else if (fromFlag.equals("details_summer_camp")) {
            from = "summerCamp";
        } else if (fromFlag.equals("details_study_plan")) {
            from = "professorProgram";
        }

        // The share link carries the source label and the item id as query parameters.
        String url = "http://overseas.platform.example/?typeFlag=serviceDetail&from=" + from + "&id=" + id + "#/share";
        // Before the detail loads, the title falls back to "" and no image is set.
        shareDialog = new ShareDialog(mActivity, entity == null ? "" : entity.getTitle(), "", url);
        if (entity != null)
            shareDialog.setImageUrl(entity.getCover());
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        // The width is set to the screen width and gravity to bottom before show, which gives a
        // full-width bottom sheet.
        shareDialog.getWindow().getAttributes().width = ScreenUtils.getScreenWidth(this);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so that it can handle the results of share
        // flows it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
