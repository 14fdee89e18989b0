/*
 * Wraps the course endpoints in static calls. Each call gets a CourseInterface service from the
 * lazily created shared instance and passes its arguments through; the paged search and the order
 * call build a parameter map first. Results are raw Observables, and the caller subscribes and
 * chooses threads. Browsing, lesson completion, collection and the batch draft actions all take
 * this same path.
 */
package com.calnevio.platform.lib_icon.api.course;

import android.text.TextUtils;

import com.calnevio.platform.lib_icon.api.CommonNetworkApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry points for CourseInterface; they return its untyped Observable.
 */
public class CourseApi extends CommonNetworkApi {

    /**
     * getInstance reads this outside the lock, and volatile keeps another thread from seeing a
     * half-built instance.
     */
    private static volatile CourseApi instance;

    public static CourseApi getInstance() {
        if (instance == null) {
            synchronized (CourseApi.class) {
                if (instance == null) {
                    instance = new CourseApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> tClass) {
        // Each call creates a fresh proxy for the given interface from getRetrofit's result, and
        // any interface class can be passed.
        return getInstance().getRetrofit(tClass).create(tClass);
    }

    public static Observable findCourseDetail(String id) {
        return getService(CourseInterface.class).findCourseDetail(id);
    }

    /**
     * Empty searchKey, consultantId and appType are left out; filter keys override the others.
     */
    public static Observable getAppCoursePage(int pageNum, String searchKey, Map<String, Object> filterMap, String consultantId, String appType) {
        Map<String, Object> params = new HashMap<>();
        // pageNum is stored as an Integer here, while getConsultantCourse and getCourseLesson take
        // it as a String query value.
        params.put("pageNum", pageNum);
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(consultantId)) {
            params.put("consultantId", consultantId);
        }
        if (!TextUtils.isEmpty(appType)) {
            params.put("appType", appType);
        }
        if (filterMap != null) {
            // The filters are applied last. With appType "ios" and a filter holding appType
            // "android", the request sends "android". A filter can also add keys not listed here.
            params.putAll(filterMap);
        }
        return getService(CourseInterface.class).getAppCoursePage(params);
    }

    public static Observable getConsultantCourse(String type, String pageNum) {
        return getService(CourseInterface.class).getConsultantCourse(type, pageNum);
    }

    public static Observable getCourseLesson(String courseId, String pageNum) {
        return getService(CourseInterface.class).getCourseLesson(courseId, pageNum);
    }

    /**
     * paymentWay is weChatPay, aliPay or stripePay.
     */
    public static Observable payCourse(String courseId, String paymentWay) {
        Map<String, Object> params = new HashMap<>();
        // The fixed "android" app type is put on every order. courseId and paymentWay are put with
        // no emptiness check, unlike the optional values in getAppCoursePage.
        params.put("appType", "android");
        params.put("courseId", courseId);
        params.put("paymentWay", paymentWay);
        return getService(CourseInterface.class).payCourse(params);
    }

    public static Observable enterOrderScale(String courseId, String couponCode) {
        // The coupon code goes out as a query value, and the reply's CalculateResult holds the
        // price worked out with it.
        return getService(CourseInterface.class).enterOrderScale(courseId, couponCode);
    }

    public static Observable deleteConsultantCourse(List<String> ids) {
        return getService(CourseInterface.class).deleteConsultantCourse(ids);
    }

    public static Observable releaseConsultantCourse(List<String> ids) {
        return getService(CourseInterface.class).releaseConsultantCourse(ids);
    }

    public static Observable saveUserCollectionCourse(String id) {
        return getService(CourseInterface.class).saveUserCollectionCourse(id);
    }

    public static Observable removeUserCollectionCourse(String id) {
        return getService(CourseInterface.class).removeUserCollectionCourse(id);
    }

    public static Observable userBrowseCourse(String id) {
        return getService(CourseInterface.class).userBrowseCourse(id);
    }

    public static Observable userCompleteLesson(String lessonId) {
        return getService(CourseInterface.class).userCompleteLesson(lessonId);
    }
}
