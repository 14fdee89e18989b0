/*
 * Declares the business-competition endpoints, all under api/V1.0.0/businessCompetition/, as a
 * Retrofit service. CompetitionApi turns it into a proxy through getService and calls it from its
 * static wrappers. The methods list competitions and their details, create and query teams, add
 * and remove members, calculate the entry fee and create the order, upload, list and delete team
 * files and works, and change a team's state through PUT calls. Each returns an Observable of
 * BaseResponse wrapping its result type, with paged lists in BaseListResponse while
 * getCompetitionWorks returns a plain List.
 */
package com.calnevio.platform.lib_icon.api.competition;

import com.google.gson.JsonObject;
import com.calnevio.platform.lib_icon.entity.CalculateResult;
import com.calnevio.platform.lib_icon.entity.CompetitionEntity;
import com.calnevio.platform.lib_icon.entity.CompetitionResultEntity;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.lib_icon.entity.PaySuccessEntity;
import com.calnevio.platform.lib_icon.entity.TeamEntity;
import com.calnevio.platform.lib_icon.entity.TeamMemberListEntity;
import com.calnevio.platform.lib_icon.entity.TeamMemberPayListEntity;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.network.beans.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CompetitionInterface {

    /**
     * 获取商赛列表
     *
     * @param pageNum
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/findAppBusinessCompetitionPage")
    Observable<BaseResponse<BaseListResponse<CompetitionEntity>>> getBusinessCompetitionPage(@Query("pageNum") String pageNum);

    /**
     * 商赛列表的详情
     *
     * @param id
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/findAppBusinessCompetitionDetail/{businessCompetitionId}")
    Observable<BaseResponse<CompetitionEntity>> getBusinessCompetitionDetail(@Path("businessCompetitionId") String id);

    /**
     * 获取团队详情
     *
     * @param teamId
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/findAppMyTeamDetail/{teamId}")
    Observable<BaseResponse<TeamMemberListEntity>> findAppMyTeamDetail(@Path("teamId") String teamId);

    /**
     * 获取我的商赛列表
     *
     * @param pageNum
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/findAppMyBusinessCompetitionPage")
    Observable<BaseResponse<BaseListResponse<CompetitionEntity>>> getMyBusinessCompetitionPage(@Query("pageNum") String pageNum);

    /**
     * 我的商赛列表详情
     *
     * @param id
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/findAppMyBusinessCompetitionDetail/{teamId}")
    Observable<BaseResponse<CompetitionEntity>> getMyBusinessCompetitionDetail(@Path("teamId") String id);

    /**
     * 创建团队
     *
     * @param businessCompetitionId
     * @return
     */
    @POST("api/V1.0.0/businessCompetition/addTeam/{businessCompetitionId}")
    Observable<BaseResponse<Object>> createTeam(@Path("businessCompetitionId") String businessCompetitionId, @Body JsonObject json);


    /**
     * 获取团队详情
     *
     * @param businessCompetitionId
     * @return
     */
    @POST("api/V1.0.0/businessCompetition/addTeam/{businessCompetitionId}")
    Observable<BaseResponse<TeamEntity>> getMyTeamDetail(@Path("businessCompetitionId") String businessCompetitionId);

    /**
     * 获取已经支付和未支付用户
     *
     * @param teamId
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/findAppMyCurrentTeamMemberList/{teamId}")
    Observable<BaseResponse<TeamMemberPayListEntity>> findAppMyCurrentTeamMemberList(@Path("teamId") String teamId);

    /**
     * 获取成员列表（待支付、已支付）
     *
     * @param teamId
     * @return
     */
    @POST("api/V1.0.0/businessCompetition/findAppMyTeamMemberList/{teamId}")
    Observable<BaseResponse<TeamEntity>> getMyTeamMemberList(@Path("teamId") String teamId);

    /**
     * 加入团队【生成团队成员】
     *
     * @param teamId
     * @param userId
     * @return
     */
    @POST("api/V1.0.0/businessCompetition/joinTeam/{teamId}/{userId}")
    Observable<BaseResponse<Object>> joinTeam(@Path("teamId") String teamId, @Path("userId") String userId);

    /**
     * 移除用户【包含取消】
     *
     * @param teamMemberId
     * @return
     */
    @DELETE("api/V1.0.0/businessCompetition/removeTeamMember/{teamMemberId}")
    Observable<BaseResponse<Object>> removeTeamMember(@Path("teamMemberId") String teamMemberId);


    /**
     * 创建商赛订单
     *
     * @return
     */
    @POST("api/V1.0.0/businessCompetition/createCompetitionOrder")
    Observable<BaseResponse<PaySuccessEntity>> createCompetitionOrder(@Body JsonObject json);

    /**
     * 计算商赛报名费
     *
     * @param teamId
     * @param couponCode
     * @param teamMemberNumber
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/enterOrderScale")
    Observable<BaseResponse<CalculateResult>> enterOrderScale(@Query("teamId") String teamId, @Query("couponCode") String couponCode, @Query("teamMemberNumber") int teamMemberNumber);


    /**
     * 获取团队资料说明列表
     *
     * @param teamId
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/findAppMyTeamFilePage/{teamId}")
    Observable<BaseResponse<BaseListResponse<DocumentationEntity>>> getDocumentationList(@Path("teamId") String teamId);

    /**
     * 获取团队作品列表
     *
     * @param teamId
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/findAppMyTeamEntries/{teamId}")
    Observable<BaseResponse<List<DocumentationEntity>>> getCompetitionWorks(@Path("teamId") String teamId);

    /**
     * 删除团队文件
     *
     * @param id
     * @param teamFileType
     * @return
     */
    @DELETE("api/V1.0.0/businessCompetition/removeTeamDocumentFile/{id}/{teamFileType}")
    Observable<BaseResponse<Object>> removeTeamDocumentFile(@Path("id") String id, @Path("teamFileType") String teamFileType);

    /**
     * 提交团队资料说明-团队作品
     *
     * @param json
     * @return
     */
    @POST("api/V1.0.0/businessCompetition/teamUploadFile")
    Observable<BaseResponse<Object>> teamUploadFile(@Body JsonObject json);


    /**
     * 参加商赛/完成提交团队资料说明-团队作品
     *
     * @param json
     * @return
     */
    @PUT("api/V1.0.0/businessCompetition/promotionCompetitionAction")
    Observable<BaseResponse<Object>> promotionCompetitionAction(@Body JsonObject json);


    /**
     * 取消团队锁定状态
     *
     * @param teamId
     * @return
     */
    @PUT("api/V1.0.0/businessCompetition/cancelLockTeam/{teamId}")
    Observable<BaseResponse<Object>> cancelLockTeam(@Path("teamId") String teamId);


    /**
     * 报名结果
     *
     * @param teamId
     * @return
     */
    @GET("api/V1.0.0/businessCompetition/findAppTeamParticipantsDetail/{teamId}")
    Observable<BaseResponse<CompetitionResultEntity>> teamParticipantsDetail(@Path("teamId") String teamId);
}
