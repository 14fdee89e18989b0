package com.calnevio.platform.lib_icon.entity;

/**
 * A drop-down menu column: the filter key it sets and its title.
 */
public class DropDownHeadEntity {
    private String key;
    private String title;

    public DropDownHeadEntity(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
