package com.velvivio.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list: one row layout, or one per view type (the type is the index
 * into the layout list). Subclasses fill the rows in onBindViewHolder.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    private final List<Integer> layoutIds;

    public CommonAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this(context, data, Collections.singletonList(layoutId));
    }

    public CommonAdapter(Context context, List<T> data, List<Integer> layoutIds) {
        mContext = context;
        mData = data;
        this.layoutIds = layoutIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = layoutIds.get(layoutIds.size() == 1 ? 0 : viewType);
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    /**
     * Subclasses call super, then fill the row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataSource() {
        return mData;
    }

    public void setDataSource(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }
}
