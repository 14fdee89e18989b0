package com.calnevio.platform.lib_icon.entity;

import java.io.Serializable;

/**
 * A tag shown on a course or consultant.
 */
public class LabelEntity implements Serializable {
    private String labelName;

    public String getLabelName() {
        return labelName == null ? "" : labelName;
    }
}
