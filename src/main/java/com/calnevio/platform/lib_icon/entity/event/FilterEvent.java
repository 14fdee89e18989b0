package com.calnevio.platform.lib_icon.entity.event;

import java.util.Map;

/**
 * Filters chosen in a drop-down menu, for the list named by flag.
 */
public class FilterEvent {
    private String flag;
    private Map<String, Object> filter;

    public FilterEvent(String flag, Map<String, Object> filter) {
        this.flag = flag;
        this.filter = filter;
    }

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public Map<String, Object> getFilter() {
        return filter;
    }
}
