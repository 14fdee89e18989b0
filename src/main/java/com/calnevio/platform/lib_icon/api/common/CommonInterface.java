/*
 * Declares the app's general REST endpoints as a Retrofit service. Each abstract method pairs an
 * HTTP verb and a path under api/V1.0.0/ with parameter bindings, and Retrofit generates the
 * implementation when the interface is passed to create. Each method returns an RxJava Observable
 * of BaseResponse, which wraps a single entity, a List, a BaseListResponse page, or, for
 * verification codes and actions with no result, an unparameterized or Object payload. The request
 * runs only when that Observable is subscribed. The methods share no state; they cover
 * dictionaries and countries, messages, login and registration, file upload, order creation and
 * price calculation, and consultant and service listings with their like and unlike pairs.
 */
package com.calnevio.platform.lib_icon.api.common;

import com.google.gson.JsonObject;
import com.calnevio.platform.lib_icon.entity.AgreementDetailEntity;
import com.calnevio.platform.lib_icon.entity.BannerEntity;
import com.calnevio.platform.lib_icon.entity.CalculateResult;
import com.calnevio.platform.lib_icon.entity.CategoryEntity;
import com.calnevio.platform.lib_icon.entity.ConsultantEntity;
import com.calnevio.platform.lib_icon.entity.ConsultantLevelEntity;
import com.calnevio.platform.lib_icon.entity.ConsultantServiceEntity;
import com.calnevio.platform.lib_icon.entity.CountryEntity;
import com.calnevio.platform.lib_icon.entity.CourseCommentEntity;
import com.calnevio.platform.lib_icon.entity.DegreeEntity;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.lib_icon.entity.IntelligentAnalysisListEntity;
import com.calnevio.platform.lib_icon.entity.LoginEntity;
import com.calnevio.platform.lib_icon.entity.NoticeEntity;
import com.calnevio.platform.lib_icon.entity.OverseasStudyServiceDetailEntity;
import com.calnevio.platform.lib_icon.entity.PaySuccessEntity;
import com.calnevio.platform.lib_icon.entity.ServiceTabEntity;
import com.calnevio.platform.lib_icon.entity.SharePeopleCreateOrderEntity;
import com.calnevio.platform.lib_icon.entity.VersionEntity;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.network.beans.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonInterface {

    /**
     * 读取国家数据
     *
     * @return
     */
    @GET("api/V1.0.0/commonCon/readFileCountryJson")
    Observable<BaseResponse<List<CountryEntity>>> readFileCountryJson();

    /**
     * 根据字典类型查询字典
     *
     * @param type
     * @return
     */
    @GET("api/V1.0.0/commonCon/findAppCategoryList/{type}")
    Observable<BaseResponse<List<CategoryEntity>>> findAppCategoryList(@Path("type") String type);

    /**
     * 所有学位
     *
     * @return
     */
    @GET("api/V1.0.0/commonCon/findAppAllDegreeList")
    Observable<BaseResponse<List<DegreeEntity>>> findAppAllDegreeList();

    /**
     * 所有国家
     *
     * @return
     */
    @GET("api/V1.0.0/commonCon/findAppAllCountryList")
    Observable<BaseResponse<List<CountryEntity>>> findAppAllCountryList();

    /**
     * 获取Banner
     *
     * @param type Banner 类型
     * @return
     */
    @GET("api/V1.0.0/banner/findAppBannerByType/{type}")
    Observable<BaseResponse<List<BannerEntity>>> findAppBannerByType(@Path("type") String type);


    /**
     * 获取某次课程的评论
     *
     * @param id
     * @return
     */
    @GET("api/V1.0.0/commonCon/findAppUserCommentPage/{id}")
    Observable<BaseResponse<BaseListResponse<CourseCommentEntity>>> getUserComment(@Path("id") String id, @Query("pageNum") String pageNum);

    /**
     * 查看更新
     *
     * @return
     */
    @GET("api/V1.0.0/commonCon/checkAppUpdate/{appType}")
    Observable<BaseResponse<VersionEntity>> getVersion(@Path("appType") String appType);

    /**
     * 获取消息列表
     *
     * @param pageNum
     * @return
     */
    @GET("api/V1.0.0/user/getAppUserMessageLog")
    Observable<BaseResponse<BaseListResponse<NoticeEntity>>> getAppUserMessageLog(@Query("pageNum") String pageNum);

    /**
     * 已读消息
     * 已读一条消息，消息的 ID
     *
     * @param id
     * @return
     */
    @POST("api/V1.0.0/user/readUserMessageLog/{messageLogId}")
    Observable<BaseResponse<Object>> readUserMessageLog(@Path("messageLogId") String id);

    /**
     * 获取手机号码验证码
     *
     * @param phone     手机号
     * @param operaType 操作类型
     * @param userType  用户类型
     * @return
     */
    @GET("api/V1.0.0/user/getPhoneVerificationCode")
    Observable<BaseResponse> getPhoneVerificationCode(@Query("phone") String phone,
                                                      @Query("operaType") String operaType,
                                                      @Query("userType") String userType);

    /**
     * 第三方登录绑定
     *
     * @param body JsonObject
     * @return
     */
    @POST("api/V1.0.0/user/thirdLoginBind")
    Observable<BaseResponse<Object>> thirdLoginBind(@Body JsonObject body);

    /**
     * 第三方登录
     *
     * @param body JsonObject
     * @return
     */
    @POST("api/V1.0.0/user/thirdLogin")
    Observable<BaseResponse<LoginEntity>> thirdLogin(@Body JsonObject body);

    /**
     * 注册用户
     *
     * @param json JsonObject
     * @return
     */
    @POST("api/V1.0.0/user/registerUser")
    Observable<BaseResponse<Object>> register(@Body JsonObject json);

    /**
     * 手机号+密码登录
     *
     * @param phone 手机号
     * @return
     */
    @FormUrlEncoded
    @POST("api/V1.0.0/user/passwordLoginUser")
    Observable<BaseResponse<LoginEntity>> login(@Field("phone") String phone,
                                                @Field("countryCode") String countryCode,
                                                @Field("password") String password,
                                                @Field("userType") String userType);

    /**
     * 删除 App Token【用于退出登录】
     */
    @DELETE("api/V1.0.0/commonCon/removeAppToken")
    Observable<BaseResponse<Object>> logOut();

    /**
     * 切换当前用户语言
     */
    @POST("api/V1.0.0/commonCon/changeCurrentUserLanguage")
    Observable<BaseResponse<Object>> changeCurrentUserLanguage();

    /**
     * 上传文件
     * @param list
     * @return
     */
    @Multipart
    @POST("api/V1.0.0/commonCon/appUploadFileHuawei")
    Observable<BaseResponse<List<DocumentationEntity>>> uploadFile(@Part List<MultipartBody.Part> list);

    /**
     * 完善用户信息
     * @return
     */
    @POST("api/V1.0.0/user/improveUserInformation")
    Observable<BaseResponse<Object>> improveUserInformation(@Body JsonObject json);

    /**
     * 获取条约文字
     * @return
     */
    @GET("api/V1.0.0/user/findOverseasAgreementDetail/{type}")
    Observable<BaseResponse<AgreementDetailEntity>> getH5Content(@Path("type")String type);

    /**
     * 分享行为上报
     * @param id
     * @return
     */
    @POST("api/V1.0.0/commonCon/shareAction/{id}/{type}")
    Observable<BaseResponse<Object>> shareAction(@Path("id")String id, @Path("type") String type);

    /**
     * 申请人再次发起支付
     * @param json
     * @return
     */
    @POST("api/V1.0.0/user/againPaymentOrder")
    Observable<BaseResponse<PaySuccessEntity>> againPaymentOrder(@Body JsonObject json);

    /**
     *平台活动 ：创建暑校课程订单
     * @param json
     * @return
     */
    @POST("api/V1.0.0/summerCamp/createSummerCampOrder")
    Observable<BaseResponse<PaySuccessEntity>> createSummerCampOrder(@Body JsonObject json);
    /**
     *平台活动 ： 暑校课程订单价格计算
     * @param summerCampId
     * @param couponCode
     * @return
     */
    @GET("api/V1.0.0/summerCamp/findAppCalculationCoupon")
    Observable<BaseResponse<CalculateResult>> getSummerCampCalculationCoupon(@Query("summerCampId")String summerCampId,@Query("couponCode")String couponCode);

    /**
     *平台活动 ：评论某次教授讲座
     * @param json
     * @return
     */
    @POST("api/V1.0.0/user/userCommentAction")
    Observable<BaseResponse<Object>> saveUserCommentCourse(@Body JsonObject json);

    /**
     *平台活动 ：名人议程 报名接口 或 购买讲席
     * @param json
     * @return
     */
    @POST("api/V1.0.0/professorProgram/createProfessorProgramOrder")
    Observable<BaseResponse<PaySuccessEntity>> createProfessorProgramOrder(@Body JsonObject json);
    /**
     *平台活动 ：获取价格折扣
     * @param professorProgramId
     * @param couponCode
     * @return
     */
    @GET("api/V1.0.0/professorProgram/findAppCalculationCoupon")
    Observable<BaseResponse<CalculateResult>> getProfessorProgramCalculationCoupon(@Query("professorProgramId")String professorProgramId,@Query("couponCode")String couponCode);

    /**
     *平台活动 ：获取服务详情
     * @param id
     * @return
     */
    @GET("api/V1.0.0/overseasStudyService/findOverseasStudyServiceDetail/{id}")
    Observable<BaseResponse<OverseasStudyServiceDetailEntity>> getOverseasStudyServiceDetail(@Path("id") String id);

    /**
     *平台活动 ：获取服务分类
     * @param platformServiceType
     * @return
     */
    @GET("api/V1.0.0/overseasStudyService/findAppServiceTypeList/{platformServiceType}")
    Observable<BaseResponse<List<ServiceTabEntity>>> getServiceTypeList(@Path("platformServiceType") String platformServiceType);

    /**
     * 服务前端主页：获取顾问
     * @param serviceId
     * @param pageNum
     * @return
     */
    @GET("api/V1.0.0/overseasStudyService/findAppOverseasServiceConsultant/{id}")
    Observable<BaseResponse<BaseListResponse<ConsultantServiceEntity>>> findAppOverseasServiceConsultant(@Path("id") String serviceId,@Query("pageNum") int pageNum);
    /**
     * 服务前端主页：增值服务订单
     * @param
     * @return
     */
    @POST("api/V1.0.0/user/incrementServiceOrder")
    Observable<BaseResponse<PaySuccessEntity>> incrementServiceOrder(@Body JsonObject json);

    /**
     * 新增服务订单
     * @param
     * @return
     */
    @POST("api/V1.0.0/overseasStudyService/createServiceStudyOrder")
    Observable<BaseResponse<PaySuccessEntity>> createServiceStudyOrder(@Body JsonObject json);
    /**
     * 获取匹配服务人列表
     * @param map
     * @return
     */
    @GET("api/V1.0.0/consultant/findAppAllConsultantPage")
    Observable<BaseResponse<BaseListResponse<ConsultantEntity>>> findAppAllConsultantPage(@QueryMap Map<String, Object> map);

    /**
     * 获取顾问详情
     * @param id
     * @return
     */
    @GET("api/V1.0.0/consultant/findAppConsultantDetail/{id}")
    Observable<BaseResponse<ConsultantEntity>> findAppConsultantDetail(@Path("id") String id);

    /**
     * 点赞顾问
     * @param id
     * @return
     */
    @POST("api/V1.0.0/consultant/collectionConsultant/{id}")
    Observable<BaseResponse<Object>> collectionConsultant(@Path("id") String id);

    /**
     * 取消点赞顾问
     * @param id
     * @return
     */
    @DELETE("api/V1.0.0/consultant/cancelCollectionConsultant/{id}")
    Observable<BaseResponse<Object>> cancelCollectionConsultant(@Path("id") String id);

    /**
     * 服务大厅点赞
     * @param id
     * @return
     */
    @POST("api/V1.0.0/overseasStudyService/collectionOverseasStudyService/{id}")
    Observable<BaseResponse<Object>> collectionOverseasStudyService(@Path("id") String id);

    /**
     * 取消服务点赞
     * @param id
     * @return
     */
    @DELETE("api/V1.0.0/overseasStudyService/cancelCollectionOverseasStudyService/{id}")
    Observable<BaseResponse<Object>> cancelCollectionOverseasStudyService(@Path("id") String id);

    /**
     * 通过分类id 获取服务分类
     * @return
     */
    @GET("api/V1.0.0/overseasStudyService/findAppOverseasStudyService")
    Observable<BaseResponse<BaseListResponse<ConsultantEntity>>> getOverseasStudyService(@QueryMap Map<String, Object> map);

    /**
     * 通过Id 获取服务分类
     * @param map
     * @return
     */
    @GET("api/V1.0.0/overseasStudyService/findAppOverseasStudyServiceById/{serviceId}")
    Observable<BaseResponse<BaseListResponse<ConsultantEntity>>> getOverseasStudyServiceById(@Path("serviceId") String serviceId,@QueryMap Map<String, Object> map);
    /**
     * 通过分类id 获取服务管家
     * @return
     */
    @GET("api/V1.0.0/overseasStudyService/findAppOverseasButlerService")
    Observable<BaseResponse<BaseListResponse<ConsultantEntity>>> getOverseasButlerService(@QueryMap Map<String, Object> map);

    /**
     * 获取等级
     * @return
     */
    @GET("api/V1.0.0/commonCon/findAppConsultantLevelList")
    Observable<BaseResponse<List<ConsultantLevelEntity>>> findAppConsultantLevelList();

    /**
     * 获取文书服务
     * @param map
     * @return
     */
    @GET("api/V1.0.0/overseasStudyService/findAppDocumentService")
    Observable<BaseResponse<BaseListResponse<ConsultantEntity>>> getDocumentService(@QueryMap Map<String, Object> map);

    /**
     * 获取测评
     * @return
     */
    @GET("api/V1.0.0/measurement/findAppMeasurementPage")
    Observable<BaseResponse<IntelligentAnalysisListEntity>> findAppMeasurementPage();

    /**
     * 分享人再次发起支付
     * @param json
     * @return
     */
    @POST("api/V1.0.0/commonCon/againSharePeoplePayment")
    Observable<BaseResponse<SharePeopleCreateOrderEntity>> againSharePeoplePayment(@Body JsonObject json);

    /**
     * 分享人创建订单
     * @param type
     * @param json
     * @return
     */
    @POST("api/V1.0.0/commonCon/sharePeopleCreateOrder/{type}")
    Observable<BaseResponse<SharePeopleCreateOrderEntity>> sharePeopleCreateOrder(@Path("type") String type, @Body JsonObject json);

}
