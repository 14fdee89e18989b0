/*
 * Shows a plain list of strings, one per row, using the same row layout as the service list. Only
 * the name text is set, so the row's image stays as the layout defines it.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;

import com.calnevio.platform.home_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

/**
 * @Description 类描述：更多服务
 */
public class MoreServiceAdapter extends CommonAdapter<String> {

    public MoreServiceAdapter(Context context, List<String> mData) {
        super(context, mData, R.layout.item_services_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.explosive_name, getItem(position));
    }

}
