/*
 * Binds each consultant service to a list row. The title goes into the name text and the image
 * loads with 4dp rounded corners. Tapping the row opens the service detail screen with a Bundle
 * holding the service id and the "details_service" key.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.ConsultantServiceEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

/**
 * @Description 类描述：顾问详情里顾问的服务
 */
public class ConsuitantServiceAdapter extends CommonAdapter<ConsultantServiceEntity> {

    public ConsuitantServiceAdapter(Context context, List<ConsultantServiceEntity> mData) {
        super(context, mData, R.layout.item_services_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ConsultantServiceEntity item = getItem(position);
        holder.setText(R.id.explosive_name, item.getServiceTitle());
        // dip2px converts the 4dp radius to pixels for the current screen density, so the corner
        // size scales with the display.
        GlideUtil.loadRoundedCorners(item.getServiceImage(), ScreenUtils.dip2px(mContext, 4), holder.getView(R.id.iv));
        // The lambda captures item when the row is bound. A recycled row gets a new listener with
        // its new item on the next bind.
        holder.setOnClickListener(R.id.itemView, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("details_key", "details_service");
            bundle.putString("details_id", item.getId());
            JumpUtils.jumpToServiceDetailsActivity(bundle);
        });
    }

}
