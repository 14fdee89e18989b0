package com.calnevio.platform.lib_icon.entity;

/**
 * A tag shown on a course or consultant.
 */
public class LabelEntity {
    private String labelName;

    public String getLabelName() {
        return labelName == null ? "" : labelName;
    }
}
