package com.velvivio.network.beans;

import java.util.List;

/**
 * One page of a paged list, as the backend returns it in {@code data}.
 */
public class BaseListResponse<T> {

    private List<T> list;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
