/*
 * Holds a user's profile and account values as a Serializable bean. Each String getter returns a
 * non-null value: "0" replaces null for point and experience and "" replaces null for every other
 * String field. The int fields read as 0 until they are set.
 */
package com.calnevio.platform.lib_icon.entity;

import java.io.Serializable;

/**
 * <p>
 * Describe：用户信息实体类
 */
public class UserInfo implements Serializable {
    /**
     * Returned as "" by getId when never set, so callers cannot tell an unset id from an empty
     * one.
     */
    private String id;
    private String xtoken;
    private String avatar;
    private String username;
    //积分
    private String point;
    //经验值
    private String experienceNumber;
    //是否已签到
    private int existUserSign;
    //个人简介
    private String introduceMyself;
    //发表文章
    private String articleCount;
    //提问数量
    private String questionCount;
    /**
     * Stored as a String, like the other counts, and returned as "" rather than "0" when null.
     */
    private String courseCount;
    //专业的顾问名称
    private String consultantLevelName;
    //未读消息数量
    private int unReadMessagesCount;

    /**
     * Plain int, so it reads as 0 until it is set.
     */
    public int getUnReadMessagesCount() {
        return unReadMessagesCount;
    }

    public void setUnReadMessagesCount(int unReadMessagesCount) {
        this.unReadMessagesCount = unReadMessagesCount;
    }

    /**
     * Substitutes "" for null, so a caller checking for a missing xtoken has to test for
     * emptiness, not null.
     */
    public String getXtoken() {
        return xtoken == null ? "" : xtoken;
    }

    public void setXtoken(String xtoken) {
        this.xtoken = xtoken;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Substitutes "0" instead of "", so a missing value can still be shown or parsed as a number.
     */
    public String getPoint() {
        return point == null ? "0" : point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getExperienceNumber() {
        return experienceNumber == null ? "0" : experienceNumber;
    }

    public void setExperienceNumber(String experienceNumber) {
        this.experienceNumber = experienceNumber;
    }

    /**
     * An int flag with no null case, 0 when unset; the getter passes the stored value through
     * unchanged.
     */
    public int getExistUserSign() {
        return existUserSign;
    }

    public void setExistUserSign(int existUserSign) {
        this.existUserSign = existUserSign;
    }

    public String getIntroduceMyself() {
        return introduceMyself == null ? "" : introduceMyself;
    }

    public void setIntroduceMyself(String introduceMyself) {
        this.introduceMyself = introduceMyself;
    }

    /**
     * Substitutes "" for null, unlike getPoint, so parsing this result as a number needs its own
     * empty check.
     */
    public String getArticleCount() {
        return articleCount == null ? "" : articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public String getQuestionCount() {
        return questionCount == null ? "" : questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getCourseCount() {
        return courseCount == null ? "" : courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getConsultantLevelName() {
        return consultantLevelName == null ? "" : consultantLevelName;
    }

    public void setConsultantLevelName(String consultantLevelName) {
        this.consultantLevelName = consultantLevelName;
    }
}
