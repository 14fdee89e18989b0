package com.velvivio.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velvivio.base.R;
import com.velvivio.base.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: pull to refresh loads page 1 again, pull up loads the next page. Subclasses give
 * the adapter over mData and load a page in requestData, then hand it to setAdapter and call
 * completeLoading. A layout of their own must hold the ids of base_recycler_layout.
 */
public abstract class BasicRecyclerViewFragment<T> extends BasicFragment {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @Nullable
    @BindView(R2.id.emptyTv)
    TextView emptyTv;

    protected List<T> mData = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private int page = 1;

    public abstract RecyclerView.Adapter getRecyclerAdapter();

    /**
     * Loads page getCurrentPage().
     */
    protected abstract void requestData();

    @Override
    protected int getLayoutId() {
        return R.layout.base_recycler_layout;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public String getEmptyText() {
        return getString(R.string.base_no_data);
    }

    /**
     * The picture above the empty text, 0 for none.
     */
    public int getEmptyImg() {
        return 0;
    }

    @Override
    protected void afterSetContentView(View view) {
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItemDecoration() != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                onRefreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                requestData();
            }
        });
        if (emptyTv != null) {
            emptyTv.setOnClickListener(v -> onRetryBtnClick());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attachAdapter();
    }

    /**
     * The adapter is made once the subclass has set itself up (after afterSetContentView).
     */
    private void attachAdapter() {
        if (adapter == null) {
            adapter = getRecyclerAdapter();
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows a loaded page: page 1 replaces the rows, later pages are added.
     *
     * @param list       the page's items, may be null
     * @param isLastPage no page follows
     */
    public void setAdapter(List<T> list, boolean isLastPage) {
        if (page == 1) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        if (adapter == null) {
            attachAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setNoMoreData(isLastPage);
        if (mData.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    public void showEmpty() {
        if (emptyTv != null) {
            emptyTv.setText(getEmptyText());
            emptyTv.setCompoundDrawablesWithIntrinsicBounds(0, getEmptyImg(), 0, 0);
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    public void showContent() {
        if (emptyTv != null) {
            emptyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the refresh, the load-more and the loading dialog.
     */
    public void completeLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgressDialog();
    }

    public int getCurrentPage() {
        return page;
    }

    /**
     * Loads page 1 again.
     */
    public void onRefreshData() {
        page = 1;
        requestData();
    }

    public void setEnableRefreshAndLoadMore(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
        refreshLayout.setEnableLoadMore(enable);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getRefreshView() {
        return refreshLayout;
    }
}
