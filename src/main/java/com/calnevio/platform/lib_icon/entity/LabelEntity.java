package com.calnevio.platform.lib_icon.entity;

/**
 * A tag shown by LabelsView.
 */
public class LabelEntity {
    private String labelName;

    public String getLabelName() {
        return labelName == null ? "" : labelName;
    }
}
