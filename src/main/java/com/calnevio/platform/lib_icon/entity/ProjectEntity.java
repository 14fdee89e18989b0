/*
 * Describes one project card with cover, title, subtitle, host name, host avatar and stage
 * progress. Every string getter maps null to an empty string, and the stage list getter creates
 * and keeps an empty list on first access. currentNode and totalNode are plain ints that stay 0
 * when the JSON omits them. Nothing here checks that currentNode stays within totalNode or within
 * the size of stageNodeList.
 */
package com.calnevio.platform.lib_icon.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProjectEntity {

    private String id;//项目id

    private String avatar;// 主办方头像

    /**
     * The host name is serialized as "consultantName", and a payload that uses "userName" is read
     * into the same field.
     */
    @SerializedName(alternate = {"userName"},value = "consultantName")
    private String consultantName;//主办方名字

    /**
     * The completion time is kept as the received text, and no date parsing happens here.
     */
    private String completionTime;

    private String projectCoverImage;//项目的封面

    private String projectTitle;//项目的标题

    private String projectSubtitle;//项目的副标题

    private String consultantId;

    private String serviceType;
    private String serviceBusinessId;

    /**
     * Stage labels, with currentNode and totalNode as separately supplied counters. For example,
     * currentNode 2 and totalNode 5 are stored as given and are not derived from this list.
     */
    private List<String> stageNodeList;
    private int currentNode;
    private int totalNode;

    public int getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(int currentNode) {
        this.currentNode = currentNode;
    }

    public int getTotalNode() {
        return totalNode;
    }

    public void setTotalNode(int totalNode) {
        this.totalNode = totalNode;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectCoverImage() {
        return projectCoverImage == null ? "" : projectCoverImage;
    }

    public void setProjectCoverImage(String projectCoverImage) {
        this.projectCoverImage = projectCoverImage;
    }

    public String getProjectTitle() {
        return projectTitle == null ? "" : projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getServiceType() {
        return serviceType == null ? "" : serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Stores the new empty list in the field, so callers that add stages to the returned list
     * change this object.
     */
    public List<String> getStageNodeList() {
        if (stageNodeList == null) {
            stageNodeList = new ArrayList<>();
        }
        return stageNodeList;
    }

    public void setStageNodeList(List<String> stageNodeList) {
        this.stageNodeList = stageNodeList;
    }

    public String getProjectSubtitle() {
        return projectSubtitle == null ? "" : projectSubtitle;
    }

    public void setProjectSubtitle(String projectSubtitle) {
        this.projectSubtitle = projectSubtitle;
    }

    public String getServiceBusinessId() {
        return serviceBusinessId == null ? "" : serviceBusinessId;
    }

    public void setServiceBusinessId(String serviceBusinessId) {
        this.serviceBusinessId = serviceBusinessId;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompletionTime() {
        return completionTime == null ? "" : completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getConsultantId() {
        return consultantId == null ? "" : consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getConsultantName() {
        return consultantName == null ? "" : consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }
}
