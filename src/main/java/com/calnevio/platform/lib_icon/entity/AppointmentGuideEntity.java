/*
 * Read-only record of one appointment. Its getters return an empty string for any missing text
 * field, so names and times can be shown directly.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A guidance appointment with a professor. appointmentStatus: 1 pending, 2 done (as the adapter shows).
 */
public class AppointmentGuideEntity {
    private String id;
    private String professorName;
    /**
     * Stays 0 unless set, which is neither 1 nor 2.
     */
    private int appointmentStatus;
    /**
     * Duration, start and end times stay as text; nothing here parses or checks them.
     */
    private String appointmentDuration;
    private String appointmentStartTime;
    private String appointmentEndTime;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getProfessorName() {
        return professorName == null ? "" : professorName;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public String getAppointmentDuration() {
        return appointmentDuration == null ? "" : appointmentDuration;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime == null ? "" : appointmentStartTime;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime == null ? "" : appointmentEndTime;
    }
}
