/*
 * Lists the consultant's projects with status "carried" in a paged RecyclerView, drawing each row
 * with ConsultantServiceAdapter. The first page loads as soon as the view is ready, and each
 * response is handed to the base class's setAdapter along with its last-page flag.
 */
package com.calnevio.platform.consultant.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.consultant.adapter.ConsultantServiceAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.ProjectEntity;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;

public class ConsultantServiceFragment extends BasicRecyclerViewFragment<ProjectEntity> {

    public static ConsultantServiceFragment getInstance() {
        return new ConsultantServiceFragment();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // The adapter wraps the base class's mData list, so rows that setAdapter adds to that list
        // show up without a new adapter.
        return new ConsultantServiceAdapter(getContext(), mData);
    }

    @Override
    protected void afterSetContentView(View root) {
        super.afterSetContentView(root);
        // Requests the first page right after the base class has set up its views.
        requestData();
    }

    @Override
    protected void requestData() {
        // The request sends the "carried" status together with the page number the base class is
        // tracking.
        ProjectApi
                .getProjectConsultant("carried", getCurrentPage())
                .compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ProjectEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ProjectEntity> listEntity, String... args) {
                        completeLoading();
                        // A null response only ends the loading state and leaves the rows already
                        // shown unchanged.
                        if(listEntity != null){
                            setAdapter(listEntity.getList(), listEntity.isLastPage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure only the loading state is ended; no error is shown here.
                        completeLoading();
                    }
                }));
    }
}
