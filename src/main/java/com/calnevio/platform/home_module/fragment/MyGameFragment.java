/*
 * Lists the user's competitions page by page from CompetitionApi. The first load starts in
 * afterSetContentView with a progress dialog, and each response's list and last-page flag go to
 * setAdapter. A CompetitionActionEvent reloads the current page, while the retry button goes
 * through onRefreshData.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.adapter.MyGameAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.entity.CompetitionEntity;
import com.calnevio.platform.lib_icon.entity.event.CompetitionActionEvent;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 我的赛事列表
 */
@Route(path = RouteUtils.MY_GAME)
public class MyGameFragment extends BasicRecyclerViewFragment<CompetitionEntity> {
    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new MyGameAdapter(getContext(),mData);
    }

    @Override
    public View getLoadSirView() {
        // The recycler view is the view handed to the base class for load-state display.
        return getRecyclerView();
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        // The progress dialog is shown only before this first load; event-driven reloads do not
        // show it.
        showProgressDialog();
        requestData();
    }

    @Override
    protected void requestData() {
        getMyBusinessCompetitionPage();
    }

    /**
     * 分页获取我的赛事列表
     */
    private void getMyBusinessCompetitionPage() {
        // Requests the page returned by getCurrentPage. On failure only completeLoading runs, and
        // no list reaches setAdapter.
        CompetitionApi.getMyBusinessCompetitionPage(getCurrentPage())
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<CompetitionEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CompetitionEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompetitionActionEvent(CompetitionActionEvent event) {
        // Any non-null event triggers a reload, whatever action it describes. requestData is
        // called directly, so the current page number is requested again rather than going through
        // onRefreshData.
        if (event != null) {
            requestData();
        }
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        onRefreshData();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Supplies no item decoration for this list.
        return null;
    }
}
