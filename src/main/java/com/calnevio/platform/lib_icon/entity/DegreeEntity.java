/*
 * Degree option for a picker; the picker shows its label, and the id is read separately through
 * getId.
 */
package com.calnevio.platform.lib_icon.entity;

import com.velvivio.picker.interfaces.IPickerViewData;

/**
 * Academic degree, a picker row.
 */
public class DegreeEntity implements IPickerViewData {
    private String id;
    private String label;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    @Override
    public String getPickerViewText() {
        return getLabel();
    }
}
