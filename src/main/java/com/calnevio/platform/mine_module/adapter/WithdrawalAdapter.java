/*
 * Renders withdrawal items, whose values are the status codes "1", "2" or "3", as colored status
 * text. Tapping an item shows a toast with the same status text and opens WithdrawalResultActivity
 * with the code as an int "status" extra. onBindViewHolder and toResult each map the string code
 * on their own, so the two mappings have to be kept in step.
 */
package com.calnevio.platform.mine_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.activity.WithdrawalResultActivity;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class WithdrawalAdapter extends CommonAdapter<String> {

    public WithdrawalAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_withdrawal_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A code outside "1" to "3" leaves the text and color unchanged, so a recycled holder
        // keeps what the previous item set.
        if (getItem(position).equals("1")){
            holder.setText(R.id.status,mContext.getResources().getString(R.string.in_background_processing));
            holder.setTextColor(R.id.status, ContextCompat.getColor(mContext,R.color.blue_1296DB));
        }else if (getItem(position).equals("2")){
            holder.setText(R.id.status,mContext.getResources().getString(R.string.withdrawal_success));
            holder.setTextColor(R.id.status, ContextCompat.getColor(mContext,R.color.green_0BD53A));
        }else if (getItem(position).equals("3")){
            holder.setText(R.id.status,mContext.getResources().getString(R.string.withdrawal_of_failure));
            holder.setTextColor(R.id.status, ContextCompat.getColor(mContext,R.color.red_D31B1B));
        }
        // The bound position is captured in the lambda, and toResult reads the item again with
        // getItem(position).
        holder.setOnClickListener(R.id.itemView,v -> toResult(position));
    }

    private void toResult(int position) {
        Intent intent = new Intent(mContext, WithdrawalResultActivity.class);
        // Example: item "2" shows the withdrawal_success toast and sends status=2. An unlisted
        // code shows no toast and adds no extra, but the activity still starts.
        if (getItem(position).equals("1")){
            intent.putExtra("status",1);
            ToastUtils.show(mContext.getResources().getString(R.string.in_background_processing));
        }else if (getItem(position).equals("2")){
            ToastUtils.show(mContext.getResources().getString(R.string.withdrawal_success));
            intent.putExtra("status",2);
        }else if (getItem(position).equals("3")){
            ToastUtils.show(mContext.getResources().getString(R.string.withdrawal_of_failure));
            intent.putExtra("status",3);
        }
        mContext.startActivity(intent);
    }
}
