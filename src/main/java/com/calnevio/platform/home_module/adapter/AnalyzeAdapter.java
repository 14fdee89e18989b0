/*
 * Binds each analysis entry into a row that shows its cover image, name and subject title, and
 * makes a tapped row open one of two screens. Entries whose measurementExist is 1 go to the result
 * screen with their id. All other entries go to the assessment screen, which gets that same value
 * as completeFlag along with the id.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.IntelligentAnalysisListEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.StringUtils;

import java.util.List;

public class AnalyzeAdapter extends CommonAdapter<IntelligentAnalysisListEntity.ListBean> {

    public AnalyzeAdapter(Context mContext,List<IntelligentAnalysisListEntity.ListBean> list) {
        super(mContext,list,R.layout.item_analyze_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        IntelligentAnalysisListEntity.ListBean bean=getItem(i);
        GlideUtil.lodeUrl(bean.getMeasurementImageUrl(),holder.getView(R.id.coverIv));
        holder.setText(R.id.titleTv,bean.getMeasurementName());
        holder.setText(R.id.subtitleTv,bean.getMeasurementSubjectTitle());
        holder.setOnClickListener(R.id.itemView,v->{
            // Rows without an id ignore taps, so neither screen is opened with an empty
            // project_id.
            if(!StringUtils.isEmpty(bean.getId())){
                Bundle bundle=new Bundle();
                // Only the value 1 counts as already assessed; 0 or any other value, for example
                // 2, takes the else branch.
                if(bean.getMeasurementExist() == 1){
                    //已评测
                    bundle.putString("project_id",bean.getId());
                    JumpUtils.jumpToRiskResultActivity(bundle);
                }else{
                    //未评测
                    bundle.putInt("completeFlag",bean.getMeasurementExist());
                    bundle.putString("project_id",bean.getId());
                    JumpUtils.jumpToRiskActivity(bundle);
                }
            }

        });
    }
}
