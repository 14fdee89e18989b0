/*
 * Holds the payment parameters for an order: an Alipay string, a WeChat pay model and a Stripe
 * model. Only the Alipay getter turns null into an empty string, so the other two may return null.
 */
package com.calnevio.platform.lib_icon.entity;

public class PaySuccessEntity {

    private String aliPayModel;//支付宝支付信息
    private ChantPayModel wxChantPayModel;//微信支付信息
    private StripeEntity stripePayModel;// stripe支付信息

    public String getAliPayModel() {
        return aliPayModel == null ? "" : aliPayModel;
    }

    public void setAliPayModel(String aliPayModel) {
        this.aliPayModel = aliPayModel;
    }

    public ChantPayModel getWxChantPayModel() {
        return wxChantPayModel;
    }

    public void setWxChantPayModel(ChantPayModel wxChantPayModel) {
        this.wxChantPayModel = wxChantPayModel;
    }

    public StripeEntity getStripePayModel() {
        return stripePayModel;
    }

    public void setStripePayModel(StripeEntity stripePayModel) {
        this.stripePayModel = stripePayModel;
    }
}
