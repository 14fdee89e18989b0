package com.calnevio.platform.lib_icon.entity.event;

/**
 * Asks the host to pick photos.
 */
public class SelectPhotoEvent {
    private boolean selected;

    public SelectPhotoEvent(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
