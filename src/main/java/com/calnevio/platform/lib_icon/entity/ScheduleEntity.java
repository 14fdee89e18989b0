/*
 * Holds one schedule entry's id, user, task and start and finish times as strings. Every getter
 * turns a missing (null) field into an empty string, so callers can show or compare the values
 * without null checks.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A schedule entry of a project.
 */
public class ScheduleEntity {
    private String projectScheduleId;
    private String userName;
    private String taskName;
    /**
     * Start and finish are kept as raw text, and nothing here parses them or requires start to
     * come before finish.
     */
    private String startTime;
    private String finishTime;

    public String getProjectScheduleId() {
        return projectScheduleId == null ? "" : projectScheduleId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getTaskName() {
        return taskName == null ? "" : taskName;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getFinishTime() {
        return finishTime == null ? "" : finishTime;
    }
}
