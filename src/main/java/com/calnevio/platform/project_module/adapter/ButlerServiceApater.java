/*
 * Shows butler-service rows from a list of strings; tapping any row opens the admission result
 * screen set up for the butler-service result.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;
import android.os.Bundle;

import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class ButlerServiceApater extends CommonAdapter<String> {
    public ButlerServiceApater(Context context, List<String> datas) {
        super(context, datas, R.layout.item_butler_service_layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);

        holder.setOnClickListener(R.id.itemView, v -> {
            Bundle bundle = new Bundle();
            // The result_key value tells the result screen which result to show; every row sends
            // the same value, and the row's own string is not passed.
            bundle.putString("result_key", "result_butler_service");
            JumpUtils.jumpToAdmissionResultActivity(bundle);
        });
    }


}
