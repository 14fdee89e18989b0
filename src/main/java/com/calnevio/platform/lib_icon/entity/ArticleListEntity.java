package com.calnevio.platform.lib_icon.entity;

import com.velvivio.network.beans.BaseListResponse;

/**
 * One page of articles.
 */
public class ArticleListEntity extends BaseListResponse<ArticlesEntity> {
}
