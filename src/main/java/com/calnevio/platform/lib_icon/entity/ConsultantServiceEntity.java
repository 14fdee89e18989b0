package com.calnevio.platform.lib_icon.entity;

/**
 * A consultant serving one service type.
 */
public class ConsultantServiceEntity {
}
