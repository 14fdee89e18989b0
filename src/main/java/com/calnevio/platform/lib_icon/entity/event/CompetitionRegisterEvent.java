/*
 * A message with one flag, fixed at construction, that tells receivers whether registering the
 * team succeeded.
 */
package com.calnevio.platform.lib_icon.entity.event;

/**
 * Result of registering a competition team.
 */
public class CompetitionRegisterEvent {
    private boolean succeed;

    public CompetitionRegisterEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
