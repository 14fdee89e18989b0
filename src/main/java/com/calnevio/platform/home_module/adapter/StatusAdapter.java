/*
 * Draws the stage timeline of a competition. Each stage row gets an icon chosen by its place in
 * the list and a name chosen by the current language type. The connecting line is shown on every
 * row except the last.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.view.View;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.CompetitionStatusEntity;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.language.MultiLanguageUtil;

import java.util.List;

/**
 * @Description 类描述：比赛阶段-适配器
 */
public class StatusAdapter extends CommonAdapter<CompetitionStatusEntity> {

    public StatusAdapter(Context context, List<CompetitionStatusEntity> mData) {
        super(context, mData, R.layout.item_competition_status);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CompetitionStatusEntity item = getItem(position);
        // Reset to visible first, because a recycled holder that last showed the final row would
        // otherwise keep its line hidden.
        holder.setVisible(R.id.line, View.VISIBLE);
        // The last-row check runs before the first-row check, so a list with a single stage shows
        // the finals icon and no line.
        if (position == (mData.size() - 1)) {
            holder.setVisible(R.id.line, View.GONE);
            holder.setImageResource(R.id.statusIv, R.mipmap.finals);
        } else if (position == 0){
            holder.setImageResource(R.id.statusIv, R.mipmap.first);
        } else {
            holder.setImageResource(R.id.statusIv, R.mipmap.complex);
        }
        // Type 3 picks the En-named stage and 2 the Tw-named stage; any other value picks the
        // Cn-named stage.
        int languageType = MultiLanguageUtil.getInstance().getLanguageType();
        if (languageType == 3) {
            holder.setText(R.id.statusTv, item.getStageEnName());
        } else if (languageType == 2){
            holder.setText(R.id.statusTv, item.getStageTwName());
        } else {
            holder.setText(R.id.statusTv, item.getStageCnName());
        }

    }

}
