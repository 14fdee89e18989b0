/*
 * Shows one consultant's profile and lets the user toggle whether that consultant is in their
 * collection. The consultant id comes from the "consultant_id" argument, and when it is non-empty
 * a detail request fills the text views and stores the returned entity. That stored entity is the
 * single source of the collect state: a click on the collect view reads it to choose between the
 * collect and cancel requests. Each successful request flips the stored flag, posts a
 * CancelCollectionEvent and redraws the button. Until the detail has loaded, clicks on the collect
 * view do nothing.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.ConsultantEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.velvivio.base.fragment.BasicFragment;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 顾问 介绍
 * */
@Route(path = RouteUtils.CONSULTANT_INTRODUCE_FRAGMENT)
public class ConsultantIntroduceFragment extends BasicFragment {
    @BindView(R2.id.nameTv)
    TextView nameTv;
    @BindView(R2.id.vipTv)
    TextView vipTv;
    @BindView(R2.id.positionTv)
    TextView positionTv;
    @BindView(R2.id.collectTv)
    TextView collectTv;
    @BindView(R2.id.abstractTv)
    TextView abstractTv;

    /**
     * Set from the detail response and changed in place after a collect or cancel succeeds; it
     * stays null until the detail request succeeds, which keeps the click handler inert.
     */
    private ConsultantEntity consultantEntity;
    /**
     * Read once from the arguments and stays null when the fragment has no arguments; the collect
     * and cancel requests reuse it.
     */
    private String consultantId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultant_introduce_layout;
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            consultantId = getArguments().getString("consultant_id", "");
        }
        // An empty id skips the detail request, leaving the views as the layout defines them and
        // consultantEntity null.
        if (!StringUtils.isEmpty(consultantId)) {
            findAppConsultantDetail();
        }

        NoFastClickUtils.clicks(collectTv, v -> {
            // The stored flag, not the button label, decides the action: 1 means already
            // collected, so the click cancels, and any other value collects.
            if (consultantEntity != null) {
                if (consultantEntity.getExistsCollection() == 1) {
                    cancelCollectionConsultant();
                } else {
                    collectionConsultant();
                }
            }
        });
    }

    /**
     * 获取顾问详情
     * */
    private void findAppConsultantDetail() {
        CommonApi.findAppConsultantDetail(consultantId)
                .compose(CommonApi.getInstance().applySchedulers(
                        new BaseObserver<ConsultantEntity>() {
                            @Override
                            public void onSuccess(ConsultantEntity consultantEntity, String... msg) {
                                // Assigned before the null check, so a null response also replaces
                                // any entity loaded earlier.
                                ConsultantIntroduceFragment.this.consultantEntity = consultantEntity;
                                if (consultantEntity != null) {
                                    nameTv.setText(consultantEntity.getUserName());
                                    vipTv.setText(consultantEntity.getConsultantLevelName());
                                    // School and degree name are joined with no separator between
                                    // them.
                                    positionTv.setText(consultantEntity.getHighestAcademicQualificationsSchool() + consultantEntity.getHighestAcademicQualificationDegreeName());
                                    abstractTv.setText(consultantEntity.getConsultantBrief());
                                    setCollectStatus(consultantEntity.getExistsCollection());
                                }
                            }

                            @Override
                            public void onFailure(String code, String msg) {

                            }
                        }));
    }


    /**
     * Maps the collect flag to the label and top drawable: 1 gives the collected text with
     * collection_1, and any other value gives the collect text with collection.
     */
    private void setCollectStatus(int status){
        if (status == 1) {
            collectTv.setText(getString(R.string.collected));
            collectTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.collection_1 , 0, 0);
        } else {
            collectTv.setText(getString(R.string.collect));
            collectTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.collection , 0, 0);
        }
    }

    private void collectionConsultant() {
        CommonApi.collectionConsultant(consultantId)
                .compose(CommonApi.getInstance().applySchedulers(
                        new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object o, String... msg) {
                                // The state is updated locally on success instead of fetching the
                                // detail again, so the button changes without another request.
                                if (consultantEntity != null) {
                                    consultantEntity.setExistsCollection(1);
                                }

                                // The same CancelCollectionEvent with "consultant" is posted after
                                // both collecting and cancelling, so listeners get one event type
                                // for either change.
                                EventBus.getDefault().post(new CancelCollectionEvent("consultant"));
                                setCollectStatus(consultantEntity.getExistsCollection());
                            }

                            // A failed request leaves the stored flag and the button as they were.
                            @Override
                            public void onFailure(String code, String msg) {

                            }
                        })

                );
    }

    private void cancelCollectionConsultant() {
        CommonApi.cancelCollectionConsultant(consultantId)
                .compose(CommonApi.getInstance().applySchedulers(
                        new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object o, String... msg) {
                                if (consultantEntity != null) {
                                    consultantEntity.setExistsCollection(0);
                                }

                                EventBus.getDefault().post(new CancelCollectionEvent("consultant"));
                                setCollectStatus(consultantEntity.getExistsCollection());
                            }

                            @Override
                            public void onFailure(String code, String msg) {

                            }
                        })

                );
    }

}
