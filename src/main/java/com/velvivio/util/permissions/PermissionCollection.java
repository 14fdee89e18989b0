/*
 * Prepares a requested permission list before it goes to PermissionBuilder, with special handling
 * for background location based on device and target SDK level. The caller wraps either an
 * activity or a fragment and calls one permissions overload. It gets back a builder carrying the
 * remaining set, a flag asking for a separate background request, and a set of permissions left
 * out of the request.
 */
package com.velvivio.util.permissions;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvivio.util.permissions.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionCollection {

    private static final String TAG = "PermissionCollection";

    /**
     * Each constructor sets only one of these two fields and leaves the other null; both are
     * passed on to PermissionBuilder unchanged.
     */
    private FragmentActivity activity;
    private Fragment fragment;

    public PermissionCollection(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionCollection(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionBuilder permissions(String... permissions) {
        // Copies the varargs into a list and delegates; the list overload puts them in a set, so
        // duplicate names collapse to one.
        return permissions(new ArrayList(Arrays.asList(permissions)));
    }

    public PermissionBuilder permissions(List<String> permissions) {
        //需要申请的权限
        Set<String> permissionSet = new HashSet<>(permissions);
        //后台定位权限：设备与应用 sdk 版本均不低于 30 时单独申请；设备版本低于 29 时从权限组里移到此列表
        Set<String> permissionsWontRequest = new HashSet<>();
        // Stays false unless background location is split off for its own request below.
        boolean needRequestBackgroundPermission = false;
        if (permissionSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            int intDeviceVersion = Build.VERSION.SDK_INT;
            int intTargetVersion = 0;
            // The target SDK comes from the fragment's context when a fragment is set and
            // attached; otherwise it comes from the activity, which is the only source when the
            // activity constructor was used.
            if (fragment != null && fragment.getContext() != null) {
                intTargetVersion = fragment.getContext().getApplicationInfo().targetSdkVersion;
            } else {
                intTargetVersion = activity.getApplicationInfo().targetSdkVersion;
            }
            // Example: device 30 and target 30 removes the permission and sets the flag. Device 30
            // with target 29, or device 29 with any target, matches neither branch, so background
            // location stays in permissionSet and is requested with the rest.
            if (intDeviceVersion >= Build.VERSION_CODES.R && intTargetVersion >= Build.VERSION_CODES.R) {
                permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                needRequestBackgroundPermission = true;
            } else if (intDeviceVersion < Build.VERSION_CODES.Q) {
                permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                permissionsWontRequest.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        }
        return new PermissionBuilder(activity, fragment, permissionSet, needRequestBackgroundPermission, permissionsWontRequest);
    }

}
