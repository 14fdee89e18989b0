/*
 * Gives user-center screens static calls that build the request arguments, get a
 * UserCenterInterface proxy through getService and hand back its Observable as a raw type, leaving
 * the response type to the caller. One lazily built UserCenterApi instance, guarded by
 * double-checked locking, supplies the Retrofit object through the inherited getRetrofit. Only
 * submitFeedback builds a body map; every other method passes its arguments straight through.
 */
package com.calnevio.platform.lib_icon.api.user;

import com.calnevio.platform.lib_icon.api.CommonNetworkApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry points for UserCenterInterface (profile, collections, orders, points, feedback);
 * they return its untyped Observable.
 */
public class UserCenterApi extends CommonNetworkApi {

    /**
     * Volatile so that the unlocked read in getInstance never sees a partly built object.
     */
    private static volatile UserCenterApi instance;

    public static UserCenterApi getInstance() {
        if (instance == null) {
            synchronized (UserCenterApi.class) {
                if (instance == null) {
                    // Reached only by the first thread to get the lock while the field is still
                    // null; later callers return the stored instance.
                    instance = new UserCenterApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> tClass) {
        return getInstance().getRetrofit(tClass).create(tClass);
    }

    public static Observable helpCenterDetail(String id) {
        return getService(UserCenterInterface.class).helpCenterDetail(id);
    }

    public static Observable getUserInfo(String userType) {
        return getService(UserCenterInterface.class).getUserInfo(userType);
    }

    /**
     * The body is {content}. content is passed unchecked, so an empty string is sent as it is.
     */
    public static Observable submitFeedback(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        return getService(UserCenterInterface.class).submitFeedback(params);
    }

    /**
     * Parameters arrive as (pageNum, type), but the interface takes (type, pageNum), so the order
     * is swapped here. type becomes a path segment and pageNum a query value; both are strings and
     * are sent as given.
     */
    public static Observable getAppUserPointLog(String pageNum, String type) {
        return getService(UserCenterInterface.class).getAppUserPointLog(type, pageNum);
    }

    public static Observable getMyComment(int pageNum) {
        return getService(UserCenterInterface.class).getMyComment(pageNum);
    }

    public static Observable getMyOrderCourse(int pageNum) {
        return getService(UserCenterInterface.class).getMyOrderCourse(pageNum);
    }

    public static Observable getMyWallet(int flag, int pageNum) {
        return getService(UserCenterInterface.class).getMyWallet(flag, pageNum);
    }

    public static Observable getMyWithdrawal(int pageNum) {
        return getService(UserCenterInterface.class).getMyWithdrawal(pageNum);
    }

    /**
     * No page number is passed, unlike getMyCollectionCourse and the other paged calls.
     */
    public static Observable getMyOrderService() {
        return getService(UserCenterInterface.class).getMyOrderService();
    }

    public static Observable getMyCollectionArticle() {
        return getService(UserCenterInterface.class).getMyCollectionArticle();
    }

    public static Observable getMyCollectionConsultant() {
        return getService(UserCenterInterface.class).getMyCollectionConsultant();
    }

    public static Observable getMyCollectionCourse(int pageNum) {
        return getService(UserCenterInterface.class).getMyCollectionCourse(pageNum);
    }

    public static Observable getMyCollectionQuestion() {
        return getService(UserCenterInterface.class).getMyCollectionQuestion();
    }

    public static Observable getMyCollectionService() {
        return getService(UserCenterInterface.class).getMyCollectionService();
    }

    public static Observable getMyCollectionSummerCamp() {
        return getService(UserCenterInterface.class).getMyCollectionSummerCamp();
    }

    public static Observable getMyCollectionProfessorProgram() {
        return getService(UserCenterInterface.class).getMyCollectionProfessorProgram();
    }
}
