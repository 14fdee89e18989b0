/*
 * Keeps only the resultStatus entry of the map handed to the constructor and ignores every other
 * key.
 */
package com.calnevio.platform.lib_icon.entity;

import java.util.Map;

/**
 * Alipay's answer, read from the map payV2 returns.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null, which the getter reports as "".
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus == null ? "" : resultStatus;
    }
}
