/*
 * Lists project users by name, reusing item_school_layout and its nameTv view.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.entity.ProjectUserDetailEntity;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

/**
 * People who can be set on a project; formFlag is the screen's project_key.
 */
public class SetPeopleAdapter extends CommonAdapter<ProjectUserDetailEntity> {
    private String formFlag;

    public SetPeopleAdapter(Context context, List<ProjectUserDetailEntity> datas, String formFlag) {
        super(context, datas, R.layout.item_school_layout);
        this.formFlag = formFlag;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        // Only the user name is bound; no click handling is set on the row here.
        holder.setText(R.id.nameTv, getItem(p).getUserName());
    }
}
