/*
 * Shows one wallet tab as a paged list: the tab number travels as the "flag" argument, is read
 * when the view is ready, then goes both to the wallet request and to WalletAdapter.
 */
package com.calnevio.platform.mine_module.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.TaskEntity;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.calnevio.platform.mine_module.adapter.WalletAdapter;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;

/**
 * One wallet tab (0 balance, 1 to be collected, 2 receivables): that tab's rows, paged.
 */
@Route(path = RouteUtils.MINE_INTEGRAL_WALLET_FRAGMENT)
public class WalletFragment extends BasicRecyclerViewFragment<TaskEntity> {
    /**
     * Tab number from the arguments; stays 0 when the fragment is created without arguments.
     */
    private int flag;

    /**
     * Factory for the pager: the position becomes the tab flag.
     */
    public static Fragment getInstance(int position) {
        WalletFragment fragment = new WalletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new WalletAdapter(getContext(), mData, flag);
    }

    @Override
    protected void afterSetContentView(@Nullable View view) {
        super.afterSetContentView(view);
        // flag must be read before requestData below, which sends it with the page number.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }
        requestData();
    }

    @Override
    protected void requestData() {
        UserCenterApi.getMyWallet(flag, getCurrentPage())
                .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<TaskEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<TaskEntity> data, String... msg) {
                        // Loading ends on success and failure alike; on failure the list keeps its
                        // current rows.
                        completeLoading();
                        setAdapter(data.getList(), data.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }
}
