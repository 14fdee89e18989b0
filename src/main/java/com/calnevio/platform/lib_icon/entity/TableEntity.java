/*
 * A named row with a checked flag. The name is read-only here and reads as empty when null, while
 * the flag can be changed through setChecked.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A checkable table row.
 */
public class TableEntity {
    private String name;
    private boolean isChecked;

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
