/*
 * Lists the user's ordered services, with a divider between rows and its own empty text. Loading
 * starts once the views are set up, and each response goes to setAdapter as one list with its
 * last-page flag.
 */
package com.calnevio.platform.order_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.OrderServiceEntity;
import com.calnevio.platform.order_module.R;
import com.calnevio.platform.order_module.adapter.OrderServiceAdapter;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.ORDER_SERVICE)
public class ServiceFragment extends BasicRecyclerViewFragment<OrderServiceEntity> {

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        requestData();
    }

    @Override
    public String getEmptyText(){
        return getString(R.string.no_relevant_order);
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new OrderServiceAdapter(getContext(),mData);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Rows are separated with the divider_1_bg drawable instead of DividerItemDecoration's
        // default vertical divider.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_1_bg));
        return itemDecoration;
    }

    private void getMyOrderService(){
        // The call takes no page number, so every request, refreshes included, asks for the same
        // list.
        UserCenterApi.getMyOrderService()
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<OrderServiceEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<OrderServiceEntity> listResponse, String... msg) {
                        completeLoading();
                        // Success passes the whole list and its last-page flag; failure only
                        // clears the loading state, so rows already shown stay.
                        setAdapter(listResponse.getList(),listResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    @Override
    protected void requestData() {
        getMyOrderService();
    }
}
