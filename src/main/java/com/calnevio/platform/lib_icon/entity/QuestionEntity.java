/*
 * Holds one question with its id, name, type, a settable text and its option list, and is
 * Serializable, so it can travel as Java serialized data.
 */
package com.calnevio.platform.lib_icon.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A measurement question; subjectType radio, checkbox or text. A risk page works on a copy of it.
 */
public class QuestionEntity implements Serializable {
    private String measurementSubjectId;
    private String subjectName;
    private String subjectType;
    private String questionText;
    /**
     * Serializing a QuestionEntity also serializes this list, which throws
     * NotSerializableException if the list or an AnswerEntity in it is not Serializable; the
     * getter returns the list unguarded, possibly null.
     */
    private List<AnswerEntity> measurementSubjectOptionVOList;

    public String getMeasurementSubjectId() {
        return measurementSubjectId == null ? "" : measurementSubjectId;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public String getSubjectType() {
        return subjectType == null ? "" : subjectType;
    }

    public String getQuestionText() {
        return questionText == null ? "" : questionText;
    }

    /**
     * The only setter, so questionText is the one field a holder can change after construction.
     */
    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public List<AnswerEntity> getMeasurementSubjectOptionVOList() {
        return measurementSubjectOptionVOList;
    }
}
