/*
 * Binds a list of share options from a list of names. The row's icon is chosen by its position, 0
 * through 5, and its label is the name at that position. Every row forwards taps to the listener
 * with the row view and its position.
 */
package com.calnevio.platform.lib_icon.adapter;

import android.content.Context;
import android.view.View;

import com.calnevio.platform.lib_icon.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

/**
 * 分享列表
 */
public class ShareAdapter extends CommonAdapter<String> {

    private OnItemClickListener itemClickListener;

    /**
     * The caller's layout must contain the img and item_head_name views that binding sets.
     */
    public ShareAdapter(Context context, List<String> data, int layoutid) {
        super(context, data, layoutid);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // Positions 0 and 1 share one icon, 2 and 3 share another, and 4 and 5 each have their
            // own. A position above 5 gets no icon or text here but still gets the click listener.
            if (position == 0) {
                holder.setImageResource(R.id.img, R.mipmap.sign_in_vx);
                holder.setText(R.id.item_head_name, getItem(position));
            } else if (position == 1) {
                holder.setImageResource(R.id.img, R.mipmap.sign_in_vx);
                holder.setText(R.id.item_head_name, getItem(position));
            } else if (position == 2) {
                holder.setImageResource(R.id.img, R.mipmap.sign_in_qq);
                holder.setText(R.id.item_head_name, getItem(position));
            } else if (position == 3) {
                holder.setImageResource(R.id.img, R.mipmap.sign_in_qq);
                holder.setText(R.id.item_head_name, getItem(position));
            } else if (position == 4) {
                holder.setImageResource(R.id.img, R.mipmap.facebook);
                holder.setText(R.id.item_head_name, getItem(position));
            } else if (position == 5) {
                holder.setImageResource(R.id.img, R.mipmap.google);
                holder.setText(R.id.item_head_name, getItem(position));
            }
            //绑定监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });

        } catch (Exception e) {
            // An exception during binding is printed, and the row keeps whatever was set before
            // it.
            e.printStackTrace();
        }

    }


    /**
     * Receives the tapped row view and its position, which matches the order of names in the data
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(View item, int position);

    }
}
