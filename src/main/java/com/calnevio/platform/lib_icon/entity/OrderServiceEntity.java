package com.calnevio.platform.lib_icon.entity;

/**
 * A service order: a CourseEntity row of the service-order list, with its service type, status,
 * payments and refund.
 */
public class OrderServiceEntity extends CourseEntity {
}
