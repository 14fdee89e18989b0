/*
 * Models a consultant or butler card as Gson reads it from several different payloads, mapping
 * alternative key names onto id, avatar, name and price, alongside service pricing, labels and a
 * local selection flag. Text getters hide missing values, returning an empty string, or "0" for
 * course count, rating and order count so those can be shown as numbers; consultantLevelName is
 * the one text field returned as stored. The class is Serializable, so its label list is
 * serialised with it and LabelEntity has to be Serializable as well.
 */
package com.calnevio.platform.lib_icon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsultantEntity implements Serializable {
    //顾问id
    @SerializedName(value = "id", alternate = "professorProgramID")
    private String id;
    /**
     * No alternate name links this to id: a payload's consultantId key lands here, while id holds
     * the id or professorProgramID key, so the two can differ or one can be empty.
     */
    private String consultantId;
    //展示头像
    @SerializedName(value = "bizImg", alternate = {"avatar"})
    private String headImg;
    //用户名称
    @SerializedName(value = "consultantName", alternate = "displayName")
    private String userName;
    //展示授课数量
    //courseCount：课程数量
    //可能返回courseCount=null
    private String courseCount;
    //导师或管家 评价信息，没有就显示0
    //ratingPoint : 评分
    private String ratingPoint;
    //是否收藏 ：existsCollection：0-没有收藏, 1-已收藏
    private int existsCollection;
    //已成交订单（取字段consultantOrderCount）没有成交为0
    private String consultantOrderCount;
    //毕业院校
    private String highestAcademicQualificationsSchool;
    //highestAcademicQualificationDegreeName : 最高学历名称
    private String highestAcademicQualificationDegreeName;
    //consultantBrief：简介
    private String consultantBrief;
    //导航图
    //consultantServicePicture
    private String consultantServicePicture;
    //是否选中
    private boolean isChecked;
    //价格 totalPrice totalMoney
    @SerializedName(value = "totalPrice", alternate = "totalMoney")
    private String totalPrice;
    //首付金额
    private String firstMoney;
    //待付款
    private String waitMoney;
    //详情预约订单使用，这里获取overseasServiceBasicCostId 传递即可
    private String overseasServiceBasicCostId;
    /**
     * Service image and title have no JSON aliases, so Gson fills them only from keys with exactly
     * these names.
     */
    private String serviceImage;
    private String serviceTitle;
    //标签
    private List<LabelEntity> labelList;

    /**
     * Reads consultantIntroduction, which is declared just below these accessors rather than with
     * the other fields.
     */
    public String getConsultantIntroduction() {
        return consultantIntroduction == null ? "" : consultantIntroduction;
    }

    public void setConsultantIntroduction(String consultantIntroduction) {
        this.consultantIntroduction = consultantIntroduction;
    }

    //介绍用于分享
    private String consultantIntroduction;

    public String getConsultantId() {
        return consultantId == null ? "" : consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Filled from consultantName or displayName, so the display name works for both payload
     * shapes.
     */
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    /**
     * The avatar comes from bizImg or avatar; like setUserName, setHeadImg stores null as an empty
     * string.
     */
    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg == null ? "" : headImg;
    }

    public String getCourseCount() {
        // Courses default to "0" because the server may send courseCount as null; a value later
        // set to null through the setter also reads back as "0".
        return courseCount == null ? "0" : courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getConsultantOrderCount() {
        return consultantOrderCount == null ? "0" : consultantOrderCount;
    }

    public void setConsultantOrderCount(String consultantOrderCount) {
        // A null passed here is stored as an empty string, so after this call the getter returns
        // "" rather than its "0" default; only a field Gson left null yields "0".
        this.consultantOrderCount = consultantOrderCount == null ? "" : consultantOrderCount;
    }

    private String consultantLevelName;

    public String getConsultantLevelName() {
        // Returns the stored value as is, so callers get null when the level name is missing.
        return consultantLevelName;
    }

    public void setConsultantLevelName(String consultantLevelName) {
        this.consultantLevelName = consultantLevelName;
    }

    public String getHighestAcademicQualificationsSchool() {
        return highestAcademicQualificationsSchool == null ? "" : highestAcademicQualificationsSchool;
    }

    public void setHighestAcademicQualificationsSchool(String highestAcademicQualificationsSchool) {
        this.highestAcademicQualificationsSchool = highestAcademicQualificationsSchool;
    }

    public String getHighestAcademicQualificationDegreeName() {
        return highestAcademicQualificationDegreeName == null ? "" : highestAcademicQualificationDegreeName;
    }

    public void setHighestAcademicQualificationDegreeName(String highestAcademicQualificationDegreeName) {
        this.highestAcademicQualificationDegreeName = highestAcademicQualificationDegreeName;
    }

    public String getRatingPoint() {
        // A missing rating reads as "0", so a display can print it without a null check.
        return ratingPoint == null ? "0" : ratingPoint;
    }

    public void setRatingPoint(String ratingPoint) {
        this.ratingPoint = ratingPoint;
    }

    /**
     * 0 when the key is absent, the same value as not collected.
     */
    public int getExistsCollection() {
        return existsCollection;
    }

    public void setExistsCollection(int existsCollection) {
        this.existsCollection = existsCollection;
    }

    public String getConsultantBrief() {
        return consultantBrief == null ? "" : consultantBrief;
    }

    public void setConsultantBrief(String consultantBrief) {
        this.consultantBrief = consultantBrief;
    }

    public String getConsultantServicePicture() {
        return consultantServicePicture == null ? "" : consultantServicePicture;
    }

    public void setConsultantServicePicture(String consultantServicePicture) {
        this.consultantServicePicture = consultantServicePicture;
    }

    public List<LabelEntity> getLabelList() {
        // Creates and stores an empty list when none was sent, so additions through the returned
        // list are kept and repeated calls return the same list.
        if (labelList == null) {
            labelList = new ArrayList<>();
        }
        return labelList;
    }

    public void setLabelList(List<LabelEntity> labelList) {
        this.labelList = labelList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The price comes from totalPrice or totalMoney and is kept as the server's string.
     */
    public String getTotalPrice() {
        return totalPrice == null ? "" : totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFirstMoney() {
        return firstMoney == null ? "" : firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }

    public String getWaitMoney() {
        return waitMoney == null ? "" : waitMoney;
    }

    public void setWaitMoney(String waitMoney) {
        this.waitMoney = waitMoney;
    }

    public String getOverseasServiceBasicCostId() {
        return overseasServiceBasicCostId == null ? "" : overseasServiceBasicCostId;
    }

    public void setOverseasServiceBasicCostId(String overseasServiceBasicCostId) {
        this.overseasServiceBasicCostId = overseasServiceBasicCostId;
    }

    public String getServiceImage() {
        return serviceImage == null ? "" : serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getServiceTitle() {
        return serviceTitle == null ? "" : serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }


}
