/*
 * Draws sub-task rows for a task card. A row whose label is the interview-results string opens the
 * interview screen when tapped.
 */
package com.calnevio.platform.consultant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calnevio.platform.consultant.R;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class ConsultantTaskSubAdapter extends CommonAdapter<String> {

    public ConsultantTaskSubAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_consultant_sub_task_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final TextView nameTv = holder.getView(R.id.name_tv);
        // Only position 0 is given the interview-results label; other rows keep whatever text the
        // layout or the recycled view already holds.
        if(position == 0){
            nameTv.setText(mContext.getResources().getString(R.string.fill_in_the_interview_results));
        }
        holder.setOnClickListener(R.id.itemView, v->{
            // The click handler checks the row's current text rather than its position, so only a
            // row that shows the interview-results label opens the interview screen, with "flag"
            // set to 3.
            if(nameTv.getText().toString().equals(mContext.getResources().getString(R.string.fill_in_the_interview_results))){
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 3);
                JumpUtils.jumpToInterviewActivity(bundle);
            }
        });
    }
}
