/*
 * Read-only record of one uploaded file: its ids, name, URL, size, type, upload time, uploader and
 * a captain id, with every getter returning "" for null.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * An uploaded file (team document, entry or project file).
 */
public class DocumentationEntity {
    /**
     * id and fileId are separate fields with separate getters; nothing here relates one to the
     * other.
     */
    private String id;
    private String fileId;
    private String fileName;
    private String fileUrl;
    /**
     * Size and upload time are strings, not numbers or dates, so a caller must parse them before
     * sorting or formatting.
     */
    private String fileSize;
    private String teamFileType;
    private String uploadTime;
    private String uploadUserId;
    private String uploadUserName;
    private String captainId;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public String getFileSize() {
        return fileSize == null ? "" : fileSize;
    }

    public String getTeamFileType() {
        return teamFileType == null ? "" : teamFileType;
    }

    public String getUploadTime() {
        return uploadTime == null ? "" : uploadTime;
    }

    public String getUploadUserId() {
        return uploadUserId == null ? "" : uploadUserId;
    }

    public String getUploadUserName() {
        return uploadUserName == null ? "" : uploadUserName;
    }

    public String getCaptainId() {
        return captainId == null ? "" : captainId;
    }
}
