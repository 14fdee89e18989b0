/*
 * Describes one bottom tab by an id, two text colours and two drawable resource ids, one for the
 * normal state and one for the pressed state. CustomTabView reads the two icon ids and swaps
 * between them when a tab is checked.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A bottom tab: id, text colours and icons.
 */
public class TabEntity {
    private String tabID;
    /**
     * The colour and icon fields are plain ints that stay 0 until their setters run; only tabID
     * gets the null-to-empty treatment.
     */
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

    public int getmNormalColor() {
        return mNormalColor;
    }

    public void setmNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
    }

    public int getmSelectColor() {
        return mSelectColor;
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
