package com.calnevio.platform.lib_icon.entity;

/**
 * A DropDownMenu column: the filter key and the default title.
 */
public class DropDownHeadEntity {
    private String key;
    private String title;

    public DropDownHeadEntity(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
