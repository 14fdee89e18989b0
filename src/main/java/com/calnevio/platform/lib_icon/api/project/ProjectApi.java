/*
 * Exposes the project, measurement, summer-camp, professor-program and combination-purchase
 * endpoints as static calls. Each call builds a ProjectInterface service through the lazily
 * created shared instance and forwards its arguments. Only the combination study page and the
 * price calculation build a map first. Calls return raw Observables, and the caller composes and
 * subscribes to them.
 */
package com.calnevio.platform.lib_icon.api.project;

import android.text.TextUtils;

import com.calnevio.platform.lib_icon.api.CommonNetworkApi;
import com.calnevio.platform.lib_icon.entity.PayServiceCostEntity;
import com.calnevio.platform.lib_icon.entity.SubmitQuestionAnswer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry points for ProjectInterface (projects, measurements, summer camps, professor
 * programs, combination purchases); they return its untyped Observable.
 */
public class ProjectApi extends CommonNetworkApi {

    /**
     * volatile lets the double-checked getInstance hand a fully built instance to every thread.
     */
    private static volatile ProjectApi instance;

    public static ProjectApi getInstance() {
        if (instance == null) {
            synchronized (ProjectApi.class) {
                if (instance == null) {
                    instance = new ProjectApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> tClass) {
        // Returns a fresh Retrofit proxy for the given interface on each call, and any interface
        // works here, not only ProjectInterface.
        return getInstance().getRetrofit(tClass).create(tClass);
    }

    public static Observable getProjectConsultant(String status, int pageNum) {
        // Page numbers are ints in this class, unlike the String pages of the consultant lists in
        // CourseApi and ActivityApi.
        return getService(ProjectInterface.class).getProjectConsultant(status, pageNum);
    }

    public static Observable getConsultantProjectSchedule(int pageNum, String month) {
        // month is forwarded unchecked, so formatting it is the caller's job.
        return getService(ProjectInterface.class).getConsultantProjectSchedule(pageNum, month);
    }

    public static Observable getAppointmentGuidePage(int pageNum) {
        return getService(ProjectInterface.class).getAppointmentGuidePage(pageNum);
    }

    public static Observable projectUploadFile(String projectId, List<String> fileIds) {
        // Links files already uploaded to the project by their ids. The reply lists the linked
        // documents.
        return getService(ProjectInterface.class).projectUploadFile(projectId, fileIds);
    }

    public static Observable getProjectFileList(String projectId) {
        // Unlike the contribution page below, this file list call sends no page number.
        return getService(ProjectInterface.class).getProjectFileList(projectId);
    }

    public static Observable getProjectContributionPage(String projectId, int pageNum) {
        return getService(ProjectInterface.class).getProjectContributionPage(projectId, pageNum);
    }

    /**
     * The project's schedule.
     */
    public static Observable getProjectScheduleList(String projectId) {
        return getService(ProjectInterface.class).getProjectScheduleList(projectId);
    }

    /**
     * The questions of one task type in the project's schedule.
     */
    public static Observable getProjectScheduleList(String projectId, String type) {
        // This shares a Java name with the one-argument overload but hits a different endpoint.
        // With a type it fetches questions, not the schedule, so the argument count decides which
        // request is made.
        return getService(ProjectInterface.class).getProjectScheduleList(projectId, type);
    }

    public static Observable getProjectQuestionResult(String projectId) {
        return getService(ProjectInterface.class).getProjectQuestionResult(projectId);
    }

    public static Observable submitQuestionAnswer(SubmitQuestionAnswer answer) {
        // The whole answer object becomes the request body.
        return getService(ProjectInterface.class).submitQuestionAnswer(answer);
    }

    public static Observable getProjectTaskList(String projectId) {
        return getService(ProjectInterface.class).getProjectTaskList(projectId);
    }

    public static Observable getProjectUserList(String projectId) {
        return getService(ProjectInterface.class).getProjectUserList(projectId);
    }

    public static Observable getProjectUserDetailList(String projectId, String type) {
        return getService(ProjectInterface.class).getProjectUserDetailList(projectId, type);
    }

    public static Observable getRiskList(String id) {
        return getService(ProjectInterface.class).getRiskList(id);
    }

    public static Observable saveStudentMeasurement(List<String> optionIds) {
        // Submits the chosen option ids. The reply is the measurement result, the same type that
        // getResultDetail later reads by id.
        return getService(ProjectInterface.class).saveStudentMeasurement(optionIds);
    }

    public static Observable getResultDetail(String id) {
        return getService(ProjectInterface.class).getResultDetail(id);
    }

    public static Observable getSummerCampList(int pageNum) {
        return getService(ProjectInterface.class).getSummerCampList(pageNum);
    }

    public static Observable getSummerCampDetail(String id) {
        return getService(ProjectInterface.class).getSummerCampDetail(id);
    }

    public static Observable collectionSummerCamp(String id) {
        // A camp is collected with a POST, and removeCollectionSummerCamp undoes it with a DELETE
        // on the cancel path.
        return getService(ProjectInterface.class).collectionSummerCamp(id);
    }

    public static Observable removeCollectionSummerCamp(String id) {
        return getService(ProjectInterface.class).removeCollectionSummerCamp(id);
    }

    public static Observable getProfessorProgramPage(int pageNum) {
        return getService(ProjectInterface.class).getProfessorProgramPage(pageNum);
    }

    public static Observable getProfessorProgramDetail(String id) {
        return getService(ProjectInterface.class).getProfessorProgramDetail(id);
    }

    public static Observable collectionProfessorProgram(String id) {
        // Professor programs use the same collect and uncollect pair as summer camps, on their own
        // paths.
        return getService(ProjectInterface.class).collectionProfessorProgram(id);
    }

    public static Observable removeCollectionProfessorProgram(String id) {
        return getService(ProjectInterface.class).removeCollectionProfessorProgram(id);
    }

    public static Observable getCombinationPurchaseTabs(String combinationPurchaseId) {
        return getService(ProjectInterface.class).getCombinationPurchaseTabs(combinationPurchaseId);
    }

    public static Observable getCombinationServiceStudyPage(String businessId, String id, Map<String, Object> filterMap) {
        // The filters are copied into a new map, so the caller's map itself is not handed to
        // Retrofit. A null filter sends only the two path ids.
        Map<String, Object> params = new HashMap<>();
        if (filterMap != null) {
            params.putAll(filterMap);
        }
        return getService(ProjectInterface.class).getCombinationServiceStudyPage(businessId, id, params);
    }

    /**
     * An empty combination id or coupon code is left out; the cost list is always sent.
     */
    public static Observable calculateOverseasStudyMoney(String combinationId, String couponCode, List<PayServiceCostEntity> payServiceCostVOList) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(combinationId)) {
            params.put("combinationId", combinationId);
        }
        if (!TextUtils.isEmpty(couponCode)) {
            params.put("couponCode", couponCode);
        }
        // Example: an empty combinationId and the coupon "ABC" give a body with only couponCode
        // and payServiceCostVOList. A null list is still put under its key.
        params.put("payServiceCostVOList", payServiceCostVOList);
        return getService(ProjectInterface.class).calculateOverseasStudyMoney(params);
    }
}
