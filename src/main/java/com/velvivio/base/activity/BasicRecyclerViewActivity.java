package com.velvivio.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
 * A screen with a paged list: pull to refresh loads page 1 again, pull up loads the next page.
 * Subclasses set up in initView and initData, give the adapter over mData, and load a page in
 * requestData, then hand it to setAdapter and call completeLoading. A layout of their own must
 * hold the ids of base_recycler_layout.
 */
public abstract class BasicRecyclerViewActivity<T> extends BasicActivity {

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

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Loads page getCurrentPage().
     */
    protected abstract void requestData();

    public abstract RecyclerView.Adapter getRecyclerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    protected int getLayoutId() {
        return R.layout.base_recycler_layout;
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

    /**
     * Sets up the list, then initView and initData; the adapter is made after them.
     */
    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (getItemDecoration() != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                requestData();
            }
        });
        if (emptyTv != null) {
            emptyTv.setOnClickListener(v -> {
                page = 1;
                requestData();
            });
        }
        initView();
        initData();
        if (adapter == null) {
            adapter = getRecyclerAdapter();
            recyclerView.setAdapter(adapter);
        }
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
            adapter = getRecyclerAdapter();
            recyclerView.setAdapter(adapter);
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

    public void setEnableRefreshAndLoadMore(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
        refreshLayout.setEnableLoadMore(enable);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
