/*
 * Binds summer camp entries to rows with a title, a signup period and a rounded cover. Tapping a
 * row opens the service details screen with details_summer_camp as its key and the entry id as
 * details_id.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.OverseasStudyServiceDetailEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

public class SummerCampAdapter extends CommonAdapter<OverseasStudyServiceDetailEntity> {

    public SummerCampAdapter(Context context, List<OverseasStudyServiceDetailEntity> mData) {
        super(context, mData, R.layout.item_summer_camp_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OverseasStudyServiceDetailEntity item = getItem(position);
        holder.setText(R.id.titleTv, item.getTitle());
        // The signup start and end are joined with a tilde; for example, start A and end B give
        // "A~B".
        holder.setText(R.id.timeTv, item.getSignStartTime()+ "~" +item.getSignEndTime());
        ImageView coverIv = holder.getView(R.id.coverIv);
        // The 5dp radius and the two sizes, 100dp and 92dp, are each converted to pixels for the
        // screen density before being passed to GlideUtil with the cover.
        GlideUtil.loadRoundedCorners(item.getCover(), ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 100), ScreenUtils.dip2px(mContext, 92), coverIv);
        holder.setOnClickListener(R.id.itemView, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("details_id", item.getId());
            bundle.putString("details_key", "details_summer_camp");
            JumpUtils.jumpToServiceDetailsActivity(bundle);
        });
    }

}
