/*
 * Shows a list of strings as rows of the school item layout, each labelled by its position rather
 * than by its string.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class ApplyRequestAdapter extends CommonAdapter<String> {
    public ApplyRequestAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_school_layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);

        // Even positions (0, 2, 4…) read GPA and odd ones SAT, so the label follows the index and
        // ignores the item's own value.
        if (p % 2 == 0) {
            holder.setText(R.id.nameTv, "GPA");
        } else {
            holder.setText(R.id.nameTv, "SAT");
        }
    }


}
