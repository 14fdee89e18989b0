/*
 * Binds point log rows, with one sign chosen for the whole list by flag.
 */
package com.calnevio.platform.mine_module.adapter;

import android.content.Context;
import android.view.View;

import com.calnevio.platform.lib_icon.entity.PointLogEntity;
import com.calnevio.platform.mine_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

/**
 * Points records: what for, when, and the points, taken (flag 1, "-") or gained ("+").
 */
public class IntegralSubsidiaryAdapter extends CommonAdapter<PointLogEntity> {

    /**
     * 1 marks a list of spent points; any other value shows gains.
     */
    private int flag;

    public IntegralSubsidiaryAdapter(Context context, List<PointLogEntity> data, int flag) {
        super(context, data, R.layout.item_integral_subsidiary_layout);
        this.flag = flag;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PointLogEntity entity = getItem(position);
        // Hidden on each bind; these rows show no price icon.
        holder.setVisible(R.id.priceIv, View.GONE);
        holder.setText(R.id.title, entity.getRemark());
        holder.setText(R.id.timeTv, entity.getCreateTime());
        // Example: a point value of 20 shows as "-20" when flag is 1 and "+20" otherwise; the sign
        // is prefixed to the value as text.
        holder.setText(R.id.priceTv, (flag == 1 ? "-" : "+") + entity.getPoint());
    }
}
