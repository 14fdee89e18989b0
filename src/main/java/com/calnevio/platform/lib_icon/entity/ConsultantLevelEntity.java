/*
 * Pairs an id with a display name and exposes them to drop-down menus through the DropDownMenuBean
 * methods.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * Consultant level offered in a drop-down menu.
 */
public class ConsultantLevelEntity extends DropDownMenuBean {
    private String id;
    private String name;

    public ConsultantLevelEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Goes through getId, so a null id reaches the menu as "".
     */
    @Override
    public String getDropId() {
        return getId();
    }

    @Override
    public String getDropName() {
        return getName();
    }
}
