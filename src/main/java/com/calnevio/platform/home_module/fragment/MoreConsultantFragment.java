/*
 * Shows a paged list of consultants or services, with the source chosen by the fromFlag string
 * read from the fragment arguments. afterSetContentView reads the arguments and starts the first
 * load. requestData maps fromFlag to one of several API calls, and each call's observer calls
 * completeLoading and passes the page's list and last-page flag to setAdapter. EventBus handlers
 * change shared state before reloading: filter events replace the filter map, search events
 * replace fromFlag and searchKey, and cancel-collection events only reload. Most loaders read some
 * of id, businessId, searchKey and filter when they run, so those fields must be set before
 * onRefreshData or requestData is called.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.adapter.MoreConsultantAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.ConsultantEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.calnevio.platform.lib_icon.entity.event.FilterEvent;
import com.calnevio.platform.lib_icon.entity.event.SearchEvent;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 所有顾问
 */
@Route(path = RouteUtils.HOME_MORE_CONSULTANT)
public class MoreConsultantFragment extends BasicRecyclerViewFragment<ConsultantEntity> {
    /**
     * Starts as an empty string, not null, so the equals calls in afterSetContentView and
     * requestData do not throw when the fragment has no arguments. A SearchEvent can later
     * overwrite it with "search_consultant" or "search_service".
     */
    private String fromFlag = "";//启动key
    /**
     * Item id taken from details_id. Only getOverseasStudyServiceById and
     * getCombinationServiceStudyPage send it.
     */
    private String id;
    /**
     * Only getCombinationServiceStudyPage sends this value.
     */
    private String businessId;
    /**
     * Search text from search_content or from the latest SearchEvent. The two search branches in
     * requestData make no request while it is empty.
     */
    private String searchKey;
    private String serviceName;
    /**
     * Starts empty, and each matching FilterEvent replaces it as a whole rather than merging into
     * it. The filtered loaders send the current map with every request.
     */
    private Map<String, Object> filter = new HashMap<String, Object>();

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // The adapter is built with the base class's mData list and the fromFlag value held at the
        // moment it is created.
        return new MoreConsultantAdapter(getContext(),mData, fromFlag);
    }

    @Override
    public View getLoadSirView() {
        // The recycler view, not the whole layout, is the view handed to the base class for
        // load-state display.
        return getRecyclerView();
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        getRefreshView().setBackgroundResource(R.color.grey_f6);
        getRecyclerView().setBackgroundResource(R.color.grey_f6);
        // Fields take their passed values only from this point on. A missing key falls back to an
        // empty string, so fromFlag is never null after this block.
        if (getArguments() != null) {
            fromFlag = getArguments().getString("consultant_key", "");
            id = getArguments().getString("details_id", "");
            businessId = getArguments().getString("businessId", "");
            serviceName = getArguments().getString("serviceName", "");
            searchKey = getArguments().getString("search_content", "");
        }
        if (!fromFlag.equals("more_from_service") || !fromFlag.equals("application_for_studying_abroad") || !fromFlag.equals("overseasHousekeeper")) {
            // The progress dialog is shown before the first request. The unmatched branch of
            // requestData calls hideProgressDialog to close it.
            showProgressDialog();
            requestData();
        }
    }

    @Override
    protected void requestData() {
        // Requests run only while the fragment is not hidden or its user-visible hint is set. A
        // hidden fragment whose hint is false loads nothing.
        if (!isHidden() || getUserVisibleHint()) {
            // Each fromFlag value picks one loader. For example, "more_from_service" and
            // "application_for_studying_abroad" both call getOverseasStudyService, and all five
            // combination_purchase_* flags call getCombinationServiceStudyPage.
            if (fromFlag.equals("application_for_studying_abroad")) {
                getOverseasStudyService();
            } else if (fromFlag.equals("more_from_consultant")) {
                getAllConsultantPage();
            } else if (fromFlag.equals("search_consultant")) {
                // With an empty search key no request is made, and the list keeps its current
                // contents.
                if (!StringUtils.isEmpty(searchKey))
                    getAllConsultantPage();
            } else if (fromFlag.equals("more_from_service")) {
                getOverseasStudyService();
            } else if (fromFlag.equals("documentsToGuide")) {//文书指导
                getDocumentService();
            } else if (fromFlag.equals("overseasHousekeeper")) {//海外管家
                getOverseasButlerService();
            } else if (fromFlag.equals("user_collect_consultant")) {//我的顾问收藏
                getMyCollectionConsultant();
            } else if (fromFlag.equals("background_ascension")) {//背景提升
                getProfessorProgramPage();
            } else if (fromFlag.equals("combination_purchase_overseas_housekeeper")) {//组合购买
                getCombinationServiceStudyPage();
            } else if (fromFlag.equals("combination_purchase_study_guide")) {
                getCombinationServiceStudyPage();
            } else if (fromFlag.equals("combination_purchase_documents_guide")) {
                getCombinationServiceStudyPage();
            } else if (fromFlag.equals("combination_purchase_internship_research_programme")) {
                getCombinationServiceStudyPage();
            } else if (fromFlag.equals("combination_purchase_other")) {
                getCombinationServiceStudyPage();
            } else if (fromFlag.equals("common_consultant")) {
                // Loads services by the item id in id, together with searchKey and filter.
                getOverseasStudyServiceById();
            } else if (fromFlag.equals("collectionInternshipResearchProgramme")) {//收藏的顾问（实习、科研）
                getMyCollectionProfessorProgram();
            } else if (fromFlag.equals("search_service")) {
                // Uses the same id-based request as common_consultant, but only once a search key
                // is present.
                if (!StringUtils.isEmpty(searchKey))
                    getOverseasStudyServiceById();
            } else {
                // Unknown flags, including the empty default, make no request and only close the
                // progress dialog.
                hideProgressDialog();
            }
        }
    }

    /**
     * 筛选事件处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterEvent event) {
        // Only the listed flags are accepted. The filter is stored but fromFlag is left unchanged,
        // so the reload goes to whichever loader fromFlag already selects. Loaders that send no
        // filter, such as getMyCollectionConsultant, are unaffected by the change.
        if (event != null &&
                (event.getFlag().equals("more_from_service")||event.getFlag().equals("application_for_studying_abroad")
                        || event.getFlag().equals("overseasHousekeeper") || event.getFlag().equals("documentsToGuide") ||
                        event.getFlag().equals("common_consultant") || event.getFlag().equals("combination_purchase_other") ||
                        event.getFlag().equals("more_from_consultant") )) {
            filter = event.getFilter();
            onRefreshData();
        }
    }


    /**
     * 搜索事件处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        // Puts the fragment into search mode. fromFlag becomes the event's flag, so every later
        // requestData takes the search_consultant or search_service branch, even if the fragment
        // started with another flag.
        if (event != null && (event.getFlag().equals("search_consultant") || event.getFlag().equals("search_service"))) {
            fromFlag = event.getFlag();
            searchKey = event.getKeyword();
            onRefreshData();
        }
    }

    /**
     * 获取所有留学服务分页(通过商品id)
     */
    private void getOverseasStudyServiceById() {
        // Sends the current page, id, searchKey and filter.
        CommonApi.getOverseasStudyServiceById(getCurrentPage(), id, searchKey, filter)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ConsultantEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ConsultantEntity> baseListResponse, String... msg) {
                        completeLoading();
                        // Unlike the other loaders, this one checks for a null response. When the
                        // response is null, nothing is passed to setAdapter.
                        if (baseListResponse != null) {
                            setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure only completeLoading runs and setAdapter is not called. The
                        // same holds for every loader below.
                        completeLoading();
                    }
                }));
    }


    /**
     * 获取申请留学顾问
     */
    private void getOverseasStudyService() {
        // Sends only the current page and the filter, with no id or search key.
        CommonApi.getOverseasStudyService(getCurrentPage(), filter)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ConsultantEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ConsultantEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }


    /**
     * 海外管家分页
     */
    private void getOverseasButlerService() {
        // Overseas butler list: sends the current page plus the filter.
        CommonApi.getOverseasButlerService(getCurrentPage(), filter)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ConsultantEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ConsultantEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }


    /**
     * 文书指导分页
     */
    private void getDocumentService() {
        // Document guidance list: sends the current page plus the filter.
        CommonApi.getDocumentService(getCurrentPage(), filter)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ConsultantEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ConsultantEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }





    /**
     * 获取所有顾问
     */
    private void getAllConsultantPage() {
        // Sends page, searchKey and filter. It serves the plain consultant list and, when a key is
        // present, consultant search.
        CommonApi.getAllConsultantPage(getCurrentPage(), searchKey, filter)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ConsultantEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ConsultantEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    /**
     * 我收藏的顾问
     */
    private void getMyCollectionConsultant() {
        // The collected-consultant request sends no page number, search key or filter.
        UserCenterApi.getMyCollectionConsultant()
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ConsultantEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ConsultantEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }


    /**
     * 分页获取背景提升列表
     */
    private void getProfessorProgramPage() {
        // Sends only the page number. The filter and search text play no part in this list.
        ProjectApi.getProfessorProgramPage(getCurrentPage())
                .compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ConsultantEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ConsultantEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    /**
     * 获取组合服务商品留学服务分页
     */
    private void getCombinationServiceStudyPage() {
        // Sends businessId, id and filter, with no page number.
        ProjectApi.getCombinationServiceStudyPage(businessId, id, filter)
                .compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ConsultantEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ConsultantEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    /**
     * 获取收藏的实习科研列表
     */
    private void getMyCollectionProfessorProgram() {
        // The collected internship and research list is requested with no page, key or filter.
        UserCenterApi.getMyCollectionProfessorProgram()
                .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ConsultantEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ConsultantEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    /**
     * 取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        // Because && binds tighter than ||, this means a non-null event whose type is "studyPlan"
        // or "consultant". Any other type is ignored.
        if (event != null && event.getType().equals("studyPlan") || event != null && event.getType().equals("consultant")) {
            onRefreshData();
        }
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // After the base retry handling, the list is reloaded through onRefreshData.
        onRefreshData();
    }
}
