package com.calnevio.platform.mine_module.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.adapter.WithdrawalAdapter;
import com.velvivio.base.activity.BasicRecyclerViewActivity;

/**
 * Withdrawal records, one status code per row. The platform has no withdrawal records call, so the
 * list stays empty.
 */
public class WithdrawalRecordActivity extends BasicRecyclerViewActivity<String> {

    @Override
    protected void initView() {
        setTitleText(R.string.withdrawal_records);
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected void requestData() {
        setAdapter(null, true);
        completeLoading();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new WithdrawalAdapter(this, mData);
    }
}
