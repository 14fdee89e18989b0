package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * Members of a project team.
 */
public class ProjectMemberListEntity {
    private List<TeamMemberEntity> data;

    public List<TeamMemberEntity> getData() {
        return data;
    }
}
