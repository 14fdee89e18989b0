/*
 * Carries the two values a Stripe client payment needs, the publishable key and the payment's
 * client secret, with null read as empty.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * Stripe payment parameters.
 */
public class StripeEntity {
    private String publishableKey;
    private String clientSecret;

    public String getPublishableKey() {
        return publishableKey == null ? "" : publishableKey;
    }

    public String getClientSecret() {
        return clientSecret == null ? "" : clientSecret;
    }
}
