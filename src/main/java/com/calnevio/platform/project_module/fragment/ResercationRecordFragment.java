/*
 * Loads appointment pages from ProjectApi into the base paged list, whose shared mData backs a
 * ProfessorGuideAdapter built with the guide key.
 */
package com.calnevio.platform.project_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.AppointmentGuideEntity;
import com.calnevio.platform.project_module.adapter.ProfessorGuideAdapter;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * Paged list of professor appointments (reservation records). The "guide_key" argument is handed
 * to ProfessorGuideAdapter as its form flag.
 */
@Route(path = RouteUtils.TASK_RESERCATION_RECORD_FRAGMENT)
public class ResercationRecordFragment extends BasicRecyclerViewFragment<AppointmentGuideEntity> {
    /**
     * Null when the fragment has no arguments, "" when the arguments lack guide_key.
     */
    private String guideKey;

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new ProfessorGuideAdapter(getContext(), mData, guideKey);
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            // Read before the first request; the key is not sent with it, as the request carries
            // only the page number.
            guideKey = getArguments().getString("guide_key", "");
        }
        requestData();
    }

    @Override
    protected void requestData() {
        ProjectApi.getAppointmentGuidePage(getCurrentPage())
                .compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<AppointmentGuideEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<AppointmentGuideEntity> listEntity, String... args) {
                        // Loading ends first so the indicator stops even when the body is null; a
                        // null body leaves the list unchanged.
                        completeLoading();
                        if (listEntity != null) {
                            setAdapter(listEntity.getList(), listEntity.isLastPage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // Failures only stop loading; rows already shown stay.
                        completeLoading();
                    }
                }));
    }
}
