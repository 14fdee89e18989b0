package com.calnevio.platform.lib_icon.entity;

/**
 * A person assigned to a project.
 */
public class ProjectUserDetailEntity {
    private String userName;

    public String getUserName() {
        return userName == null ? "" : userName;
    }
}
