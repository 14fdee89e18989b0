/*
 * Read-only banner record. Its text getters return an empty string for null, so an image load or a
 * jump never gets a null address.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * Banner item; jumpFlag 1 opens jumpUrl, otherwise the article by id.
 */
public class BannerEntity {
    private String id;
    private String bannerName;
    private String bannerImageUrl;
    /**
     * An int that is 0 unless set; only the value 1 selects jumpUrl.
     */
    private int jumpFlag;
    private String jumpUrl;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getBannerName() {
        return bannerName == null ? "" : bannerName;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl == null ? "" : bannerImageUrl;
    }

    public int getJumpFlag() {
        return jumpFlag;
    }

    public String getJumpUrl() {
        return jumpUrl == null ? "" : jumpUrl;
    }
}
