/*
 * Binds each comment row's cover image and, on tap, passes the whole MyCommentEntity as a
 * Parcelable under "evaluate_data" to the add-evaluation screen through JumpUtils.
 */
package com.calnevio.platform.mine_module.adapter;

import android.content.Context;
import android.os.Bundle;

import com.calnevio.platform.lib_icon.entity.MyCommentEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.mine_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

/**
 * My evaluations: the item's picture; a tap opens the evaluation screen for that item.
 */
public class EvaluationAdapter extends CommonAdapter<MyCommentEntity> {

    public EvaluationAdapter(Context context, List<MyCommentEntity> data) {
        super(context, data, R.layout.item_evaluation_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyCommentEntity entity = getItem(position);
        GlideUtil.lodeUrl(entity.getBizImage(), holder.getView(R.id.coverIv));
        // The click handler is replaced on every bind, so a recycled row opens the entity it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("evaluate_data", entity);
            JumpUtils.jumpToAddEvaluateActivity(bundle);
        });
    }
}
