/*
 * Shows schedule entries as the user and task name separated by a tab, above a start-to-finish
 * time range; under the "Consultant" application tag a tap opens that schedule's detail page.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.entity.ScheduleEntity;
import com.calnevio.platform.lib_icon.utils.UniHelper;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.BaseApplication;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class ScheduleTableAdapter extends CommonAdapter<ScheduleEntity> {
    public ScheduleTableAdapter(Context context, List<ScheduleEntity> datas) {
        super(context, datas, R.layout.item_schedule_table_layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        ScheduleEntity entity = getItem(p);
        holder.setText(R.id.titleTv, entity.getUserName() + "\t" + entity.getTaskName());
        holder.setText(R.id.timeTv, entity.getStartTime() + " ~ " + entity.getFinishTime());

        // A listener is set on every row, but it only acts when the application tag is
        // "Consultant"; under other tags a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (BaseApplication.getInstance().getTag().equals("Consultant")) {
                // The schedule id goes in as a query parameter, so id 7 opens
                // pages/lx/schedule-detail?isFirst=true&projectScheduleId=7.
                UniHelper.openUniPath(getContext(), "pages/lx/schedule-detail" + "?isFirst=true" + "&projectScheduleId=" + entity.getProjectScheduleId());
            }
        });
    }

}
