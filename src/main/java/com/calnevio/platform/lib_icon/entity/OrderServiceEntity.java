package com.calnevio.platform.lib_icon.entity;

/**
 * A service order.
 */
public class OrderServiceEntity {
}
