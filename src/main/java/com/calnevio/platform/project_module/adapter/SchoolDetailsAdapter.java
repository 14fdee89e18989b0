package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.entity.TaskEntity;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

/**
 * Key and value rows of the school details; the entity's id is the key and its task name the value.
 */
public class SchoolDetailsAdapter extends CommonAdapter<TaskEntity> {
    public SchoolDetailsAdapter(Context context, List<TaskEntity> datas) {
        super(context, datas, R.layout.item_task_layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        holder.setText(R.id.titleTv, getItem(p).getId());
        holder.setText(R.id.contentTv, getItem(p).getTaskName());
    }
}
