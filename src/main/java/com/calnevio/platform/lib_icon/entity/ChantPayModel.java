/*
 * Read-only set of payment parameters. Each getter replaces a null field with an empty string, so
 * a missing value reaches the caller as "" rather than null.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * WeChat pay order parameters as the server signs them.
 */
public class ChantPayModel {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    private String packageStr;
    /**
     * Kept as received; nothing here computes it or checks it against the other fields.
     */
    private String sign;

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public String getPartnerId() {
        return partnerId == null ? "" : partnerId;
    }

    public String getPrepayId() {
        return prepayId == null ? "" : prepayId;
    }

    public String getNonceStr() {
        return nonceStr == null ? "" : nonceStr;
    }

    public String getTimestamp() {
        return timestamp == null ? "" : timestamp;
    }

    public String getPackageStr() {
        return packageStr == null ? "" : packageStr;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }
}
