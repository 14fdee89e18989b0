/*
 * Binds a list of strings to the professor guide detail item layout, leaving all binding to the
 * base adapter with no per-row text or listeners.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class ProfessorGuideDetailAdapter extends CommonAdapter<String> {
    public ProfessorGuideDetailAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_professor_guide_detail_layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);

    }


}
