/*
 * Groups the answers for one project: a project id plus the list of per-question SubmitItemAnswer
 * objects, both set through setters and never read here.
 */
package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * Answers to a project's questions.
 */
public class SubmitQuestionAnswer {
    private String projectId;
    private List<SubmitItemAnswer> questionSubjectDetailVOList;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setQuestionSubjectDetailVOList(List<SubmitItemAnswer> questionSubjectDetailVOList) {
        this.questionSubjectDetailVOList = questionSubjectDetailVOList;
    }
}
