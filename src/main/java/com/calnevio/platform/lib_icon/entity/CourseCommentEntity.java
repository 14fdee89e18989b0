/*
 * Read-only view of one comment with its author, text, time, images and rating, all kept as
 * strings, with null turned into "" by the getters.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * An evaluation; commentImages is a comma-separated list of image URLs.
 */
public class CourseCommentEntity {
    private String commentUserName;
    private String commentUserAvatar;
    private String commentInfo;
    private String commentTime;
    private String commentImages;
    private String ratingPoint;

    public String getCommentUserName() {
        return commentUserName == null ? "" : commentUserName;
    }

    public String getCommentUserAvatar() {
        return commentUserAvatar == null ? "" : commentUserAvatar;
    }

    public String getCommentInfo() {
        return commentInfo == null ? "" : commentInfo;
    }

    public String getCommentTime() {
        return commentTime == null ? "" : commentTime;
    }

    /**
     * A missing list comes back as ""; splitting that on commas in Java yields one empty element,
     * not zero, so a caller counting images should skip empty parts.
     */
    public String getCommentImages() {
        return commentImages == null ? "" : commentImages;
    }

    public String getRatingPoint() {
        return ratingPoint == null ? "" : ratingPoint;
    }
}
