/*
 * Static entry points for the business-competition endpoints. Each method gets a
 * CompetitionInterface proxy through getService and shapes its arguments, either converting a page
 * number to a String or packing several fields into a map that becomes a JsonObject body. It then
 * returns the resulting Observable unchanged. getService depends on the lazily created singleton,
 * whose inherited getRetrofit supplies the Retrofit instance for the requested interface. The
 * returned Observables are raw-typed, so the response type is known only from
 * CompetitionInterface, and no request is sent until one is subscribed.
 */
package com.calnevio.platform.lib_icon.api.competition;

import com.calnevio.platform.lib_icon.api.CommonNetworkApi;
import com.velvivio.util.GsonUtils;
import com.velvivio.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompetitionApi extends CommonNetworkApi {

    /**
     * volatile so that a thread reading a non-null reference outside the lock also sees a fully
     * constructed object; the double-checked locking in getInstance relies on this.
     */
    private static volatile CompetitionApi sInstance;

    public static CompetitionApi getInstance() {
        // The unsynchronized check keeps the common path, once the instance exists, free of
        // locking.
        if (sInstance == null) {
            synchronized (CompetitionApi.class) {
                // Checked again under the lock because two threads may both pass the first check.
                // Only the first to enter creates the object, so getInstance builds at most one
                // CompetitionApi.
                if (sInstance == null) {
                    sInstance = new CompetitionApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * Asks the singleton for the Retrofit tied to clazz and builds a proxy with create on every
     * call. Every wrapper below goes through here, so changing how the Retrofit is chosen affects
     * all of them.
     */
    public static <T> T getService(Class<T> clazz) {
        return getInstance().getRetrofit(clazz).create(clazz);
    }

    /**
     * 获取商赛列表
     *
     * @param pageNum
     * @return
     */
    public static Observable getBusinessCompetitionPage(int pageNum) {
        // The int is converted with StringUtils.toString because the interface declares the
        // pageNum query as a String.
        return getService(CompetitionInterface.class).getBusinessCompetitionPage(StringUtils.toString(pageNum));
    }

    /**
     * 商赛列表的详情
     *
     * @param id
     * @return
     */
    public static Observable getBusinessCompetitionDetail(String id) {
        return getService(CompetitionInterface.class).getBusinessCompetitionDetail(id);
    }


    /**
     * 获取团队详情
     *
     * @param teamId
     * @return
     */
    public static Observable findAppMyTeamDetail(String teamId) {
        return getService(CompetitionInterface.class).findAppMyTeamDetail(teamId);
    }


    /**
     * 获取我的商赛列表
     *
     * @param pageNum
     * @return
     */
    public static Observable getMyBusinessCompetitionPage(int pageNum) {
        return getService(CompetitionInterface.class).getMyBusinessCompetitionPage(StringUtils.toString(pageNum));
    }

    /**
     * 我的商赛列表详情
     *
     * @param id
     * @return
     */
    public static Observable getMyBusinessCompetitionDetail(String id) {
        return getService(CompetitionInterface.class).getMyBusinessCompetitionDetail(id);
    }

    /**
     * 创建团队
     *
     * @param businessCompetitionId
     * @return
     */
    public static Observable createTeam(String businessCompetitionId, String attendSchoolName, String teamName) {
        // Raw HashMap whose keys must match the field names the server reads, because the
        // JsonObject made from it by GsonUtils.getJsonObject is sent as the request body.
        Map map = new HashMap();
        map.put("businessCompetitionId", businessCompetitionId);
        map.put("attendSchoolName", attendSchoolName);
        map.put("teamName", teamName);
        // businessCompetitionId is sent twice, once in the URL path and once inside the body,
        // because the interface's createTeam takes both.
        return getService(CompetitionInterface.class).createTeam(businessCompetitionId, GsonUtils.getJsonObject(map));
    }


    /**
     * 获取我的团队详情
     *
     * @param businessCompetitionId
     * @return
     */
    public static Observable getMyTeamDetail(String businessCompetitionId) {
        return getService(CompetitionInterface.class).getMyTeamDetail(businessCompetitionId);
    }

    /**
     * 获取已经支付和未支付用户
     *
     * @param teamId
     * @return
     */
    public static Observable findAppMyCurrentTeamMemberList(String teamId) {
        return getService(CompetitionInterface.class).findAppMyCurrentTeamMemberList(teamId);
    }

    /**
     * 获取团队成员列表
     *
     * @param teamId
     * @return
     */
    public static Observable getMyTeamMemberList(String teamId) {
        return getService(CompetitionInterface.class).getMyTeamMemberList(teamId);
    }

    /**
     * 加入团队
     *
     * @param teamId
     * @param userId
     * @return
     */
    public static Observable joinTeam(String teamId, String userId) {
        // Both ids become path segments, so neither may be null; Retrofit throws when a @Path
        // value is null.
        return getService(CompetitionInterface.class).joinTeam(teamId, userId);
    }

    /**
     * 移除用户【包含取消】
     *
     * @param teamMemberId
     * @return
     */
    public static Observable removeTeamMember(String teamMemberId) {
        return getService(CompetitionInterface.class).removeTeamMember(teamMemberId);

    }


    /**
     * 创建商赛订单
     *
     * @param paymentWay
     * @param teamId
     * @param teamMemberNumber
     * @return
     */
    public static Observable createCompetitionOrder(String paymentWay, String teamId, int teamMemberNumber) {
        // appType is fixed to the literal android whatever the caller does; only paymentWay,
        // teamId and teamMemberNumber come from the arguments.
        Map map = new HashMap();
        map.put("appType", "android");
        map.put("paymentWay", paymentWay);
        map.put("teamId", teamId);
        map.put("teamMemberNumber", teamMemberNumber);
        return getService(CompetitionInterface.class).createCompetitionOrder(GsonUtils.getJsonObject(map));
    }

    /**
     * 计算商赛报名费
     *
     * @param teamId
     * @param couponCode
     * @param teamMemberNumber
     * @return
     */
    public static Observable enterOrderScale(String teamId, String couponCode, int teamMemberNumber) {
        // couponCode may be null, in which case Retrofit leaves it out of the query;
        // teamMemberNumber is an int and is therefore always sent.
        return getService(CompetitionInterface.class).enterOrderScale(teamId, couponCode, teamMemberNumber);
    }

    /**
     * 获取团队资料说明列表
     *
     * @param teamId
     * @return
     */
    public static Observable getDocumentationList(String teamId) {
        return getService(CompetitionInterface.class).getDocumentationList(teamId);
    }

    /**
     * 获取团队作品列表
     *
     * @param teamId
     * @return
     */
    public static Observable getCompetitionWorks(String teamId) {
        return getService(CompetitionInterface.class).getCompetitionWorks(teamId);
    }

    /**
     * 删除团队文件
     *
     * @param id
     * @param teamFileType
     * @return
     */
    public static Observable removeTeamDocumentFile(String id, String teamFileType) {
        // id and teamFileType each fill a path segment, and Retrofit URL-encodes them by default.
        return getService(CompetitionInterface.class).removeTeamDocumentFile(id, teamFileType);
    }


    /**
     * 提交团队资料说明-团队作品
     */
    public static Observable teamUploadFile(String teamFileType, String teamId, List<String> fileIds) {
        // The whole fileIds list goes into the body under one key. The same call serves both team
        // documentation and team works, which are told apart only by teamFileType.
        Map map = new HashMap();
        map.put("teamFileType", teamFileType);
        map.put("teamId", teamId);
        map.put("fileIds", fileIds);
        return getService(CompetitionInterface.class).teamUploadFile(GsonUtils.getJsonObject(map));
    }


    /**
     * 参加商赛/完成提交团队资料说明-团队作品
     */
    public static Observable promotionCompetitionAction(String teamId, int competitionPromotionFlag) {
        // competitionPromotionFlag and teamId are passed through as given; no range or null check
        // happens before the PUT.
        Map map = new HashMap();
        map.put("competitionPromotionFlag", competitionPromotionFlag);
        map.put("teamId", teamId);
        return getService(CompetitionInterface.class).promotionCompetitionAction(GsonUtils.getJsonObject(map));
    }


    /**
     * 取消团队锁定状态
     *
     * @param teamId
     * @return
     */
    public static Observable cancelLockTeam(String teamId) {
        return getService(CompetitionInterface.class).cancelLockTeam(teamId);
    }


    /**
     * 报名结果
     *
     * @param teamId
     * @return
     */
    public static Observable teamParticipantsDetail(String teamId) {
        return getService(CompetitionInterface.class).teamParticipantsDetail(teamId);
    }

}
