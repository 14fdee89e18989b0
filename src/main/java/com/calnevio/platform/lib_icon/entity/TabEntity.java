package com.calnevio.platform.lib_icon.entity;

/**
 * A bottom tab: id, text colours and icons.
 */
public class TabEntity {
    private String tabID;
    private int mNormalColor;
    private int mSelectColor;
    private int mIconNormalResId;
    private int mIconPressedResId;

    public String getTabID() {
        return tabID == null ? "" : tabID;
    }

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public int getMNormalColor() {
        return mNormalColor;
    }

    public void setMNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
    }

    public int getMSelectColor() {
        return mSelectColor;
    }

    public void setMSelectColor(int mSelectColor) {
        this.mSelectColor = mSelectColor;
    }

    public int getMIconNormalResId() {
        return mIconNormalResId;
    }

    public void setMIconNormalResId(int mIconNormalResId) {
        this.mIconNormalResId = mIconNormalResId;
    }

    public int getMIconPressedResId() {
        return mIconPressedResId;
    }

    public void setMIconPressedResId(int mIconPressedResId) {
        this.mIconPressedResId = mIconPressedResId;
    }
}
