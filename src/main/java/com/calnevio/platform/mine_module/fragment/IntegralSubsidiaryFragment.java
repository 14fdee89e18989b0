/*
 * Loads points change records page by page, either spent or earned as chosen by the "flag"
 * argument. afterSetContentView reads the flag before calling requestData, so the first request
 * already uses it. The same flag is also handed to IntegralSubsidiaryAdapter.
 */
package com.calnevio.platform.mine_module.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.PointLogEntity;
import com.calnevio.platform.mine_module.adapter.IntegralSubsidiaryAdapter;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 积分明细
 */
@Route(path = RouteUtils.MINE_INTEGRAL_SUBSIDIARY_FRAGMENT)
public class IntegralSubsidiaryFragment extends BasicRecyclerViewFragment<PointLogEntity> {

    /**
     * 1 requests "use" records; any other value, including the default 0, requests "obtain"
     * records.
     */
    private int flag;

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new IntegralSubsidiaryAdapter(getContext(), mData,flag);
    }

    @Override
    protected void afterSetContentView(@Nullable View view) {
        super.afterSetContentView(view);
        if (getArguments()!=null){
            flag = getArguments().getInt("flag",0);
        }
        showProgressDialog();
        requestData();
    }

    @Override
    protected void requestData() {
        getAppUserPointLog();
    }

    /**
     * 查询用户积分变化记录
     */
    private void getAppUserPointLog() {
        // The page goes as a string. Example: page 2 with flag 1 sends "2" and "use"; with flag 0
        // it sends "2" and "obtain".
        UserCenterApi.getAppUserPointLog(getCurrentPage()+"",flag==1?"use":"obtain")
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<PointLogEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<PointLogEntity> data, String... successMsg) {
                        setAdapter(data.getList(),data.isLastPage());
                        completeLoading();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Failure only ends the loading state; rows already in the list stay.
                        completeLoading();
                    }
                }));
    }

}
