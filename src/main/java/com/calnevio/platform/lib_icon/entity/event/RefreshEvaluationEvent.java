package com.calnevio.platform.lib_icon.entity.event;

/**
 * The user's evaluations changed.
 */
public class RefreshEvaluationEvent {
}
