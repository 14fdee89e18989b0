/*
 * Shows the user's collected services in a paged pull-to-refresh list provided by
 * BasicRecyclerViewFragment. afterSetContentView reads the "fromFlag" argument, shows the progress
 * dialog and calls requestData. requestData fetches the collected-service list and hands the rows
 * and the last-page flag to setAdapter. A CancelCollectionEvent of type "otherService" and the
 * retry button both reload through onRefreshData. The flag goes to ColletionServiceAdapter, which
 * uses it to choose the detail page a row opens.
 */
package com.calnevio.platform.mine_module.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.ServiceEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.adapter.ColletionServiceAdapter;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_COLLETION_SERVICE)
public class ColletionServiceFragment extends BasicRecyclerViewFragment<ServiceEntity> {

    /**
     * Defaults to "" so the adapter's equals checks get a non-null value; "" leads to the general
     * service detail.
     */
    private String fromFlag = "";

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // The adapter keeps the fromFlag value current at this call; reassigning the field later
        // does not change it.
        return new ColletionServiceAdapter(getContext(), mData,fromFlag);
    }

    @Override
    public View getLoadSirView() {
        // The list itself is returned as the LoadSir target, so the loading, empty and error
        // states cover the list area.
        return getRecyclerView();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // The divider drawable sets the gap between rows.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_10_bg));
        return itemDecoration;
    }

    @Override
    protected void afterSetContentView(@Nullable View view) {
        super.afterSetContentView(view);
        // Both areas use the same grey, so the gaps between rows match the refresh area behind
        // them.
        getRefreshView().setBackgroundResource(R.color.grey_f6);
        getRecyclerView().setBackgroundResource(R.color.grey_f6);
        // The argument is optional; when it is missing, fromFlag stays "".
        if (getArguments()!=null){
            fromFlag = getArguments().getString("fromFlag","");
        }
        showProgressDialog();
        requestData();
    }

    /**
     * 收藏的服务
     */
    private void getMyCollectionService() {
        // This request takes no page number; the response's isLastPage is passed to setAdapter
        // along with the rows.
        UserCenterApi.getMyCollectionService()
                .compose(UserCenterApi.getInstance()
                        .applySchedulers(new BaseObserver<BaseListResponse<ServiceEntity>>() {
                            @Override
                            public void onSuccess(BaseListResponse<ServiceEntity> data, String... successMsg) {
                                completeLoading();
                                setAdapter(data.getList(), data.isLastPage());
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                // On failure setAdapter is not called, so mData keeps any rows it
                                // already holds.
                                completeLoading();
                            }
                        }
                        ));
    }

    /**
     * 暑假班
     */
    private void getMyCollectionSummerCamp() {
        // Unlike the other two loaders, this one shows the progress dialog itself.
        showProgressDialog();
        UserCenterApi.getMyCollectionSummerCamp()
                .compose(UserCenterApi.getInstance()
                        .applySchedulers(new BaseObserver<BaseListResponse<ServiceEntity>>() {
                            @Override
                            public void onSuccess(BaseListResponse<ServiceEntity> data, String... successMsg) {
                                completeLoading();
                                setAdapter(data.getList(), data.isLastPage());
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                completeLoading();
                            }
                        }
                        ));
    }

    /**
     * 修读计划
     */
    private void getMyCollectionProfessorProgram() {
        UserCenterApi.getMyCollectionProfessorProgram()
                .compose(UserCenterApi.getInstance()
                        .applySchedulers(new BaseObserver<BaseListResponse<ServiceEntity>>() {
                            @Override
                            public void onSuccess(BaseListResponse<ServiceEntity> data, String... successMsg) {
                                completeLoading();
                                setAdapter(data.getList(), data.isLastPage());
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                completeLoading();
                            }
                        }
                        ));
    }

    /**
     * 删除收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        // Only cancellations of type "otherService" reload this list; other types are ignored.
        if (event != null&&event.getType().equals("otherService")) {
            onRefreshData();
        }
    }


    @Override
    protected void requestData() {
        // Both conditions must hold to skip loading. A hidden fragment still marked user-visible
        // does load, and when it is skipped the dialog shown in afterSetContentView is dismissed.
        if (isHidden()&&!getUserVisibleHint()){
            hideProgressDialog();
        }else {
            getMyCollectionService();
        }
    }
    @Override
    public void onRetryBtnClick() {
        // The base retry handling runs first, then the list reloads through onRefreshData.
        super.onRetryBtnClick();
        onRefreshData();
    }
}
