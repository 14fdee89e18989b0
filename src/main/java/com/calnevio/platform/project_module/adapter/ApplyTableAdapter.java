/*
 * Renders table entries as titled cells whose background shows whether each is checked, and flips
 * that checked state in place when a cell is tapped.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.calnevio.platform.lib_icon.entity.TableEntity;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class ApplyTableAdapter extends CommonAdapter<TableEntity> {
    public ApplyTableAdapter(Context context, List<TableEntity> datas) {
        super(context, datas, R.layout.item_apply_table_layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);

        holder.setText(R.id.titleTv,getItem(p).getName());
        // Both branches set a colour, green for checked and white for unchecked, so a recycled
        // cell never keeps the previous row's background.
        if (getItem(p).isChecked()) {
            holder.setBackgroundColor(R.id.titleTv, ContextCompat.getColor(mContext, R.color.green_0BD53A));
        } else {
            holder.setBackgroundColor(R.id.titleTv, ContextCompat.getColor(mContext, R.color.white));
        }

        holder.setOnClickListener(R.id.titleTv, v -> {
            // The flag is flipped on the shared list and the whole adapter redraws, so an
            // unchecked entry at position 2 turns green after one tap.
            mData.get(p).setChecked(!getItem(p).isChecked());
            notifyDataSetChanged();
        });
    }


}
