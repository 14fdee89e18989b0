package com.calnevio.platform.lib_icon.entity;

/**
 * One option of a measurement question; checkFlag marks the user's choice.
 */
public class AnswerEntity {
    private String measurementSubjectOptionId;
    private boolean checkFlag;

    public String getMeasurementSubjectOptionId() {
        return measurementSubjectOptionId == null ? "" : measurementSubjectOptionId;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }
}
