/*
 * Shows a paged list of summer-camp entries, loading either the user's collected camps or the
 * general camp list depending on the "fromFlag" argument, which is read once the content view is
 * set. Both request paths give the base class's setAdapter the response list and its last-page
 * flag. Both end the loading state on failure as well as on success. A main-thread EventBus
 * subscription reloads the list when a cancelled-collection event of type "summerCamp" arrives.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.adapter.SummerCampAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.OverseasStudyServiceDetailEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.SUMMER_CAMP)
public class SummerCampFragment extends BasicRecyclerViewFragment<OverseasStudyServiceDetailEntity> {
    /**
     * Chooses the data source in requestData: "summerCamp" selects the collected camps, and any
     * other value, including the empty default, selects the general list.
     */
    private String fromFlag;

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // The adapter is built over mData, the list held by the base class.
        return new SummerCampAdapter(getContext(), mData);

    }

    @Override
    public View getLoadSirView() {
        // The recycler view itself is the target for the base class's load-state views.
        return getRecyclerView();
    }

    @Override
    protected void afterSetContentView(View rootView) {
        super.afterSetContentView(rootView);
        if (getArguments() != null) {
            // An absent "fromFlag" key yields "", which requestData treats as the general list.
            fromFlag = getArguments().getString("fromFlag", "");
        }
        // The first load runs here, after fromFlag is set, because requestData reads it.
        requestData();
    }

    @Override
    protected void requestData() {
        if (fromFlag.equals("summerCamp")) {
            getMyCollectionSummerCamp();
        } else {
            getSummerCampList();
        }
    }

    private void getSummerCampList() {
        // Requests the page numbered by getCurrentPage(), so paging is driven by the base class.
        ProjectApi.getSummerCampList(getCurrentPage()).compose(ProjectApi.getInstance().applySchedulers(
                new BaseObserver<BaseListResponse<OverseasStudyServiceDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<OverseasStudyServiceDetailEntity> response, String... msg) {
                        completeLoading();
                        setAdapter(response.getList(), response.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    private void getMyCollectionSummerCamp() {
        // Only this path shows a progress dialog before its request; the result is handed over the
        // same way as the general list.
        showProgressDialog();
        UserCenterApi.getMyCollectionSummerCamp().compose(UserCenterApi.getInstance().applySchedulers(
                new BaseObserver<BaseListResponse<OverseasStudyServiceDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<OverseasStudyServiceDetailEntity> response, String... msg) {
                        completeLoading();
                        // response.isLastPage() tells the base class whether more pages can be
                        // requested.
                        setAdapter(response.getList(), response.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        // The null check comes first. Only events whose type is "summerCamp" trigger
        // onRefreshData, so cancellations of other types leave this list alone.
        if (event != null && event.getType().equals("summerCamp")) {
            onRefreshData();
        }
    }

}
