/*
 * Carries one CombinationInfo and its new checked state, both fixed at construction. getInfo
 * returns the object as it was passed, with no null handling.
 */
package com.calnevio.platform.lib_icon.entity.event;

import com.calnevio.platform.lib_icon.entity.CombinationInfo;

/**
 * A service was checked or unchecked in a combination purchase.
 */
public class CombinationInfoEvent {
    private CombinationInfo info;
    private boolean checked;

    public CombinationInfoEvent(CombinationInfo info, boolean checked) {
        this.info = info;
        this.checked = checked;
    }

    public CombinationInfo getInfo() {
        return info;
    }

    public boolean isChecked() {
        return checked;
    }
}
