package com.calnevio.platform.lib_icon.entity.event;

/**
 * A collection was cancelled; type names the list to reload.
 */
public class CancelCollectionEvent {
    private String type;

    public CancelCollectionEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
