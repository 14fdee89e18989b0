/*
 * Turns question-and-answer calls into requests on QuestionInterface. Each static method builds
 * its arguments, gets a service proxy through getService and returns that proxy's Observable
 * unchanged, so nothing is sent until a caller subscribes. getService goes through one lazily
 * built QuestionApi instance, which supplies a Retrofit object through the inherited getRetrofit.
 * No state is kept beyond that instance.
 */
package com.calnevio.platform.lib_icon.api.question;

import android.text.TextUtils;

import com.calnevio.platform.lib_icon.api.CommonNetworkApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry points for QuestionInterface (Q&amp;A); they return its untyped Observable.
 */
public class QuestionApi extends CommonNetworkApi {

    /**
     * Shared by every static method. It is volatile so that a thread seeing it non-null also sees
     * a fully built object, which the unlocked first check in getInstance relies on.
     */
    private static volatile QuestionApi instance;

    public static QuestionApi getInstance() {
        if (instance == null) {
            synchronized (QuestionApi.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // without it, each would build its own instance.
                if (instance == null) {
                    instance = new QuestionApi();
                }
            }
        }
        return instance;
    }

    /**
     * Retrofit's create makes a new proxy on each call, using whatever getRetrofit returns for the
     * interface class.
     */
    public static <T> T getService(Class<T> tClass) {
        return getInstance().getRetrofit(tClass).create(tClass);
    }

    /**
     * Empty questionType and searchKey are left out; filter keys override the others.
     */
    public static Observable getQuestionList(int pageNum, String questionType, String searchKey, Map<String, Object> filterMap) {
        // Example: pageNum 2, an empty questionType, searchKey "visa" and filterMap
        // {questionType=art, sort=hot} give {pageNum=2, searchKey=visa, questionType=art,
        // sort=hot}, sent as query parameters. A null filterMap adds nothing. Retrofit rejects a
        // query map holding a null key or value, so filter entries need non-null values.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        if (!TextUtils.isEmpty(questionType)) {
            params.put("questionType", questionType);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        if (filterMap != null) {
            params.putAll(filterMap);
        }
        return getService(QuestionInterface.class).getQuestionList(params);
    }

    public static Observable questionDetail(String id) {
        return getService(QuestionInterface.class).questionDetail(id);
    }

    public static Observable questionAnswer(String id, int pageNum) {
        return getService(QuestionInterface.class).questionAnswer(id, pageNum);
    }

    /**
     * The body is {questionId, answerContent}. The update call below sends the same shape and
     * differs only in its interface method: POST here, PUT there.
     */
    public static Observable saveConsultantQuestionAnswer(String questionId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("questionId", questionId);
        params.put("answerContent", content);
        return getService(QuestionInterface.class).saveConsultantQuestionAnswer(params);
    }

    public static Observable updateConsultantQuestionAnswer(String questionId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("questionId", questionId);
        params.put("answerContent", content);
        return getService(QuestionInterface.class).updateConsultantQuestionAnswer(params);
    }

    public static Observable saveBrowseQuestion(String id) {
        return getService(QuestionInterface.class).saveBrowseQuestion(id);
    }

    public static Observable saveCollectionQuestion(String id) {
        return getService(QuestionInterface.class).saveCollectionQuestion(id);
    }

    public static Observable cancelCollectionQuestion(String id) {
        return getService(QuestionInterface.class).cancelCollectionQuestion(id);
    }

    public static Observable saveGiveQuestion(String id) {
        return getService(QuestionInterface.class).saveGiveQuestion(id);
    }

    public static Observable cancelGiveQuestion(String id) {
        return getService(QuestionInterface.class).cancelGiveQuestion(id);
    }
}
