package com.calnevio.platform.lib_icon.entity;

/**
 * A competition team.
 */
public class TeamEntity {
}
