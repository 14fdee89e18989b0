package com.calnevio.platform.lib_icon.entity.event;

/**
 * Switches the main screen to a tab.
 */
public class MainEvent {
    private int position;

    public MainEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
