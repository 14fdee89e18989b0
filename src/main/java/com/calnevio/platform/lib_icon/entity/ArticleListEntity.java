package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * One page of articles.
 */
public class ArticleListEntity {
    private List<ArticlesEntity> list;
    private boolean isLastPage;

    public List<ArticlesEntity> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
