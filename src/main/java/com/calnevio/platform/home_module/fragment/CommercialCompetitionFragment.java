/*
 * Shows the paged list of business competitions. Once the base class has set up the content view,
 * it requests the current page, and each response goes to the base list's setAdapter with the
 * last-page flag so paging can stop. The adapter is built over the base class's mData list, and
 * the loading indicator is closed whether the request succeeds or fails.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.adapter.CommercialCompetitionAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.entity.CompetitionEntity;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.COMMERCIAL_COMPETITION)
public class CommercialCompetitionFragment extends BasicRecyclerViewFragment<CompetitionEntity> {

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new CommercialCompetitionAdapter(getContext(), mData);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Returning null supplies no item decoration for the list.
        return null;
    }

    @Override
    protected void afterSetContentView(View contentView) {
        super.afterSetContentView(contentView);
        // Starts the first page load right after the base class has prepared the list.
        requestData();
    }

    @Override
    protected void requestData() {
        getBusinessCompetitionPage();
    }

    private void getBusinessCompetitionPage() {
        CompetitionApi.getBusinessCompetitionPage(getCurrentPage())
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<CompetitionEntity>>() {

                    @Override
                    public void onSuccess(BaseListResponse<CompetitionEntity> entity, String... res) {
                        // completeLoading is called on both the success and failure paths, so the
                        // refresh or load-more indicator stops whatever the outcome.
                        completeLoading();
                        setAdapter(entity.getList(), entity.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String err) {
                        completeLoading();
                    }
                }));
    }
}
