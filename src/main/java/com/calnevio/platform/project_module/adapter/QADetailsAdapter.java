/*
 * Binds each answer's text and reports taps to an optional listener with the row position and the
 * answer's id.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.entity.QuestionAnswerEntity;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Answers of a question; a tap reports the row and its answer id.
 */
public class QADetailsAdapter extends CommonAdapter<QuestionAnswerEntity.ListBean> {
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public QADetailsAdapter(Context context, List<QuestionAnswerEntity.ListBean> datas) {
        super(context, datas, R.layout.item_q_a_details_layout);
    }

    /**
     * May be set at any time; it is read only when a row is tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        QuestionAnswerEntity.ListBean entity = getItem(p);
        holder.setText(R.id.contentTv, entity.getAnswerContent());
        // p and entity are captured at bind time, so the callback gets the values of the row as
        // last bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(p, entity.getId());
            }
        });
    }
}
