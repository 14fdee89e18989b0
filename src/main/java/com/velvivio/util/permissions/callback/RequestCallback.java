package com.velvivio.util.permissions.callback;

import java.util.List;

/**
 * Outcome of a permission request.
 */
public interface RequestCallback {

    /**
     * @param allGranted            whether every requested permission is granted
     * @param grantedList           the granted permissions
     * @param deniedList            the denied permissions, those denied for good included
     * @param forwardToSettingsList the permissions denied for good: only the system settings can
     *                              grant them
     */
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList, List<String> forwardToSettingsList);
}
