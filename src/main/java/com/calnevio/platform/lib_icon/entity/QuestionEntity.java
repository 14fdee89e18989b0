package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * A measurement question; subjectType radio, checkbox or text.
 */
public class QuestionEntity {
    private String measurementSubjectId;
    private String subjectType;
    private String questionText;
    private List<AnswerEntity> measurementSubjectOptionVOList;

    public String getMeasurementSubjectId() {
        return measurementSubjectId == null ? "" : measurementSubjectId;
    }

    public String getSubjectType() {
        return subjectType == null ? "" : subjectType;
    }

    public String getQuestionText() {
        return questionText == null ? "" : questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public List<AnswerEntity> getMeasurementSubjectOptionVOList() {
        return measurementSubjectOptionVOList;
    }
}
