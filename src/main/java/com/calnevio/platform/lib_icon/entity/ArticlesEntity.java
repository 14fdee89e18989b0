/*
 * Models one article row from a JSON list, with Gson mapping alternative key names onto id, audit
 * time and cover, and adds a local checked flag for selection. Text getters return an empty string
 * for missing values; setCover instead normalises null as it is stored, unlike the other setters.
 */
package com.calnevio.platform.lib_icon.entity;

import com.google.gson.annotations.SerializedName;

public class ArticlesEntity {
    //articleId : "文章的唯一ID"
    //id : "文章ID"
    @SerializedName(value = "id", alternate = "articleId")
    private String id;
    //articleName : "文章的名称"
    private String articleName;
    //showTime : "文章审核时间"
    //auditTime : "文章审核时间"
    @SerializedName(value = "auditTime", alternate = "showTime")
    private String auditTime;
    //articleImage : "活动文章的封面图片"
    //bizImg : "活动文章的封面图片"
    @SerializedName(value = "bizImg", alternate = "articleImage")
    private String cover;
    //browseCount : "文章的浏览量"
    private int browseCount;
    //collectionCount : "文章被收藏的数量"
    private int collectionCount;
    //giveCount : "文章被点赞的数量"
    private int giveCount;
    //auditRemark	审核备注内容
    private String auditRemark;
    //auditFlag	0-最新审核列表   1-审核通过列表   2-审核不通过列表
    private int auditFlag;
    //articlesJumpUrl 跳转H5地址
    private String articlesJumpUrl;

    /**
     * Selection state set through setChecked; it has no alternate name, so Gson fills it only from
     * a key spelled isChecked, and otherwise it starts false.
     */
    private boolean isChecked;

    /**
     * Accepts either id or articleId from the JSON and is written back under id.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticleName() {
        return articleName == null ? "" : articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    /**
     * The cover image arrives as bizImg or articleImage, so neither JSON key matches the accessor
     * name cover.
     */
    public String getCover() {
        return cover == null ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover == null ? "" : cover;
    }

    /**
     * Accepts auditTime or showTime, both carrying the audit time.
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

    public String getArticlesJumpUrl() {
        return articlesJumpUrl == null ? "" : articlesJumpUrl;
    }

    public void setArticlesJumpUrl(String articlesJumpUrl) {
        this.articlesJumpUrl = articlesJumpUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
