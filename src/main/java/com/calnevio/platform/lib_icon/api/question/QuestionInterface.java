/*
 * Declares the Retrofit endpoints for questions and answers, with paths relative to the base URL
 * of the Retrofit object that builds the proxy. Reads use GET: a question id travels as a path
 * segment, answer paging as a pageNum query and list filters as a free-form query map. Consultant
 * answers are sent as a request body. Collect and give each pair a POST that sets the mark with a
 * DELETE that removes it, and both answer BaseResponse<Object>.
 */
package com.calnevio.platform.lib_icon.api.question;

import com.calnevio.platform.lib_icon.entity.QuestionAnswerEntity;
import com.calnevio.platform.lib_icon.entity.QuestionListEntity;
import com.velvivio.network.beans.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface QuestionInterface {

    /**
     * 问答分页（类型、搜索、筛选）
     */
    @GET("api/V1.0.0/question/findAppQuestionPage")
    Observable<BaseResponse<QuestionListEntity>> getQuestionList(@QueryMap Map<String, Object> map);

    /**
     * Retrofit URL-encodes the id into the path, so "a/b" becomes "a%2Fb". A null id makes
     * Retrofit throw instead of sending a request.
     */
    @GET("api/V1.0.0/question/findAppQuestionDetail/{id}")
    Observable<BaseResponse<QuestionListEntity.ListBean>> questionDetail(@Path("id") String id);

    /**
     * 问题的回答分页
     */
    @GET("api/V1.0.0/question/findAppQuestionAnswerPage/{id}")
    Observable<BaseResponse<QuestionAnswerEntity>> questionAnswer(@Path("id") String id, @Query("pageNum") int pageNum);

    /**
     * 顾问回答问题
     */
    @POST("api/V1.0.0/question/saveConsultantQuestionAnswer")
    Observable<BaseResponse<Object>> saveConsultantQuestionAnswer(@Body Map<String, Object> body);

    /**
     * 顾问修改回答
     */
    @PUT("api/V1.0.0/question/updateConsultantQuestionAnswer")
    Observable<BaseResponse<Object>> updateConsultantQuestionAnswer(@Body Map<String, Object> body);

    @POST("api/V1.0.0/question/browseQuestion/{id}")
    Observable<BaseResponse<Object>> saveBrowseQuestion(@Path("id") String id);

    @POST("api/V1.0.0/question/collectionQuestion/{id}")
    Observable<BaseResponse<Object>> saveCollectionQuestion(@Path("id") String id);

    @DELETE("api/V1.0.0/question/cancelCollectionQuestion/{id}")
    Observable<BaseResponse<Object>> cancelCollectionQuestion(@Path("id") String id);

    @POST("api/V1.0.0/question/giveQuestion/{id}")
    Observable<BaseResponse<Object>> saveGiveQuestion(@Path("id") String id);

    @DELETE("api/V1.0.0/question/cancelGiveQuestion/{id}")
    Observable<BaseResponse<Object>> cancelGiveQuestion(@Path("id") String id);
}
