/*
 * Fills a goods list locally without any network call. Each requestData appends five empty
 * GoodsEntity objects to mData, clearing the list first when the current page is 1, and then ends
 * loading.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.adapter.GoodsAdapter;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 商品
 */
@Deprecated
@Route(path = RouteUtils.GOODS_FRAGMENT)
public class GoodsFrgment extends BasicRecyclerViewFragment<GoodsEntity> {

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new GoodsAdapter(getContext(), mData);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        requestData();
    }

    @Override
    protected void requestData() {
        // Clearing only on page 1 means a refresh always shows five items, while every later page
        // adds five more to what is already there.
        if(getCurrentPage() == 1) {
            mData.clear();
        }
        mData.add(new GoodsEntity());
        mData.add(new GoodsEntity());
        mData.add(new GoodsEntity());
        mData.add(new GoodsEntity());
        mData.add(new GoodsEntity());
        completeLoading();
    }

}
