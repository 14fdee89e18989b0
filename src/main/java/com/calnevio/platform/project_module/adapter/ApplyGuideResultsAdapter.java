/*
 * Binds a list of strings to the apply-guide results item layout, leaving all binding to the base
 * adapter; no per-row text, listener or state is set here.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class ApplyGuideResultsAdapter extends CommonAdapter<String> {
    public ApplyGuideResultsAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_apply_guide_results_layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);

    }
}
