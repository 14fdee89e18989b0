/*
 * Read-only holder of a service's id, title and image; no shown member assigns the fields, and
 * each getter returns "" for a null field.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A consultant serving one service type.
 */
public class ConsultantServiceEntity {
    private String id;
    private String serviceTitle;
    private String serviceImage;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getServiceTitle() {
        return serviceTitle == null ? "" : serviceTitle;
    }

    public String getServiceImage() {
        return serviceImage == null ? "" : serviceImage;
    }
}
