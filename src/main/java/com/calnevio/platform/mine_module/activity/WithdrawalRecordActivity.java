/*
 * Shows the user's withdrawal records in the base class's paged list: each page is fetched from
 * UserCenterApi and passed to setAdapter, and WithdrawalAdapter draws the rows from the shared
 * mData list.
 */
package com.calnevio.platform.mine_module.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.adapter.WithdrawalAdapter;
import com.velvivio.base.activity.BasicRecyclerViewActivity;
import com.velvivio.network.beans.BaseListResponse;

/**
 * Withdrawal records, one status code per row, paged.
 */
public class WithdrawalRecordActivity extends BasicRecyclerViewActivity<String> {

    @Override
    protected void initView() {
        setTitleText(R.string.withdrawal_records);
    }

    @Override
    protected void initData() {
        // Loads the current page when the screen starts.
        requestData();
    }

    @Override
    protected void requestData() {
        UserCenterApi.getMyWithdrawal(getCurrentPage()).compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<String>>() {
            @Override
            public void onSuccess(BaseListResponse<String> data, String... msg) {
                // Loading ends on both outcomes so the indicator stops; on failure the rows
                // already shown are kept.
                completeLoading();
                // The last-page flag goes to the base list along with the rows.
                setAdapter(data.getList(), data.isLastPage());
            }

            @Override
            public void onFailure(String code, String msg) {
                completeLoading();
            }
        }));
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new WithdrawalAdapter(this, mData);
    }
}
