/*
 * Declares the article endpoints as Retrofit methods. Path segments come from @Path arguments, and
 * paging and search come from query parameters. The batch draft actions send the list of ids as
 * the request body. Each method returns an Observable of the shared BaseResponse wrapper, with
 * paged lists nested in BaseListResponse.
 */
package com.calnevio.platform.lib_icon.api.activity;

import com.calnevio.platform.lib_icon.entity.ActivityDetailEntity;
import com.calnevio.platform.lib_icon.entity.ArticleListEntity;
import com.calnevio.platform.lib_icon.entity.ArticlesEntity;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.network.beans.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit implements this through ActivityApi.getService. Its relative paths, each carrying its
 * own api/V1.0.0/article prefix, resolve against that Retrofit instance's base URL.
 */
public interface ActivityInterface {

    /**
     * 文章详情
     */
    @GET("api/V1.0.0/article/findAppArticleDetail/{id}")
    Observable<BaseResponse<ActivityDetailEntity>> articleDetail(@Path("id") String id);

    /**
     * 文章操作：browse、give、cancelGive、collection、cancelCollection
     */
    @POST("api/V1.0.0/article/userActionArticle/{id}/{type}")
    Observable<BaseResponse<Object>> userActionArticle(@Path("id") String id, @Path("type") String type);

    /**
     * 顾问的文章：platform、My、toAudit、drafts
     */
    @GET("api/V1.0.0/article/findAppConsultantArticlePage/{type}")
    Observable<BaseResponse<BaseListResponse<ArticlesEntity>>> getConsultantArticle(@Path("type") String type, @Query("pageNum") String pageNum);

    /**
     * 文章分页（搜索、筛选、某顾问的文章）
     */
    @GET("api/V1.0.0/article/findAppArticlePage")
    Observable<BaseResponse<ArticleListEntity>> findAllArticlePage(@QueryMap Map<String, Object> map);

    /**
     * 删除草稿文章
     */
    @POST("api/V1.0.0/article/deleteConsultantArticle")
    Observable<BaseResponse<Object>> deleteConsultantArticle(@Body List<String> ids);

    /**
     * 发布草稿文章
     */
    @PUT("api/V1.0.0/article/releaseConsultantArticle")
    Observable<BaseResponse<Object>> releaseConsultantArticle(@Body List<String> ids);
}
