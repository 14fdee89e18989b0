package com.calnevio.platform.lib_icon.entity.event;

import com.calnevio.platform.lib_icon.entity.CourseLessonEntity;

/**
 * A lesson was picked in the lesson list.
 */
public class CourseLessonEvent {
    private CourseLessonEntity entity;

    public CourseLessonEvent(CourseLessonEntity entity) {
        this.entity = entity;
    }

    public CourseLessonEntity getEntity() {
        return entity;
    }
}
