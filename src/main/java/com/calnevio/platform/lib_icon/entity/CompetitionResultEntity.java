package com.calnevio.platform.lib_icon.entity;

/**
 * A team's competition result.
 */
public class CompetitionResultEntity {
}
