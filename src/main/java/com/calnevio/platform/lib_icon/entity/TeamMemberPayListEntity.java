/*
 * Holds a competition's entry fee as text, the allowed range of team sizes and the team's member
 * list.
 */
package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * Team members and the entry fee.
 */
public class TeamMemberPayListEntity {
    private String competitionMoney;
    /**
     * Lower and upper bounds on team size; both stay 0 if never filled.
     */
    private int joinTeamStartPeople;
    private int joinTeamEndPeople;
    private List<TeamMemberEntity> teamMemberVOList;

    public String getCompetitionMoney() {
        return competitionMoney == null ? "" : competitionMoney;
    }

    public int getJoinTeamStartPeople() {
        return joinTeamStartPeople;
    }

    public int getJoinTeamEndPeople() {
        return joinTeamEndPeople;
    }

    /**
     * Unlike the string getters, this may return null, so callers must check it before iterating.
     */
    public List<TeamMemberEntity> getTeamMemberVOList() {
        return teamMemberVOList;
    }
}
