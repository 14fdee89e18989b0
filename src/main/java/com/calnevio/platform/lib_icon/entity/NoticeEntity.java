/*
 * Read-only notice text and time, plus a read flag that can be changed in place.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A system notice; readFlag 1 once read.
 */
public class NoticeEntity {
    private String id;
    private String messageTitle;
    private String messageContent;
    private String createTime;
    private int readFlag;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMessageTitle() {
        return messageTitle == null ? "" : messageTitle;
    }

    public String getMessageContent() {
        return messageContent == null ? "" : messageContent;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public int getReadFlag() {
        return readFlag;
    }

    /**
     * The only setter; it stores any int without checking, and a flag absent from the start reads
     * as 0.
     */
    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
