package com.velvivio.util.permissions.callback;

import com.velvivio.util.permissions.request.ForwardScope;

import java.util.List;

/**
 * Called when permissions were denied for good, to offer the way to the system settings.
 */
public interface ForwardToSettingsCallback {
    void onForwardToSettings(ForwardScope scope, List<String> deniedList);
}
