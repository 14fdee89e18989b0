/*
 * Shows consultants with their name, introduction and avatar; tapping a row opens the consultant
 * details screen with the name and an id.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.ConsultantEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.StringUtils;

import java.util.List;

public class ConsultantsAdapter extends CommonAdapter<ConsultantEntity> {

    public ConsultantsAdapter(Context mContext,List<ConsultantEntity> list) {
        super(mContext,list, R.layout.item_consultants_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        ConsultantEntity bean=getItem(i);
        holder.setText(R.id.nameTv,bean.getUserName());
        holder.setText(R.id.abstractTv,bean.getConsultantIntroduction());
        GlideUtil.loadHead(bean.getHeadImg(),holder.getView(R.id.iconIv));
        holder.setOnClickListener(R.id.itemView,v->{
            Bundle bundle=new Bundle();
           // Prefers the consultant id; when it is empty, the entry's own id is sent as details_id
           // instead, so the screen always receives one of the two.
           if(!StringUtils.isEmpty(bean.getConsultantId())){
               bundle.putString("details_id",bean.getConsultantId());
            }else{
               bundle.putString("details_id",bean.getId());
           }
            // The name is sent along with the id, so the details screen receives both from this
            // row.
            bundle.putString("name",bean.getUserName());
            JumpUtils.jumpToConsultantDetailsActivity(bundle);
        });

    }
}
