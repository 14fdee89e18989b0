/*
 * Lists the user's system notices in a recycler view supplied by the base class. requestData
 * fetches the page given by getCurrentPage and passes the rows and the last-page flag to
 * setAdapter. The adapter built in getRecyclerAdapter shares the inherited mData list.
 */
package com.calnevio.platform.home_module.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.adapter.NoticeAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.NoticeEntity;
import com.velvivio.base.activity.BasicRecyclerViewActivity;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.network.beans.BaseListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_NOTICE)
public class NoticeActivity extends BasicRecyclerViewActivity<NoticeEntity> {
    @Override
    public String getEmptyText() {
        // Text and image below are what the empty state shows when no notices come back.
        return getString(R.string.no_system_message_received);
    }

    @Override
    public int getEmptyImg() {
        return R.mipmap.empty_sys_msg;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.system_notification);
    }

    @Override
    protected void initData() {
        getRecyclerView().setBackgroundColor(ContextCompat.getColor(this, R.color.grey_f6));
        // Background colour is set before the first request, which loads the current page.
        requestData();
    }

    @Override
    public Object getLoadSirView() {
        return getRecyclerView();
    }

    @Override
    public CommonAdapter getRecyclerAdapter() {
        return new NoticeAdapter(this, mData);
    }

    @Override
    protected void requestData() {
        // Both outcomes call completeLoading, so the loading state ends whether the request
        // succeeds or fails.
        CommonApi.getAppUserMessageLog(getCurrentPage()).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<NoticeEntity>>() {
            @Override
            public void onSuccess(BaseListResponse<NoticeEntity> response, String... msg) {
                completeLoading();
                // isLastPage is passed through so the base class can tell whether more pages
                // follow.
                setAdapter(response.getList(), response.isLastPage());
            }

            @Override
            public void onFailure(String code, String msg) {
                completeLoading();
            }
        }));
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Returns null, so no item decoration is supplied for the list.
        return null;
    }
}
