/*
 * Shows one list of measurement entries. initData triggers requestData, and its result fills the
 * inherited mData through setAdapter; getRecyclerAdapter builds the AnalyzeAdapter over that same
 * mData.
 */
package com.calnevio.platform.home_module.activity;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.adapter.AnalyzeAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.IntelligentAnalysisListEntity;
import com.velvivio.base.activity.BasicRecyclerViewActivity;
import com.velvivio.base.adapter.CommonAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_ANALYZE_ACTIVITY)
public class AnalyzeActivity extends BasicRecyclerViewActivity<IntelligentAnalysisListEntity.ListBean> {
    @Override
    protected void initView() {
        setTitleText(R.string.intelligent_analyze);
        setEnableRefreshAndLoadMore(false);
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    public CommonAdapter getRecyclerAdapter() {
        return new AnalyzeAdapter(this, mData);
    }

    @Override
    protected void requestData() {
        CommonApi.findAppMeasurementPage()
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<IntelligentAnalysisListEntity>() {
                    @Override
                    public void onSuccess(IntelligentAnalysisListEntity bean, String... messages) {
                        // completeLoading runs on both success and failure so the loading state
                        // always ends. A failure leaves the list as it was.
                        completeLoading();
                        // The rows are passed along with the response's last-page flag.
                        setAdapter(bean.getList(), bean.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }
}
