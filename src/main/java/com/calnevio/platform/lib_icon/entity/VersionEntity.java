/*
 * Describes an available app update: the version text, release notes and download address, each
 * empty rather than null, plus a force flag.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * App update info; forceFlag 1 means the update cannot be skipped.
 */
public class VersionEntity {
    private String currentVersion;
    private String updateContent;
    private String downloadUrl;
    /**
     * Stays 0 when absent, which is not the forcing value 1, so a missing flag means the update
     * can be skipped.
     */
    private int forceFlag;

    public String getCurrentVersion() {
        return currentVersion == null ? "" : currentVersion;
    }

    public String getUpdateContent() {
        return updateContent == null ? "" : updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public int getForceFlag() {
        return forceFlag;
    }
}
