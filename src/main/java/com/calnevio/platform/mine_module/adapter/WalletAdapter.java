/*
 * Binds TaskEntity rows into the points-detail row layout, hiding the price icon and filling the
 * title, price and time texts from the task's name, id and status.
 */
package com.calnevio.platform.mine_module.adapter;

import android.content.Context;
import android.view.View;

import com.calnevio.platform.lib_icon.entity.TaskEntity;
import com.calnevio.platform.mine_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class WalletAdapter extends CommonAdapter<TaskEntity> {

    private int flag;

    public WalletAdapter(Context context, List<TaskEntity> data,int flag) {
        super(context, data, R.layout.item_integral_subsidiary_layout);
        this.flag = flag;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Hidden on every bind, so a recycled holder never shows the icon.
        holder.setVisible(R.id.priceIv,View.GONE);
        holder.setText(R.id.title,getItem(position).getTaskName());
        holder.setText(R.id.priceTv,getItem(position).getId());
        holder.setText(R.id.timeTv,getItem(position).getTaskStatus());

    }
}
