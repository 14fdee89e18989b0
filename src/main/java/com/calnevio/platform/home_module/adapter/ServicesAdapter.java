/*
 * Binds online service entries to rows that show a name and a rounded cover, and opens the service
 * details screen when a row is tapped. That screen is opened with details_key set to
 * details_service. SummerCampAdapter opens the same jump with details_summer_camp, so the two
 * callers are told apart by that key.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.ServiceEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

/**
 * @Description 类描述：线上服务的适配器
 */
public class ServicesAdapter extends CommonAdapter<ServiceEntity> {

    public ServicesAdapter(Context context, List<ServiceEntity> mData) {
        super(context, mData, R.layout.item_services_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ServiceEntity item = getItem(position);
        holder.setText(R.id.explosive_name, item.getServiceName());
        ImageView imageView = holder.getView(R.id.iv);
        // The 4dp corner radius is converted to pixels for the current screen density before
        // loading.
        GlideUtil.loadRoundedCorners(item.getBizImg(), ScreenUtils.dip2px(mContext, 4), imageView);
        holder.setOnClickListener(R.id.itemView, v -> {
            Bundle bundle = new Bundle();
            // The id comes from the item captured when the row was bound.
            bundle.putString("details_key", "details_service");
            bundle.putString("details_id", item.getId());
            JumpUtils.jumpToServiceDetailsActivity(bundle);
        });
    }

}
