/*
 * Static entry point for the app's common server calls, built on the CommonNetworkApi
 * configuration. A lazily created singleton supplies Retrofit, and getService turns the
 * CommonInterface definition into a callable proxy. Each static method gathers its arguments,
 * often into a map, and returns the untyped Observable the interface gives back. Maps passed
 * through GsonUtils.getJsonObject become JSON bodies. Optional fields are usually left out when
 * empty, and the user type is derived from the application tag.
 */
package com.calnevio.platform.lib_icon.api.common;

import com.calnevio.platform.lib_icon.api.CommonNetworkApi;
import com.calnevio.platform.lib_icon.entity.ConsultantInfoEntity;
import com.calnevio.platform.lib_icon.entity.PayServiceCostEntity;
import com.calnevio.platform.lib_icon.entity.ValueAddedServiceEntity;
import com.velvivio.base.BaseApplication;
import com.velvivio.util.APKUtil;
import com.velvivio.util.GsonUtils;
import com.velvivio.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonApi extends CommonNetworkApi {

    /**
     * volatile is what makes the double-checked locking in getInstance sound: without it another
     * thread could see a reference to a CommonApi whose construction has not finished.
     */
    private volatile static CommonApi instance;

    public static CommonApi getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (CommonApi.class) {
                if (instance == null) {
                    instance = new CommonApi();
                }
            }
        }
        return instance;
    }

    public static <T extends Object> T getService(Class<T> tClass) {
        // Retrofit's create builds a new proxy on every call, so each wrapper below makes a fresh
        // service object while the singleton itself is shared.
        return CommonApi.getInstance().getRetrofit(tClass).create(tClass);
    }

    public static Observable findAppAllCountryList() {
        return getService(CommonInterface.class).findAppAllCountryList();
    }

    public static Observable readFileCountryJson() {
        return getService(CommonInterface.class).readFileCountryJson();
    }

    public static Observable findAppConsultantLevelList() {
        return getService(CommonInterface.class).findAppConsultantLevelList();
    }

    public static Observable getH5Content(String url) {
        return getService(CommonInterface.class).getH5Content(url);
    }

    public static Observable getPhoneVerificationCode(String phone, String operaType) {
        // The tag must equal "Consumer" exactly to send "student"; any other tag sends
        // "consultant". The same mapping is used in thirdLogin and thirdLoginBind.
        return getService(CommonInterface.class).getPhoneVerificationCode(phone, operaType, BaseApplication.getInstance().getTag().equals("Consumer") ? "student" : "consultant");
    }

    public static Observable register(String countryCode, String phone, String code, String password, String confirmPassword, String userType, String recommended, String referralCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("countryCode", countryCode);
        params.put("password", password);
        params.put("confirmPassword", confirmPassword);
        params.put("userType", userType);
        params.put("recommended", recommended);
        params.put("referralCode", referralCode);
        // All eight fields go into the body even when empty; userType comes from the caller here,
        // not from the application tag.
        return getService(CommonInterface.class).register(GsonUtils.getJsonObject(params));
    }

    public static Observable login(String countryCode, String phone, String password, String userType) {
        // The interface takes phone before countryCode, the reverse of this method's parameter
        // order, so keep the two in step when editing either.
        return getService(CommonInterface.class).login(phone, countryCode, password, userType);
    }

    public static Observable getVersion() {
        // Version lookup uses "stuAndroid" for the Consumer tag and "conAndroid" for every other
        // tag.
        return getService(CommonInterface.class).getVersion(BaseApplication.getInstance().getTag().equals("Consumer") ? "stuAndroid" : "conAndroid");
    }

    public static Observable thirdLogin(String authType, String unionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("authType", authType);
        params.put("unionId", unionId);
        // userType is derived from the tag here rather than passed in as in register.
        params.put("userType", BaseApplication.getInstance().getTag().equals("Consumer") ? "student" : "consultant");
        return getService(CommonInterface.class).thirdLogin(GsonUtils.getJsonObject(params));
    }

    public static Observable thirdLoginBind(String authType, String unionId, String code, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("authType", authType);
        params.put("unionId", unionId);
        params.put("code", code);
        params.put("phone", phone);
        // Same body as thirdLogin plus the phone and its verification code.
        params.put("userType", BaseApplication.getInstance().getTag().equals("Consumer") ? "student" : "consultant");
        return getService(CommonInterface.class).thirdLoginBind(GsonUtils.getJsonObject(params));
    }

    public static Observable changeCurrentUserLanguage() {
        return getService(CommonInterface.class).changeCurrentUserLanguage();
    }

    public static Observable logOut() {
        return getService(CommonInterface.class).logOut();
    }

    public static Observable getCategoryList(String type) {
        // The wrapper name differs from the interface method it calls, findAppCategoryList.
        return getService(CommonInterface.class).findAppCategoryList(type);
    }

    public static Observable findAppBannerByType(String postType) {
        return getService(CommonInterface.class).findAppBannerByType(postType);
    }

    public static Observable uploadFile(List<String> fileList) {
        // Each path in fileList is packed by APKUtil.setMultipartBody under the part name
        // "multipartFile".
        return getService(CommonInterface.class).uploadFile(APKUtil.setMultipartBody("multipartFile", fileList));
    }

    public static Observable findAppMeasurementPage() {
        return getService(CommonInterface.class).findAppMeasurementPage();
    }

    public static Observable findAppAllDegreeList() {
        return getService(CommonInterface.class).findAppAllDegreeList();
    }

    public static Observable improveUserInformation(ConsultantInfoEntity entity) {
        // The whole entity, not a hand-built map, is turned into the JSON body.
        return getService(CommonInterface.class).improveUserInformation(GsonUtils.getJsonObject(entity));
    }

    /**
     * pageNum is a String here, unlike the int page numbers of the list calls below.
     */
    public static Observable getUserComment(String bizId, String pageNum) {
        return getService(CommonInterface.class).getUserComment(bizId, pageNum);
    }

    public static Observable shareAction(String bizId, String bizType) {
        return getService(CommonInterface.class).shareAction(bizId,bizType);
    }

    public static Observable saveUserCommentCourse(String bizId, String bizType, String ratingPoint, String commentImages, String commentInfo) {
        Map<String,Object> map = new HashMap<>();
        map.put("bizType",bizType);
        // bizId goes out under the key "id", and commentImages is left out when empty; the other
        // three fields are always sent.
        map.put("id",bizId);
        map.put("ratingPoint",ratingPoint);
        if (!StringUtils.isEmpty(commentImages)) {
            map.put("commentImages",commentImages);
        }
        map.put("commentInfo",commentInfo);
        return getService(CommonInterface.class).saveUserCommentCourse(GsonUtils.getJsonObject(map));
    }

    public static Observable getServiceTypeList(String platformServiceType) {
        return getService(CommonInterface.class).getServiceTypeList(platformServiceType);
    }

    /**
     * searchKey is added only when non-empty, and filter entries are copied in afterwards, so a
     * filter key that matches overwrites the earlier value: with pageNum 1 and a filterMap holding
     * pageNum 2, the request carries 2. typeId is passed separately from the map.
     */
    public static Observable getOverseasStudyServiceById(int pageNum, String typeId, String searchKey, Map<String, Object> filterMap) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        if (!StringUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        if (filterMap != null && !filterMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : filterMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return getService(CommonInterface.class).getOverseasStudyServiceById(typeId, params);
    }

    /**
     * Same merge as getOverseasStudyServiceById without a search key: pageNum first, then every
     * filter entry, which wins on a matching key. getOverseasButlerService and getDocumentService
     * below build their maps the same way.
     */
    public static Observable getOverseasStudyService(int pageNum, Map<String, Object> filterMap) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        if (filterMap != null && !filterMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : filterMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return getService(CommonInterface.class).getOverseasStudyService(params);
    }

    public static Observable getOverseasButlerService(int pageNum, Map<String, Object> filterMap) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        if (filterMap != null && !filterMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : filterMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return getService(CommonInterface.class).getOverseasButlerService(params);
    }

    public static Observable getDocumentService(int pageNum, Map<String, Object> filterMap) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        if (filterMap != null && !filterMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : filterMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return getService(CommonInterface.class).getDocumentService(params);
    }

    public static Observable getOverseasStudyServiceDetail(String id) {
        return getService(CommonInterface.class).getOverseasStudyServiceDetail(id);
    }

    public static Observable collectionOverseasStudyService(String id) {
        return getService(CommonInterface.class).collectionOverseasStudyService(id);
    }

    public static Observable cancelCollectionOverseasStudyService(String id) {
        return getService(CommonInterface.class).cancelCollectionOverseasStudyService(id);
    }

    public static Observable createServiceStudyOrder(String couponCode, String combinationId, String paymentWay, List<PayServiceCostEntity> payServiceCostVOList) {
        Map<String, Object> params = new HashMap<>();
        // appType is fixed to "android" and the coupon and combination ids are optional, but
        // payServiceCostVOList and paymentWay are always put, even when null or empty.
        params.put("appType", "android");
        if (!StringUtils.isEmpty(couponCode)) {
            params.put("couponCode", couponCode);
        }
        if (!StringUtils.isEmpty(combinationId)) {
            params.put("combinationId", combinationId);
        }
        params.put("payServiceCostVOList", payServiceCostVOList);
        params.put("paymentWay", paymentWay);

        return getService(CommonInterface.class).createServiceStudyOrder(GsonUtils.getJsonObject(params));
    }

    public static Observable getAllConsultantPage(int pageNum, String key, Map<String, Object> filterMap) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The search text arrives as key but is sent as "searchKey", and only when non-empty;
        // filter entries are merged after it and can overwrite it.
        if (!StringUtils.isEmpty(key)) {
            params.put("searchKey", key);
        }
        if (filterMap != null && !filterMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : filterMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return getService(CommonInterface.class).findAppAllConsultantPage(params);
    }

    public static Observable findAppConsultantDetail(String consultantId) {
        return getService(CommonInterface.class).findAppConsultantDetail(consultantId);
    }

    public static Observable collectionConsultant(String consultantId) {
        return getService(CommonInterface.class).collectionConsultant(consultantId);
    }

    public static Observable cancelCollectionConsultant(String consultantId) {
        return getService(CommonInterface.class).cancelCollectionConsultant(consultantId);
    }

    public static Observable findAppOverseasServiceConsultant(String serviceTypeId, int pageNum) {
        return getService(CommonInterface.class).findAppOverseasServiceConsultant(serviceTypeId,pageNum);
    }

    public static Observable againPaymentOrder(String orderId, String payStatus, String paymentWay) {
        Map<String, Object> params = new HashMap<>();
        // All four fields are always sent; the order is addressed by orderId together with the
        // chosen paymentWay.
        params.put("appType", "android");
        params.put("orderId", orderId);
        params.put("paymentWay", paymentWay);
        params.put("payStatus", payStatus);
        return getService(CommonInterface.class).againPaymentOrder(GsonUtils.getJsonObject(params));
    }

    public static Observable createSummerCampOrder(String summerCampId, String couponCode, String paymentWay) {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", "android");
        // summerCampId and paymentWay are always sent; couponCode only when non-empty.
        params.put("summerCampId", summerCampId);
        if (!StringUtils.isEmpty(couponCode)) {
            params.put("couponCode", couponCode);
        }
        params.put("paymentWay", paymentWay);
        return getService(CommonInterface.class).createSummerCampOrder(GsonUtils.getJsonObject(params));
    }

    public static Observable getSummerCampCalculationCoupon(String summerCampId, String couponCode) {
        // Unlike the order calls, the coupon code is always passed, after StringUtils.toString,
        // even when the caller gives none.
        return getService(CommonInterface.class).getSummerCampCalculationCoupon(summerCampId, StringUtils.toString(couponCode));
    }

    /**
     * The id is sent under "professorProgramId".
     */
    public static Observable createProfessorProgramOrder(String professorProgramId, String couponCode, String paymentWay) {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", "android");
        params.put("professorProgramId", professorProgramId);
        // Same optional coupon rule as createSummerCampOrder; professorProgramId and paymentWay
        // are always sent.
        if (!StringUtils.isEmpty(couponCode)) {
            params.put("couponCode", couponCode);
        }
        params.put("paymentWay", paymentWay);
        return getService(CommonInterface.class).createProfessorProgramOrder(GsonUtils.getJsonObject(params));
    }

    public static Observable getProfessorProgramCalculationCoupon(String professorProgramId, String couponCode) {
        // As with the summer camp, the coupon passes through StringUtils.toString before reaching
        // the interface.
        return getService(CommonInterface.class).getProfessorProgramCalculationCoupon(professorProgramId, StringUtils.toString(couponCode));
    }

    public static Observable sharePeopleCreateOrder(String serviceType, String buyBizId, String combinationId, String couponCode, int teamMemberNumber, List<PayServiceCostEntity> payServiceCostVOList) {
        Map<String, Object> params = new HashMap<>();
        // Unlike createServiceStudyOrder, no paymentWay is sent and the cost list goes in only
        // when non-empty; teamMemberNumber is sent only when positive, so 0 or a negative count
        // leaves it out. serviceType travels beside the body, not inside it.
        params.put("appType", "android");
        params.put("buyBizId", buyBizId);
        if (!StringUtils.isEmpty(combinationId)) {
            params.put("combinationId", combinationId);
        }
        if (!StringUtils.isEmpty(couponCode)) {
            params.put("couponCode", couponCode);
        }
        if (teamMemberNumber > 0) {
            params.put("teamMemberNumber", teamMemberNumber);
        }
        if (payServiceCostVOList != null && !payServiceCostVOList.isEmpty()) {
            params.put("payServiceCostVOList", payServiceCostVOList);
        }

        return getService(CommonInterface.class).sharePeopleCreateOrder(serviceType, GsonUtils.getJsonObject(params));
    }

    public static Observable againSharePeoplePayment(String orderItemId, String payStatus) {
        Map<String, Object> params = new HashMap<>();
        // orderItemId is sent under the key "orderId", and no appType is added here.
        params.put("orderId", orderItemId);
        params.put("payStatus", payStatus);
        return getService(CommonInterface.class).againSharePeoplePayment(GsonUtils.getJsonObject(params));
    }

    /**
     * Reuses the shared order endpoint with service type "incrementService". isInvolve goes out
     * as "chooseSchoolFlag" and hour as "incrementServiceCount".
     * No paymentWay is sent, unlike incrementServiceOrder.
     */
    public static Observable shareValueService(String orderItemId, int isInvolve, int hour) {

        Map<String, Object> params = new HashMap<>();
        params.put("appType", "android");
        // orderItemId is left out when empty, while chooseSchoolFlag and incrementServiceCount are
        // always sent, zero included.
        if (!StringUtils.isEmpty(orderItemId)) {
            params.put("orderItemId", orderItemId);
        }
        params.put("chooseSchoolFlag", isInvolve);
        params.put("incrementServiceCount", hour);

        return getService(CommonInterface.class).sharePeopleCreateOrder("incrementService", GsonUtils.getJsonObject(params));
    }

    public static Observable incrementServiceOrder(ValueAddedServiceEntity valueAddedServiceEntity, String paymentId) {

        Map<String, Object> params = new HashMap<>();
        params.put("appType", "android");
        // The entity must be non-null, since its getters are called directly; its three values are
        // copied as they are, and paymentId goes out under "paymentWay".
        params.put("chooseSchoolFlag", valueAddedServiceEntity.getChooseSchoolFlag());
        params.put("incrementServiceCount", valueAddedServiceEntity.getIncrementServiceCount());
        params.put("orderItemId", valueAddedServiceEntity.getOrderItemId());
        params.put("paymentWay", paymentId);

        return getService(CommonInterface.class).incrementServiceOrder(GsonUtils.getJsonObject(params));
    }

    public static Observable getAppUserMessageLog(int pageNum) {
        // pageNum is turned into a string by concatenation, so page 3 is sent as "3".
        return getService(CommonInterface.class).getAppUserMessageLog(pageNum +"");
    }

    public static Observable readUserMessageLog(String messageLogId) {
        return getService(CommonInterface.class).readUserMessageLog(messageLogId);
    }
}
