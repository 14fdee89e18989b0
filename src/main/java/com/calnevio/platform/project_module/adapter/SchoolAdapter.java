/*
 * Binds each ContributionEntity row of item_school_layout to its name only.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.entity.ContributionEntity;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

/**
 * School rows of SchoolActivity; fromType is the screen's school_key.
 */
public class SchoolAdapter extends CommonAdapter<ContributionEntity> {
    private String fromType;

    public SchoolAdapter(Context context, List<ContributionEntity> datas, String fromType) {
        super(context, datas, R.layout.item_school_layout);
        this.fromType = fromType;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        // Only the name is shown; the row layout is shared with SetPeopleAdapter.
        holder.setText(R.id.nameTv, getItem(p).getName());
    }
}
