package com.calnevio.platform.mine_module.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.entity.TaskEntity;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.calnevio.platform.mine_module.adapter.WalletAdapter;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;

/**
 * One wallet tab (0 balance, 1 to be collected, 2 receivables). The platform has no wallet records
 * call, so the list stays empty.
 */
@Route(path = RouteUtils.MINE_INTEGRAL_WALLET_FRAGMENT)
public class WalletFragment extends BasicRecyclerViewFragment<TaskEntity> {

    public static Fragment getInstance(int position) {
        WalletFragment fragment = new WalletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new WalletAdapter(getContext(), mData, getArguments() == null ? 0 : getArguments().getInt("flag"));
    }

    @Override
    protected void afterSetContentView(@Nullable View view) {
        super.afterSetContentView(view);
        requestData();
    }

    @Override
    protected void requestData() {
        setAdapter(null, true);
        completeLoading();
    }
}
