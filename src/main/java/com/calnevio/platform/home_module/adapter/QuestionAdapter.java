/*
 * Binds question list items to rows that show the question name, the answer count, the ask day and
 * time, and the asker's avatar, and opens the question detail screen on tap. The flag given to the
 * constructor is stored once and sent with every item id. As a result, all rows of one adapter
 * open details with the same question_key.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.QuestionListEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

public class QuestionAdapter extends CommonAdapter<QuestionListEntity.ListBean> {

    /**
     * Set only in the constructor and sent as question_key by toDetail.
     */
    private String flag;

    public QuestionAdapter(Context context, List<QuestionListEntity.ListBean> mData, String flag) {
        super(context, mData, R.layout.item_question_layout);
        this.flag = flag;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        QuestionListEntity.ListBean item = getItem(position);
        holder.setText(R.id.titleTv, item.getQuestionName());
        holder.setText(R.id.countTv, mContext.getResources().getString(R.string.number_answered, item.getAnswerCount()));
        // Day and time are joined with two spaces; for example, day D and time T give "D  T".
        holder.setText(R.id.timeTv, item.getAskQuestionDay() + "  " + item.getAskQuestionTime());
        ImageView iconIv = holder.getView(R.id.iconIv);
        GlideUtil.loadHead(item.getAvatar(), iconIv);
        holder.itemView.setOnClickListener(v -> toDetail(item.getId()));
    }

    /**
     * Bundles the stored flag with the clicked item's id and hands them to JumpUtils.
     */
    private void toDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("question_key", flag);
        bundle.putString("id", id);
        JumpUtils.jumpToQuestionsDetailActivity(bundle);
    }


}
