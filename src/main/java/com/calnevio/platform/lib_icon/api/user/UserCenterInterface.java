/*
 * Declares the user-center endpoints as Retrofit methods, all relative to the Retrofit base URL:
 * help-centre detail, the user's profile, feedback, and reads of points, comments, orders, wallet,
 * withdrawals and collections. Every reply is a BaseResponse, and list reads nest a
 * BaseListResponse of the row type, apart from the question collection. The points log is the one
 * read that takes its type as a path segment and pageNum as a string query value; the other paged
 * reads take pageNum as an int.
 */
package com.calnevio.platform.lib_icon.api.user;

import com.calnevio.platform.lib_icon.entity.ActivityDetailEntity;
import com.calnevio.platform.lib_icon.entity.ArticlesEntity;
import com.calnevio.platform.lib_icon.entity.ConsultantEntity;
import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.calnevio.platform.lib_icon.entity.MyCommentEntity;
import com.calnevio.platform.lib_icon.entity.OrderServiceEntity;
import com.calnevio.platform.lib_icon.entity.OverseasStudyServiceDetailEntity;
import com.calnevio.platform.lib_icon.entity.PointLogEntity;
import com.calnevio.platform.lib_icon.entity.QuestionListEntity;
import com.calnevio.platform.lib_icon.entity.ServiceEntity;
import com.calnevio.platform.lib_icon.entity.TaskEntity;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.network.beans.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserCenterInterface {

    /**
     * 帮助中心详情
     */
    @GET("api/V1.0.0/user/findHelpCenterDetail/{id}")
    Observable<BaseResponse<ActivityDetailEntity>> helpCenterDetail(@Path("id") String id);

    @GET("api/V1.0.0/user/getAppUserInfo")
    Observable<BaseResponse<UserInfo>> getUserInfo(@Query("userType") String userType);

    /**
     * The Retrofit converter serializes the map as the request body, so its keys become the body's
     * field names.
     */
    @POST("api/V1.0.0/user/submitFeedback")
    Observable<BaseResponse<Object>> submitFeedback(@Body Map<String, Object> body);

    /**
     * 积分明细：use、obtain
     */
    @GET("api/V1.0.0/user/getAppUserPointLog/{type}")
    Observable<BaseResponse<BaseListResponse<PointLogEntity>>> getAppUserPointLog(@Path("type") String type, @Query("pageNum") String pageNum);

    /**
     * pageNum is an int, so a page number is always sent; callers choose the starting number,
     * which this interface does not fix.
     */
    @GET("api/V1.0.0/user/findMyCommentPage")
    Observable<BaseResponse<BaseListResponse<MyCommentEntity>>> getMyComment(@Query("pageNum") int pageNum);

    @GET("api/V1.0.0/user/findMyOrderCoursePage")
    Observable<BaseResponse<BaseListResponse<CourseEntity>>> getMyOrderCourse(@Query("pageNum") int pageNum);

    /**
     * 钱包明细：flag 0 余额、1 待收、2 应收
     */
    @GET("api/V1.0.0/user/findMyWalletPage")
    Observable<BaseResponse<BaseListResponse<TaskEntity>>> getMyWallet(@Query("flag") int flag, @Query("pageNum") int pageNum);

    /**
     * 提现记录：each row is its status code
     */
    @GET("api/V1.0.0/user/findMyWithdrawalPage")
    Observable<BaseResponse<BaseListResponse<String>>> getMyWithdrawal(@Query("pageNum") int pageNum);

    /**
     * Takes no arguments, so no page number is sent. The same holds for the article, consultant,
     * question, service, summer camp and professor program collections below.
     */
    @GET("api/V1.0.0/user/findMyOrderServicePage")
    Observable<BaseResponse<BaseListResponse<OrderServiceEntity>>> getMyOrderService();

    /**
     * 我的收藏
     */
    @GET("api/V1.0.0/user/findMyCollectionArticlePage")
    Observable<BaseResponse<BaseListResponse<ArticlesEntity>>> getMyCollectionArticle();

    @GET("api/V1.0.0/user/findMyCollectionConsultantPage")
    Observable<BaseResponse<BaseListResponse<ConsultantEntity>>> getMyCollectionConsultant();

    /**
     * The only collection read that carries a pageNum.
     */
    @GET("api/V1.0.0/user/findMyCollectionCoursePage")
    Observable<BaseResponse<BaseListResponse<CourseEntity>>> getMyCollectionCourse(@Query("pageNum") int pageNum);

    /**
     * Returns QuestionListEntity directly, the same type QuestionInterface's page list uses,
     * instead of a BaseListResponse like the other collections.
     */
    @GET("api/V1.0.0/user/findMyCollectionQuestionPage")
    Observable<BaseResponse<QuestionListEntity>> getMyCollectionQuestion();

    @GET("api/V1.0.0/user/findMyCollectionServicePage")
    Observable<BaseResponse<BaseListResponse<ServiceEntity>>> getMyCollectionService();

    /**
     * Read as summer camps (SummerCampFragment); ColletionServiceFragment's ServiceEntity reading is never called.
     */
    @GET("api/V1.0.0/user/findMyCollectionSummerCampPage")
    Observable<BaseResponse<BaseListResponse<OverseasStudyServiceDetailEntity>>> getMyCollectionSummerCamp();

    /**
     * Read as ConsultantEntity rows (MoreConsultantFragment); ColletionServiceFragment's ServiceEntity reading is never called.
     */
    @GET("api/V1.0.0/user/findMyCollectionProfessorProgramPage")
    Observable<BaseResponse<BaseListResponse<ConsultantEntity>>> getMyCollectionProfessorProgram();
}
