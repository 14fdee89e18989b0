/*
 * Wraps one row of CommonAdapter and keeps each view it has looked up by id. Every setter here
 * goes through getView, so repeated binds of a reused row skip the tree search.
 */
package com.velvivio.base.adapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of CommonAdapter: finds the row's views by id (once each) and sets them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. RecyclerView reuses the holder for other positions, but the cached views
     * stay valid because they all belong to the same itemView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // An id not in the row gives null. That null is stored but reads as not found, so the
        // search runs again on the next call. The setters need the id to be present in the row.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the caller
        // uses the result, for example setText on an ImageView id.
        return (T) view;
    }

    public void setText(@IdRes int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setVisible(@IdRes int viewId, boolean visible) {
        // true shows the view. false uses GONE, so the view also gives up its space in the layout.
        setVisible(viewId, visible ? View.VISIBLE : View.GONE);
    }

    public void setVisible(@IdRes int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setImageResource(@IdRes int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setTextColor(@IdRes int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    public void setBackgroundColor(@IdRes int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }
}
