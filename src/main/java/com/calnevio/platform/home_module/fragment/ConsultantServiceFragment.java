/*
 * Lists a consultant's services page by page. afterSetContentView reads the consultant id from the
 * "consultant_id" argument and then fires the first request. requestData, the base class hook,
 * asks for the page returned by getCurrentPage and hands the returned list and its last-page flag
 * to setAdapter, which manages mData. Both success and failure end the loading state.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.adapter.ConsuitantServiceAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.entity.ConsultantServiceEntity;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 服务
 */
@Route(path = RouteUtils.CONSULTANT_SERVICE_FRAGMENT)
public class ConsultantServiceFragment extends BasicRecyclerViewFragment<ConsultantServiceEntity> {

    /**
     * Empty string when the argument key is absent, and null when there are no arguments at all;
     * unlike the profile screen, the request is sent in either case.
     */
    private String id;

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // The adapter shares the base class's mData list, so what setAdapter puts there is what
        // the adapter shows.
        return new ConsuitantServiceAdapter(getContext(), mData);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            id = getArguments().getString("consultant_id", "");
        }
        requestData();
    }

    @Override
    protected void requestData() {
        findAppOverseasServiceConsultant();
    }

    /**
     * 获取顾问服务
     */
    private void findAppOverseasServiceConsultant() {
        CommonApi.findAppOverseasServiceConsultant(id, getCurrentPage())
                .compose(CourseApi.getInstance().applySchedulers(
                        new BaseObserver<BaseListResponse<ConsultantServiceEntity>>() {

                            @Override
                            public void onSuccess(BaseListResponse<ConsultantServiceEntity> consultantServiceEntityBaseListResponse, String... msg) {
                                // completeLoading runs before the list is applied and also on
                                // failure, so either outcome ends the loading state.
                                completeLoading();
                                setAdapter(consultantServiceEntityBaseListResponse.getList(), consultantServiceEntityBaseListResponse.isLastPage());
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                completeLoading();
                            }
                        }));
    }

}
