/*
 * Serves several lists with one shape: course data, order amounts and status, refund and
 * consultant references, lesson defaults, and per-user flags for purchase and collection. String
 * getters return "" for null, while the consultant object and the label list come back as stored
 * and may be null. Only the default lesson, the collection flag and the local checked flag can be
 * changed after the object is built.
 */
package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * A course, a course order or a service order row.
 */
public class CourseEntity {
    private String id;
    private String courseId;
    private String courseName;
    private String cover;
    /**
     * Prices and balances are strings, so a caller must parse them before any arithmetic; an
     * absent one reads as "".
     */
    private String coursePrice;
    private String depositBalance;
    private String waitBalance;
    private String serviceType;
    /**
     * status, payFlag and increaseShowStatus are ints, so an absent value reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int status;
    private int payFlag;
    private int increaseShowStatus;
    private String refundOrderId;
    private String consultantId;
    private String consultantName;
    /**
     * May be null; getConsultantDetailVO returns it unguarded, so callers must check before use,
     * as for labelList.
     */
    private ConsultantEntity consultantDetailVO;
    private String commentCount;
    private String contentInfoUrl;
    private String defaultLessonId;
    private String defaultLessonUrl;
    private boolean existBuy;
    private boolean existCollection;
    private List<LabelEntity> labelList;
    //本地选中状态
    private boolean isChecked;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public String getCoursePrice() {
        return coursePrice == null ? "" : coursePrice;
    }

    public String getDepositBalance() {
        return depositBalance == null ? "" : depositBalance;
    }

    public String getWaitBalance() {
        return waitBalance == null ? "" : waitBalance;
    }

    public String getServiceType() {
        return serviceType == null ? "" : serviceType;
    }

    public int getStatus() {
        return status;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public int getIncreaseShowStatus() {
        return increaseShowStatus;
    }

    public String getRefundOrderId() {
        return refundOrderId == null ? "" : refundOrderId;
    }

    public String getConsultantId() {
        return consultantId == null ? "" : consultantId;
    }

    public String getConsultantName() {
        return consultantName == null ? "" : consultantName;
    }

    public ConsultantEntity getConsultantDetailVO() {
        return consultantDetailVO;
    }

    public String getCommentCount() {
        return commentCount == null ? "" : commentCount;
    }

    public String getContentInfoUrl() {
        return contentInfoUrl == null ? "" : contentInfoUrl;
    }

    public String getDefaultLessonId() {
        return defaultLessonId == null ? "" : defaultLessonId;
    }

    /**
     * Replaces the lesson id but leaves defaultLessonUrl alone; changing only one of the pair
     * leaves the id and URL describing different lessons.
     */
    public void setDefaultLessonId(String defaultLessonId) {
        this.defaultLessonId = defaultLessonId;
    }

    public String getDefaultLessonUrl() {
        return defaultLessonUrl == null ? "" : defaultLessonUrl;
    }

    public void setDefaultLessonUrl(String defaultLessonUrl) {
        this.defaultLessonUrl = defaultLessonUrl;
    }

    public boolean isExistBuy() {
        return existBuy;
    }

    public boolean isExistCollection() {
        return existCollection;
    }

    public void setExistCollection(boolean existCollection) {
        this.existCollection = existCollection;
    }

    public List<LabelEntity> getLabelList() {
        return labelList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
