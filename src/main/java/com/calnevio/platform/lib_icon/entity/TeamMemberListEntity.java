/*
 * Splits a team into a captain list and a member list of TeamMemberEntity. Both getters return the
 * lists as stored, so either can be null when the payload omits it.
 */
package com.calnevio.platform.lib_icon.entity;

import java.util.List;

public class TeamMemberListEntity {

    private List<TeamMemberEntity> captainVOList;

    private List<TeamMemberEntity> teamMemberVOList;

    public List<TeamMemberEntity> getCaptainVOList() {
        return captainVOList;
    }

    public void setCaptainVOList(List<TeamMemberEntity> captainVOList) {
        this.captainVOList = captainVOList;
    }

    public List<TeamMemberEntity> getTeamMemberVOList() {
        return teamMemberVOList;
    }

    public void setTeamMemberVOList(List<TeamMemberEntity> teamMemberVOList) {
        this.teamMemberVOList = teamMemberVOList;
    }
}
