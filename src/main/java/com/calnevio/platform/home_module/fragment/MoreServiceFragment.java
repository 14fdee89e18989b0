/*
 * Shows a fixed-size list of service rows on a grey background with a drawable divider. No network
 * request is made: requestData only fills mData with placeholder entries and then calls
 * completeLoading.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.adapter.MoreServiceAdapter;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 更多服务
 */
@Route(path = RouteUtils.HOME_MORE_SERVICE)
public class MoreServiceFragment extends BasicRecyclerViewFragment<String> {
    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new MoreServiceAdapter(getContext(),mData);
    }


    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        getRefreshView().setBackgroundResource(R.color.grey_f6);
        getRecyclerView().setBackgroundResource(R.color.grey_f6);
        requestData();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Vertical divider drawn between rows with the divider_1_bg drawable.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_1_bg));
        return divider;
    }

    @Override
    protected void requestData() {
        // Ten empty strings are appended, one per row the adapter receives. mData is not cleared
        // first, so each call adds ten more entries.
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        // Loading is completed at once because the data is built locally.
        completeLoading();
    }
}
