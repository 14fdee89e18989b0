/*
 * Holds the detail of an article or help-centre entry as Gson builds it from JSON, folding the
 * different key names the two payloads use into one field each so a single class reads both. Gson
 * writes the fields directly, so the getters are where a missing text value becomes an empty
 * string; absent numbers simply stay 0. The setters store what they are given, null included, and
 * the getters still hide that null.
 */
package com.calnevio.platform.lib_icon.entity;

import com.google.gson.annotations.SerializedName;

public class ActivityDetailEntity {
    //id : "文章的唯一ID"
    private String id;
    //articleDetailInfo : "文章的详情"
    //helpCenterDetail : "常见问题详情"
    @SerializedName(value = "htmlData", alternate = {"articleDetailInfo", "helpCenterDetail"})
    private String articleDetailInfo;
    //articleName : "活动文章名称"
    //helpCenterName : "常见问题标题"
    @SerializedName(value = "name", alternate = {"articleName", "helpCenterName"})
    private String articleName;
    //articleImage : "活动文章的封面图片"
    private String articleImage;
    //auditTime : "文章的审核时间"
    //createTime : "创建时间"
    @SerializedName(value = "time", alternate = {"auditTime", "createTime"})
    private String auditTime;
    //browseCount : "文章的浏览量"
    private int browseCount;
    //collectionCount : "文章被收藏的数量"
    private int collectionCount;
    //giveCount : "文章被点赞的数量"
    private int giveCount;
    //giveArticle : 当前用户是否已点赞该文章
    private int giveArticle;
    //collectionArticle : 当前用户是否已收藏该文章
    private int collectionArticle;
    //H5跳转地址
    private String contentInfoUrl;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Filled from htmlData, articleDetailInfo or helpCenterDetail; if a payload carries several of
     * them, the one Gson reads last wins, and when the object is written back out the key is
     * htmlData.
     */
    public String getArticleDetailInfo() {
        return articleDetailInfo == null ? "" : articleDetailInfo;
    }

    public void setArticleDetailInfo(String articleDetailInfo) {
        this.articleDetailInfo = articleDetailInfo;
    }

    public String getArticleName() {
        return articleName == null ? "" : articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getArticleImage() {
        return articleImage == null ? "" : articleImage;
    }

    public void setArticleImage(String articleImage) {
        this.articleImage = articleImage;
    }

    /**
     * Either auditTime or createTime ends up here, so callers get a time string without knowing
     * which of the two the server sent.
     */
    public String getAuditTime() {
        return auditTime == null ? "" : auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public void setGiveCount(int giveCount) {
        this.giveCount = giveCount;
    }

    /**
     * An int flag rather than a boolean, so it returns whatever number arrived, and 0 when the key
     * was missing; collectionArticle below behaves the same way.
     */
    public int getGiveArticle() {
        return giveArticle;
    }

    public void setGiveArticle(int giveArticle) {
        this.giveArticle = giveArticle;
    }

    public int getCollectionArticle() {
        return collectionArticle;
    }

    public void setCollectionArticle(int collectionArticle) {
        this.collectionArticle = collectionArticle;
    }

    public String getContentInfoUrl() {
        return contentInfoUrl == null ? "" : contentInfoUrl;
    }

    public void setContentInfoUrl(String contentInfoUrl) {
        this.contentInfoUrl = contentInfoUrl;
    }
}
