/*
 * One tab of service kinds, given as an id, a display name and a type code, each read back as
 * empty text rather than null.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A service type tab; serviceType overseasStudy, document, etc.
 */
public class ServiceTabEntity {
    private String id;
    private String serviceName;
    private String serviceType;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getServiceName() {
        return serviceName == null ? "" : serviceName;
    }

    public String getServiceType() {
        return serviceType == null ? "" : serviceType;
    }
}
