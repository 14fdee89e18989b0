/*
 * Declares the course endpoints for Retrofit. Reads use GET, with the id in the path or paging in
 * the query, and the search sends its whole map as query parameters. Ordering and the batch draft
 * actions send bodies. A course is collected with a POST and uncollected with a DELETE on the
 * cancel path. Every method returns an Observable of BaseResponse.
 */
package com.calnevio.platform.lib_icon.api.course;

import com.calnevio.platform.lib_icon.entity.CalculateResult;
import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.calnevio.platform.lib_icon.entity.CourseLessonEntity;
import com.calnevio.platform.lib_icon.entity.PaySuccessEntity;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.network.beans.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit implements this at runtime through CourseApi.getService, and each relative path carries
 * its own api/V1.0.0/course prefix.
 */
public interface CourseInterface {

    /**
     * 课程详情
     */
    @GET("api/V1.0.0/course/findAppCourseDetail/{id}")
    Observable<BaseResponse<CourseEntity>> findCourseDetail(@Path("id") String id);

    /**
     * 课程分页（搜索、筛选、某顾问的课程）
     */
    @GET("api/V1.0.0/course/findAppCoursePage")
    Observable<BaseResponse<BaseListResponse<CourseEntity>>> getAppCoursePage(@QueryMap Map<String, Object> map);

    /**
     * 顾问的课程：drafts、platform、publish
     */
    @GET("api/V1.0.0/course/findAppConsultantCoursePage/{type}")
    Observable<BaseResponse<BaseListResponse<CourseEntity>>> getConsultantCourse(@Path("type") String type, @Query("pageNum") String pageNum);

    /**
     * 课程的课时
     */
    @GET("api/V1.0.0/course/findAppCourseLessonPage/{courseId}")
    Observable<BaseResponse<BaseListResponse<CourseLessonEntity>>> getCourseLesson(@Path("courseId") String courseId, @Query("pageNum") String pageNum);

    /**
     * 购买课程
     */
    @POST("api/V1.0.0/course/createCourseOrder")
    Observable<BaseResponse<PaySuccessEntity>> payCourse(@Body Map<String, Object> body);

    /**
     * 课程价格计算（优惠码）
     */
    @GET("api/V1.0.0/course/findAppCalculationCoupon")
    Observable<BaseResponse<CalculateResult>> enterOrderScale(@Query("courseId") String courseId, @Query("couponCode") String couponCode);

    /**
     * Takes the ids of the consultant's courses as a list body. CourseApi.deleteConsultantCourse
     * passes the caller's list on unchanged.
     */
    @POST("api/V1.0.0/course/deleteConsultantCourse")
    Observable<BaseResponse<Object>> deleteConsultantCourse(@Body List<String> ids);

    /**
     * This is a PUT rather than a POST, with the same id-list body as deletion.
     */
    @PUT("api/V1.0.0/course/releaseConsultantCourse")
    Observable<BaseResponse<Object>> releaseConsultantCourse(@Body List<String> ids);

    /**
     * Collects the course. The DELETE below on the cancel path with the same id undoes it.
     */
    @POST("api/V1.0.0/course/collectionCourse/{id}")
    Observable<BaseResponse<Object>> saveUserCollectionCourse(@Path("id") String id);

    @DELETE("api/V1.0.0/course/cancelCollectionCourse/{id}")
    Observable<BaseResponse<Object>> removeUserCollectionCourse(@Path("id") String id);

    /**
     * Records a view of the course, and the reply body is typed only as Object.
     */
    @POST("api/V1.0.0/course/userBrowseCourse/{id}")
    Observable<BaseResponse<Object>> userBrowseCourse(@Path("id") String id);

    /**
     * Marks one lesson finished, identified by its lesson id rather than the course id.
     */
    @POST("api/V1.0.0/course/userCompleteLesson/{lessonId}")
    Observable<BaseResponse<Object>> userCompleteLesson(@Path("lessonId") String lessonId);
}
