package com.calnevio.platform.lib_icon.entity;

/**
 * A points record.
 */
public class PointLogEntity {
}
