/*
 * Holds the details of one overseas-study service as Gson parses them, and several fields accept
 * alternate JSON keys so that service, summer camp and research or professor program payloads fill
 * the same fields. String getters never return null: most turn a null field into an empty string,
 * the comment count falls back to "0" and the rating falls back to "5". The butler list getter
 * creates and keeps an empty list the first time it is read. The nested consultant and combination
 * objects are returned as stored and can be null. Money, times and status values stay as text and
 * are not parsed.
 */
package com.calnevio.platform.lib_icon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName OverseasStudyServiceDetailEntity
 * @Description (出国留学服务详情Entity)
 */
public class OverseasStudyServiceDetailEntity implements Serializable {

    /**
     * Gson reads the id from either "id" or "summerCampId" and writes it back as "id".
     */
    @SerializedName(value = "id" , alternate = "summerCampId")
    private String id;// 出国留学服务ID
    private String consultantId;//留学顾问ID
    /**
     * The cover URL accepts four JSON key spellings, so one field serves service, summer camp and
     * research program payloads, and serialization uses "serviceImage".
     */
    @SerializedName(value = "serviceImage" , alternate = {"summerCampImage","service_image","researchProgramImage"})
    private String cover;// 封面地址
    @SerializedName(value = "serviceTitle",alternate = {"summerCampName"})
    private String title;// 服务标题

    //为true代表为已收藏服务
    private boolean existCollectionStudyService;

    /**
     * Amounts are strings, not numbers, so no arithmetic or rounding happens here, and the getters
     * only swap null for an empty string.
     */
    private String totalMoney;// 服务总金额

    /**
     * A payload with "depositMoney":"100" fills this field with "100", just as "depositBalance"
     * would.
     */
    @SerializedName(value = "depositBalance",alternate = {"depositMoney"})
    private String depositBalance;// 定金金额

    private String waitBalance;// 待付金额

    private String serviceType;// 服务类型

    private String commentServiceCount;// 服务评论数

    private String commentRatingPoint;// 服务平均评分

    /**
     * Each of the three introduction fields takes either a front key or a professor key, so
     * "professorEnIntroduce" lands in enIntroduction.
     */
    @SerializedName(value = "frontCnIntroduction" , alternate = {"professorCnIntroduce"})
    private String chinaIntroduction;//简体中文介绍

    @SerializedName(value = "frontTwIntroduction" , alternate = {"professorTwIntroduce"})
    private String twIntroduction;//繁体中文介绍

    @SerializedName(value = "frontEnIntroduction" , alternate = {"professorEnIntroduce"})
    private String enIntroduction;//英文介绍

    private String summerCampContext;//内容信息

    /**
     * The JSON keys name a collection flag, but the value is held as a string and returned
     * unchanged. The boolean existCollectionStudyService is a separate field that Gson fills from
     * its own key.
     */
    @SerializedName(value = "existCollectionSummerCamp",alternate = {"existCollectionProfessorProgram"})
    private String collectionStatus;//收藏状态

    private String contentInfoUrl;//相关信息的H5

    /**
     * Nested consultant details, with no default substituted, so getConsultantDetailVO can return
     * null.
     */
    private ConsultantEntity consultantDetailVO;


    private String signStartTime;//签单开始时间

    private String signEndTime;//签单结束时间

    private CombinationDetailEntity combinationDetailVO;//组合对象

    private String overseasServiceBasicCostId;// 基础成本服务ID

    private List<ButlerListEntity> butlerList;//留学管家

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultantId() {
        return consultantId == null ? "" : consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalMoney() {
        return totalMoney == null ? "" : totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDepositBalance() {
        return depositBalance == null ? "" : depositBalance;
    }

    public void setDepositBalance(String depositBalance) {
        this.depositBalance = depositBalance;
    }

    public String getWaitBalance() {
        return waitBalance == null ? "" : waitBalance;
    }

    public void setWaitBalance(String waitBalance) {
        this.waitBalance = waitBalance;
    }

    public String getServiceType() {
        return serviceType == null ? "" : serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * A missing comment count reads as "0", so it shows as zero rather than blank.
     */
    public String getCommentServiceCount() {
        return commentServiceCount == null ? "0" : commentServiceCount;
    }

    public void setCommentServiceCount(String commentServiceCount) {
        this.commentServiceCount = commentServiceCount;
    }

    /**
     * With no rating in the payload this returns "5", not an empty string.
     */
    public String getCommentRatingPoint() {
        return commentRatingPoint == null ? "5" : commentRatingPoint;
    }

    public void setCommentRatingPoint(String commentRatingPoint) {
        this.commentRatingPoint = commentRatingPoint;
    }

    public String getChinaIntroduction() {
        return chinaIntroduction == null ? "" : chinaIntroduction;
    }

    public void setChinaIntroduction(String chinaIntroduction) {
        this.chinaIntroduction = chinaIntroduction;
    }

    public String getTwIntroduction() {
        return twIntroduction == null ? "" : twIntroduction;
    }

    public void setTwIntroduction(String twIntroduction) {
        this.twIntroduction = twIntroduction;
    }

    public String getEnIntroduction() {
        return enIntroduction == null ? "" : enIntroduction;
    }

    public void setEnIntroduction(String enIntroduction) {
        this.enIntroduction = enIntroduction;
    }

    public String getSummerCampContext() {
        return summerCampContext == null ? "" : summerCampContext;
    }

    public void setSummerCampContext(String summerCampContext) {
        this.summerCampContext = summerCampContext;
    }


    public String getCollectionStatus() {
        return collectionStatus == null ? "" : collectionStatus;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public String getContentInfoUrl() {
        return contentInfoUrl == null ? "" : contentInfoUrl;
    }

    public void setContentInfoUrl(String contentInfoUrl) {
        this.contentInfoUrl = contentInfoUrl;
    }

    public ConsultantEntity getConsultantDetailVO() {
        return consultantDetailVO;
    }

    public void setConsultantDetailVO(ConsultantEntity consultantDetailVO) {
        this.consultantDetailVO = consultantDetailVO;
    }


    public String getSignStartTime() {
        return signStartTime == null ? "" : signStartTime;
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public String getSignEndTime() {
        return signEndTime == null ? "" : signEndTime;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public CombinationDetailEntity getCombinationDetailVO() {
        return combinationDetailVO;
    }

    public void setCombinationDetailVO(CombinationDetailEntity combinationDetailVO) {
        this.combinationDetailVO = combinationDetailVO;
    }

    /**
     * Replaces a null list with a new empty ArrayList and stores it. Repeated calls therefore
     * return the same instance, and items added to it stay on this object.
     */
    public List<ButlerListEntity> getButlerList() {
        if(butlerList == null){
            butlerList = new ArrayList<>();
        }
        return butlerList;
    }

    public String getOverseasServiceBasicCostId() {
        return overseasServiceBasicCostId == null ? "" : overseasServiceBasicCostId;
    }

    public void setOverseasServiceBasicCostId(String overseasServiceBasicCostId) {
        this.overseasServiceBasicCostId = overseasServiceBasicCostId;
    }

    /**
     * Null may be passed here, because the next getButlerList call replaces it with an empty list.
     */
    public void setButlerList(List<ButlerListEntity> butlerList) {
        this.butlerList = butlerList;
    }


    /**
     * Unlike collectionStatus, this flag has no alternate key and is false when the JSON omits it.
     */
    public boolean isExistCollectionStudyService() {
        return existCollectionStudyService;
    }

    public void setExistCollectionStudyService(boolean existCollectionStudyService) {
        this.existCollectionStudyService = existCollectionStudyService;
    }

}
