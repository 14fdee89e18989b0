/*
 * Read-only points entry whose amount is kept as text; each getter returns "" for a null field.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * A points record.
 */
public class PointLogEntity {
    //积分来源/用途
    private String remark;
    private String point;
    private String createTime;

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getPoint() {
        return point == null ? "" : point;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
