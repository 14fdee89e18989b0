/*
 * Holds one collected item's id, names, images, owner details and three kind-specific ids. The
 * class has only getters, so its fields are filled outside the methods shown here. Each getter
 * returns an empty string in place of null, so an absent value and an empty value look the same to
 * callers.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A collected service, summer camp or program.
 */
public class ServiceEntity {
    private String id;
    private String serviceName;
    /**
     * The getter keeps the underscore spelling, getService_title, so any code that maps values by
     * field or property name must use it exactly as written.
     */
    private String service_title;
    private String bizImg;
    private String avatar;
    private String displayName;
    private String countryName;
    private String highestAcademicQualificationsSchool;
    private String highestAcademicQualificationDegreeName;
    /**
     * Each of these three ids reads as an empty string when absent, so test them with isEmpty
     * rather than against null to tell which one is set.
     */
    private String summerCampId;
    private String professorProgramId;
    private String serviceStudyConsultantId;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getServiceName() {
        return serviceName == null ? "" : serviceName;
    }

    public String getService_title() {
        return service_title == null ? "" : service_title;
    }

    public String getBizImg() {
        return bizImg == null ? "" : bizImg;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public String getCountryName() {
        return countryName == null ? "" : countryName;
    }

    public String getHighestAcademicQualificationsSchool() {
        return highestAcademicQualificationsSchool == null ? "" : highestAcademicQualificationsSchool;
    }

    public String getHighestAcademicQualificationDegreeName() {
        return highestAcademicQualificationDegreeName == null ? "" : highestAcademicQualificationDegreeName;
    }

    public String getSummerCampId() {
        return summerCampId == null ? "" : summerCampId;
    }

    public String getProfessorProgramId() {
        return professorProgramId == null ? "" : professorProgramId;
    }

    public String getServiceStudyConsultantId() {
        return serviceStudyConsultantId == null ? "" : serviceStudyConsultantId;
    }
}
