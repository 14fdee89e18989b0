/*
 * A task whose id and name are set once by the constructor and whose status has no setter in this
 * class. Every getter maps null to an empty string.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A project task.
 */
public class TaskEntity {
    private String id;
    private String taskName;
    private String taskStatus;

    public TaskEntity(String id, String taskName) {
        this.id = id;
        this.taskName = taskName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTaskName() {
        return taskName == null ? "" : taskName;
    }

    public String getTaskStatus() {
        return taskStatus == null ? "" : taskStatus;
    }
}
