package com.calnevio.platform.lib_icon.entity;

/**
 * An entry of a DropDownMenu list: the value it puts into the filter and the text it shows.
 */
public abstract class DropDownMenuBean {

    public abstract String getDropId();

    public abstract String getDropName();
}
