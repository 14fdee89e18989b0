/*
 * Read-only order id, title, image and price; the price is a string, so it must be parsed before
 * arithmetic, and a missing one reads as "".
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * Service to pay, as the mini-program passes it.
 */
public class PayServiceEntity {
    private String orderId;
    private String serviceTitle;
    private String serviceImage;
    private String price;

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getServiceTitle() {
        return serviceTitle == null ? "" : serviceTitle;
    }

    public String getServiceImage() {
        return serviceImage == null ? "" : serviceImage;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }
}
