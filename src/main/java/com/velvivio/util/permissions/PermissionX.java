/*
 * Starts a permission request: each init call wraps the given activity or fragment in a new
 * PermissionCollection for that host.
 */
package com.velvivio.util.permissions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Entry of the runtime permission requests: PermissionX.init(host).permissions(...).request(...).
 */
public class PermissionX {

    public static PermissionCollection init(FragmentActivity activity) {
        return new PermissionCollection(activity);
    }

    public static PermissionCollection init(Fragment fragment) {
        return new PermissionCollection(fragment);
    }
}
