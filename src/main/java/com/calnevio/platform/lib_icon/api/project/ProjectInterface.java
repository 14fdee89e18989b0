/*
 * Declares the Retrofit endpoints behind ProjectApi for projects and their files, schedules and
 * questions, measurements, summer camps, professor programs and combination purchases. Ids and
 * types travel as @Path segments, paging goes in the query, and submissions send bodies.
 * Collections pair a POST with a DELETE on a cancel path. Each method returns an Observable of
 * BaseResponse: paged results sit in BaseListResponse, and the rest come as a plain List or a
 * single entity.
 */
package com.calnevio.platform.lib_icon.api.project;

import com.calnevio.platform.lib_icon.entity.AppointmentGuideEntity;
import com.calnevio.platform.lib_icon.entity.CalculateResult;
import com.calnevio.platform.lib_icon.entity.CombinationPurchaseTabsEntity;
import com.calnevio.platform.lib_icon.entity.ConsultantEntity;
import com.calnevio.platform.lib_icon.entity.ContributionEntity;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.lib_icon.entity.OverseasStudyServiceDetailEntity;
import com.calnevio.platform.lib_icon.entity.ProjectEntity;
import com.calnevio.platform.lib_icon.entity.ProjectMemberListEntity;
import com.calnevio.platform.lib_icon.entity.ProjectUserDetailEntity;
import com.calnevio.platform.lib_icon.entity.QuestionEntity;
import com.calnevio.platform.lib_icon.entity.RiskResultEntity;
import com.calnevio.platform.lib_icon.entity.ScheduleEntity;
import com.calnevio.platform.lib_icon.entity.SubmitQuestionAnswer;
import com.calnevio.platform.lib_icon.entity.TaskEntity;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.network.beans.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * ProjectApi.getService creates this service, and its relative paths resolve against that Retrofit
 * instance's base URL.
 */
public interface ProjectInterface {

    /**
     * 顾问的项目（carried 进行中）
     */
    @GET("api/V1.0.0/project/findAppConsultantProjectPage/{status}")
    Observable<BaseResponse<BaseListResponse<ProjectEntity>>> getProjectConsultant(@Path("status") String status, @Query("pageNum") int pageNum);

    /**
     * 顾问某月（yyyy-MM）的日程
     */
    @GET("api/V1.0.0/project/findAppConsultantSchedulePage")
    Observable<BaseResponse<BaseListResponse<ScheduleEntity>>> getConsultantProjectSchedule(@Query("pageNum") int pageNum, @Query("month") String month);

    /**
     * 顾问的导师预约记录
     */
    @GET("api/V1.0.0/professorProgram/findAppConsultantAppointmentPage")
    Observable<BaseResponse<BaseListResponse<AppointmentGuideEntity>>> getAppointmentGuidePage(@Query("pageNum") int pageNum);

    /**
     * 项目关联已上传的文件
     */
    @POST("api/V1.0.0/project/projectUploadFile/{projectId}")
    Observable<BaseResponse<List<DocumentationEntity>>> projectUploadFile(@Path("projectId") String projectId, @Body List<String> fileIds);

    /**
     * The reply is a BaseListResponse page even though no page number is sent.
     */
    @GET("api/V1.0.0/project/findAppProjectFilePage/{projectId}")
    Observable<BaseResponse<BaseListResponse<DocumentationEntity>>> getProjectFileList(@Path("projectId") String projectId);

    /**
     * Lists the contributions to one project, paged by the int pageNum.
     */
    @GET("api/V1.0.0/project/findAppProjectContributionPage/{projectId}")
    Observable<BaseResponse<BaseListResponse<ContributionEntity>>> getProjectContributionPage(@Path("projectId") String projectId, @Query("pageNum") int pageNum);

    /**
     * This shares its Java name with the two-argument method below, but Retrofit sees two methods
     * with two paths. The reply here is a plain list of ScheduleEntity.
     */
    @GET("api/V1.0.0/project/findAppProjectScheduleList/{projectId}")
    Observable<BaseResponse<List<ScheduleEntity>>> getProjectScheduleList(@Path("projectId") String projectId);

    /**
     * 项目日程中某类任务的题目
     */
    @GET("api/V1.0.0/project/findAppProjectScheduleQuestionList/{projectId}/{type}")
    Observable<BaseResponse<List<QuestionEntity>>> getProjectScheduleList(@Path("projectId") String projectId, @Path("type") String type);

    /**
     * 已作答的题目结果
     */
    @GET("api/V1.0.0/project/findAppProjectQuestionResult/{projectId}")
    Observable<BaseResponse<List<QuestionEntity>>> getProjectQuestionResult(@Path("projectId") String projectId);

    /**
     * Unlike most project calls, no project id appears in the path; the answer object is the only
     * thing sent.
     */
    @POST("api/V1.0.0/project/submitQuestionAnswer")
    Observable<BaseResponse<Object>> submitQuestionAnswer(@Body SubmitQuestionAnswer answer);

