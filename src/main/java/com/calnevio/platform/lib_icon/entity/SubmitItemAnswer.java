/*
 * Write-only holder for one answered question: setters fill the question id, the chosen option ids
 * and any typed text, and this class has no getters.
 */
package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * Answer to one question.
 */
public class SubmitItemAnswer {
    private String subjectId;
    private List<String> selectIds;
    private String questionText;

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSelectIds(List<String> selectIds) {
        this.selectIds = selectIds;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }
}
