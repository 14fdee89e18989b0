/*
 * Implementing Serializable lets option lists be stored in an Intent or Bundle. Only checkFlag can
 * change after the object is built.
 */
package com.calnevio.platform.lib_icon.entity;

import java.io.Serializable;

/**
 * One option of a measurement question; checkFlag marks the user's choice.
 */
public class AnswerEntity implements Serializable {
    private String measurementSubjectOptionId;
    private String optionName;
    private boolean checkFlag;

    public String getMeasurementSubjectOptionId() {
        return measurementSubjectOptionId == null ? "" : measurementSubjectOptionId;
    }

    public String getOptionName() {
        return optionName == null ? "" : optionName;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    /**
     * Sets this option alone; nothing here clears the other options, so a single-choice rule is up
     * to the caller.
     */
    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }
}
