package com.calnevio.platform.lib_icon.entity;

/**
 * A service category tab of a combination purchase (serviceType overseasStudy, document, overseasButler).
 */
public class CombinationPurchaseTabsEntity {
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
