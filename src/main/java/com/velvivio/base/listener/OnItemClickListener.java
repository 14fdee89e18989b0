package com.velvivio.base.listener;

/**
 * A tap on a list row: its position and the id of its item.
 */
public interface OnItemClickListener {
    void onItemClick(int position, String id);
}
