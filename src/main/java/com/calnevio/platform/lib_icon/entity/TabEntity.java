package com.calnevio.platform.lib_icon.entity;

/**
 * A CustomTabView tab: its icons for the normal and the checked state.
 */
public class TabEntity {
    private String tabID;
    private int mNormalColor;
    private int mSelectColor;
    private int mIconNormalResId;
    private int mIconPressedResId;

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public void setmNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
    }

    public void setmSelectColor(int mSelectColor) {
        this.mSelectColor = mSelectColor;
    }

    public int getmIconNormalResId() {
        return mIconNormalResId;
    }

    public void setmIconNormalResId(int mIconNormalResId) {
        this.mIconNormalResId = mIconNormalResId;
    }

    public int getmIconPressedResId() {
        return mIconPressedResId;
    }

    public void setmIconPressedResId(int mIconPressedResId) {
        this.mIconPressedResId = mIconPressedResId;
    }
}