    /**
     * Returns the task list of one project whole rather than paged.
     */
    @GET("api/V1.0.0/project/findAppProjectTaskList/{projectId}")
    Observable<BaseResponse<List<TaskEntity>>> getProjectTaskList(@Path("projectId") String projectId);

    /**
     * Returns the members of the project as one ProjectMemberListEntity, not as a list.
     */
    @GET("api/V1.0.0/project/findAppProjectUserList/{projectId}")
    Observable<BaseResponse<ProjectMemberListEntity>> getProjectUserList(@Path("projectId") String projectId);

    /**
     * type is a second path segment, and the reply lists ProjectUserDetailEntity records for that
     * project and type.
     */
    @GET("api/V1.0.0/project/findAppProjectUserDetailList/{projectId}/{type}")
    Observable<BaseResponse<List<ProjectUserDetailEntity>>> getProjectUserDetailList(@Path("projectId") String projectId, @Path("type") String type);

    /**
     * 测评题目
     */
    @GET("api/V1.0.0/measurement/findAppMeasurementSubjectList/{id}")
    Observable<BaseResponse<List<QuestionEntity>>> getRiskList(@Path("id") String id);

    /**
     * 提交测评（选中的选项 id）
     */
    @POST("api/V1.0.0/measurement/saveStudentMeasurement")
    Observable<BaseResponse<RiskResultEntity>> saveStudentMeasurement(@Body List<String> optionIds);

    /**
     * Reads a stored measurement result by id and returns the same RiskResultEntity as the
     * submission above.
     */
    @GET("api/V1.0.0/measurement/findAppMeasurementResult/{id}")
    Observable<BaseResponse<RiskResultEntity>> getResultDetail(@Path("id") String id);

    /**
     * Summer camps come back paged and typed as OverseasStudyServiceDetailEntity, the same type
     * the detail call returns.
     */
    @GET("api/V1.0.0/summerCamp/findAppSummerCampPage")
    Observable<BaseResponse<BaseListResponse<OverseasStudyServiceDetailEntity>>> getSummerCampList(@Query("pageNum") int pageNum);

    /**
     * Returns the full detail of one camp by its id.
     */
    @GET("api/V1.0.0/summerCamp/findAppSummerCampDetail/{id}")
    Observable<BaseResponse<OverseasStudyServiceDetailEntity>> getSummerCampDetail(@Path("id") String id);

    /**
     * Collects a camp, and the DELETE below on the cancel path removes it.
     */
    @POST("api/V1.0.0/summerCamp/collectionSummerCamp/{id}")
    Observable<BaseResponse<Object>> collectionSummerCamp(@Path("id") String id);

    /**
     * This DELETE uses the same id as the POST above and carries no body.
     */
    @DELETE("api/V1.0.0/summerCamp/cancelCollectionSummerCamp/{id}")
    Observable<BaseResponse<Object>> removeCollectionSummerCamp(@Path("id") String id);

    /**
     * 实习科研（修读计划）分页
     */
    @GET("api/V1.0.0/professorProgram/findAppProfessorProgramPage")
    Observable<BaseResponse<BaseListResponse<ConsultantEntity>>> getProfessorProgramPage(@Query("pageNum") int pageNum);

    /**
     * The professor-program detail reuses OverseasStudyServiceDetailEntity, while the page method
     * above lists ConsultantEntity.
     */
    @GET("api/V1.0.0/professorProgram/findAppProfessorProgramDetail/{id}")
    Observable<BaseResponse<OverseasStudyServiceDetailEntity>> getProfessorProgramDetail(@Path("id") String id);

    /**
     * This is the collect half of the pair for professor programs, matching the summer-camp pair.
     */
    @POST("api/V1.0.0/professorProgram/collectionProfessorProgram/{id}")
    Observable<BaseResponse<Object>> collectionProfessorProgram(@Path("id") String id);

    /**
     * Removes the collection set by the POST above, using the same id.
     */
    @DELETE("api/V1.0.0/professorProgram/cancelCollectionProfessorProgram/{id}")
    Observable<BaseResponse<Object>> removeCollectionProfessorProgram(@Path("id") String id);

    /**
     * 组合购买的服务分类
     */
    @GET("api/V1.0.0/combinationPurchase/findAppCombinationPurchaseTabs/{id}")
    Observable<BaseResponse<List<CombinationPurchaseTabsEntity>>> getCombinationPurchaseTabs(@Path("id") String id);

    /**
     * 组合购买中某分类的留学服务
     */
    @GET("api/V1.0.0/combinationPurchase/findAppCombinationServiceStudyPage/{businessId}/{id}")
    Observable<BaseResponse<BaseListResponse<ConsultantEntity>>> getCombinationServiceStudyPage(@Path("businessId") String businessId, @Path("id") String id, @QueryMap Map<String, Object> map);

    /**
     * 服务价格计算（组合、优惠码）
     */
    @POST("api/V1.0.0/overseasStudyService/calculateOverseasStudyMoney")
    Observable<BaseResponse<CalculateResult>> calculateOverseasStudyMoney(@Body Map<String, Object> body);
}
