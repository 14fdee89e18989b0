/*
 * Carries the amounts of a price calculation as strings exactly as the server formats them, so no
 * arithmetic or rounding happens here; each getter turns a missing amount into an empty string
 * rather than "0.00".
 */
package com.calnevio.platform.lib_icon.entity;

import com.google.gson.annotations.SerializedName;

public class CalculateResult {
    //totalMoney : "0.00"
    private String totalMoney;
    //totalPayMoney : "0.00"
    private String totalPayMoney;
    //finalPaymentDiscount : "0.00"
    private String finalPaymentDiscount;
    //reduceMoney : "0.00"
    @SerializedName(value = "reduceMoney", alternate = "preferentialQuota")
    private String reduceMoney;

    public String getTotalMoney() {
        return totalMoney == null ? "" : totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalPayMoney() {
        return totalPayMoney == null ? "" : totalPayMoney;
    }

    public void setTotalPayMoney(String totalPayMoney) {
        this.totalPayMoney = totalPayMoney;
    }

    public String getFinalPaymentDiscount() {
        return finalPaymentDiscount == null ? "" : finalPaymentDiscount;
    }

    public void setFinalPaymentDiscount(String finalPaymentDiscount) {
        this.finalPaymentDiscount = finalPaymentDiscount;
    }

    /**
     * Read from reduceMoney or preferentialQuota, so either name for the discount amount lands
     * here, and it is written back as reduceMoney.
     */
    public String getReduceMoney() {
        return reduceMoney == null ? "" : reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }
}
