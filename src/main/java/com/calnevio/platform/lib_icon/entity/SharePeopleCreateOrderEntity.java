package com.calnevio.platform.lib_icon.entity;

/**
 * Pay-for-me order: the link to send.
 */
public class SharePeopleCreateOrderEntity {
    private String returnUrl;

    public String getReturnUrl() {
        return returnUrl == null ? "" : returnUrl;
    }
}
