/*
 * Binds each task's name and status into the task row layout; the project, mode flag and
 * consultant values are stored on the adapter alongside the list.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.entity.TaskEntity;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

/**
 * Tasks of one project: name and status. The project, mode flag and consultant come from TaskFragment.
 */
public class TaskAdapter extends CommonAdapter<TaskEntity> {
    private String projectId;
    private String formFlag;
    private String consultantId;
    private String consultantName;

    public TaskAdapter(Context context, List<TaskEntity> datas, String projectId, String formFlag) {
        super(context, datas, R.layout.item_task_layout);
        this.projectId = projectId;
        this.formFlag = formFlag;
    }

    /**
     * Consultant details are set after construction, separately from the project and flag given to
     * the constructor.
     */
    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        holder.setText(R.id.titleTv, getItem(p).getTaskName());
        holder.setText(R.id.contentTv, getItem(p).getTaskStatus());
    }
}
