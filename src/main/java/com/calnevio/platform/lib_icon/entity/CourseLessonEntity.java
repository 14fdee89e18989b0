/*
 * Read-only lesson record: id, name, file URL, duration and a purchase indicator.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A lesson of a course; lessonDuration in seconds.
 */
public class CourseLessonEntity {
    private String id;
    private String lessonName;
    private String lessonFileUrl;
    /**
     * Whole seconds as an int; 125 means 2 minutes 5 seconds, and an absent value reads as 0.
     */
    private int lessonDuration;
    private int existBuyCourseLesson;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getLessonName() {
        return lessonName == null ? "" : lessonName;
    }

    public String getLessonFileUrl() {
        return lessonFileUrl == null ? "" : lessonFileUrl;
    }

    public int getLessonDuration() {
        return lessonDuration;
    }

    public int getExistBuyCourseLesson() {
        return existBuyCourseLesson;
    }
}
