package com.calnevio.platform.lib_icon.entity.event;

/**
 * Something changed in one of the user's competitions.
 */
public class CompetitionActionEvent {
}
