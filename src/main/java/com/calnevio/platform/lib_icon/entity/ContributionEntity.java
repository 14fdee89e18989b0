/*
 * Immutable name and value pair set once in the constructor; either may be passed as null, and the
 * getters then return "".
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A school row: name and value.
 */
public class ContributionEntity {
    private String name;
    private String value;

    public ContributionEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
