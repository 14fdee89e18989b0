/*
 * Gives callers static methods for the article endpoints. Each method builds the Retrofit service
 * for ActivityInterface from a lazily created shared instance and forwards its arguments; the
 * paged search first assembles a query map. The returned Observable is raw, and no schedulers are
 * applied here.
 */
package com.calnevio.platform.lib_icon.api.activity;

import android.text.TextUtils;

import com.calnevio.platform.lib_icon.api.CommonNetworkApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry points for ActivityInterface (articles); they return its untyped Observable.
 */
public class ActivityApi extends CommonNetworkApi {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * threads that read it outside the lock.
     */
    private static volatile ActivityApi instance;

    public static ActivityApi getInstance() {
        if (instance == null) {
            synchronized (ActivityApi.class) {
                if (instance == null) {
                    instance = new ActivityApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> tClass) {
        // A new service proxy is created from getRetrofit's result on every call.
        return getInstance().getRetrofit(tClass).create(tClass);
    }

    public static Observable articleDetail(String id) {
        return getService(ActivityInterface.class).articleDetail(id);
    }

    public static Observable userActionArticle(String id, String type) {
        return getService(ActivityInterface.class).userActionArticle(id, type);
    }

    public static Observable getConsultantArticle(String type, String pageNum) {
        return getService(ActivityInterface.class).getConsultantArticle(type, pageNum);
    }

    /**
     * An empty searchKey or consultant id is left out; filter keys override the others.
     */
    public static Observable findAllArticlePage(int pageNum, String searchKey, Map<String, Object> filterMap, String consultantId) {
        Map<String, Object> params = new HashMap<>();
        // pageNum goes into the map as an Integer, while getConsultantArticle passes its page as a
        // String.
        params.put("pageNum", pageNum);
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(consultantId)) {
            params.put("consultantId", consultantId);
        }
        if (filterMap != null) {
            // putAll runs last, so a filter entry under pageNum, searchKey or consultantId
            // replaces the value set above. For example, pageNum 2 with a filter holding pageNum 1
            // sends 1.
            params.putAll(filterMap);
        }
        return getService(ActivityInterface.class).findAllArticlePage(params);
    }

    public static Observable deleteConsultantArticle(List<String> ids) {
        return getService(ActivityInterface.class).deleteConsultantArticle(ids);
    }

    public static Observable releaseConsultantArticle(List<String> ids) {
        return getService(ActivityInterface.class).releaseConsultantArticle(ids);
    }
}
