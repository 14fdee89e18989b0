/*
 * Read-only holder for one address and three about texts. Every getter turns a null field into an
 * empty string, so callers can display or load the values without null checks.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * Agreement or about page: its address and the about text per language.
 */
public class AgreementDetailEntity {
    private String aboutCnComment;
    private String aboutTwComment;
    private String aboutEnComment;
    private String contentInfoUrl;

    public String getAboutCnComment() {
        return aboutCnComment == null ? "" : aboutCnComment;
    }

    public String getAboutTwComment() {
        return aboutTwComment == null ? "" : aboutTwComment;
    }

    public String getAboutEnComment() {
        return aboutEnComment == null ? "" : aboutEnComment;
    }

    public String getContentInfoUrl() {
        return contentInfoUrl == null ? "" : contentInfoUrl;
    }
}
