package com.calnevio.platform.lib_icon.widget;

/**
 * Called when an item is picked in a DropDownMenu list.
 */
public interface OnMenuSelectedListener {
    void onSelected(int itemIndex, int menuIndex);
}
