package com.calnevio.platform.lib_icon.entity;

/**
 * An item of a DropDownMenu list: its id goes into the filter, its name is shown.
 */
public abstract class DropDownMenuBean {
    public abstract String getDropId();

    public abstract String getDropName();
}
