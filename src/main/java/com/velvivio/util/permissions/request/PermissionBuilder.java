/*
 * Drives a single permission request through a sequence of steps. request sorts the permissions
 * into already granted and still to ask, the invisible fragment asks the system, and
 * onRequestResult files each answer as granted, denied or denied for good. onNextStep then runs an
 * optional background-location round, hands permanent denials to the ForwardToSettingsCallback if
 * one is set, or calls finish. The result sets accumulate across rounds and the return from
 * settings, and finish reads them for the RequestCallback, so request must set that callback
 * before anything can reach finish.
 */
package com.velvivio.util.permissions.request;

import android.Manifest;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvivio.util.permissions.callback.ForwardToSettingsCallback;
import com.velvivio.util.permissions.callback.RequestCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * One permission request: asks the system for the permissions not granted yet (background
 * location in a second step where the system wants it so), offers the settings for those denied
 * for good, then reports to the RequestCallback.
 */
public class PermissionBuilder {

    private static final String FRAGMENT_TAG = "InvisibleFragment";

    private final FragmentActivity activity;
    private final Fragment fragment;
    private final Set<String> normalPermissions;
    /**
     * Not final: onNextStep clears it before the background round, so that round runs at most
     * once.
     */
    private boolean requireBackgroundLocation;
    /**
     * Permissions that are not asked for on this system; they count as denied.
     */
    private final Set<String> permissionsWontRequest;
    /**
     * Linked sets keep the order in which permissions were filed and drop duplicates when a
     * permission is filed again.
     */
    private final Set<String> grantedPermissions = new LinkedHashSet<>();
    private final Set<String> deniedPermissions = new LinkedHashSet<>();
    private final Set<String> permanentDeniedPermissions = new LinkedHashSet<>();
    private ForwardToSettingsCallback forwardToSettingsCallback;
    private RequestCallback requestCallback;

    public PermissionBuilder(FragmentActivity activity, Fragment fragment, Set<String> normalPermissions,
                             boolean requireBackgroundLocation, Set<String> permissionsWontRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.normalPermissions = normalPermissions;
        this.requireBackgroundLocation = requireBackgroundLocation;
        this.permissionsWontRequest = permissionsWontRequest;
    }

    public PermissionBuilder onForwardToSettings(ForwardToSettingsCallback callback) {
        forwardToSettingsCallback = callback;
        return this;
    }

    public void request(RequestCallback callback) {
        requestCallback = callback;
        requestNow(normalPermissions);
    }

    FragmentActivity getActivity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    /**
     * Reuses the tagged fragment if it is already attached; a new one is committed now, not later,
     * so it is in place before its launcher is called right after.
     */
    private InvisibleFragment getInvisibleFragment() {
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            return (InvisibleFragment) existing;
        }
        InvisibleFragment invisibleFragment = new InvisibleFragment();
        manager.beginTransaction().add(invisibleFragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return invisibleFragment;
    }

    private void requestNow(Collection<String> permissions) {
        List<String> toRequest = new ArrayList<>();
        for (String permission : permissions) {
            // Permissions already granted skip the dialog; if none remain, the flow moves on
            // without any system call.
            if (ContextCompat.checkSelfPermission(getActivity(), permission) == PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            } else {
                toRequest.add(permission);
            }
        }
        if (toRequest.isEmpty()) {
            onNextStep();
        } else {
            getInvisibleFragment().requestNow(this, toRequest.toArray(new String[0]));
        }
    }

    /**
     * The system's answer to a request.
     */
    void onRequestResult(Map<String, Boolean> result) {
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            String permission = entry.getKey();
            if (entry.getValue()) {
                grantedPermissions.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                deniedPermissions.add(permission);
            } else {
                permanentDeniedPermissions.add(permission);
            }
        }
        onNextStep();
    }

    private void onNextStep() {
        if (requireBackgroundLocation) {
            // Cleared first: the requestNow or onNextStep below re-enters this method and must
            // take the other branches.
            requireBackgroundLocation = false;
            // Background location can only be had together with a foreground one.
            if (grantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                    || grantedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                List<String> background = new ArrayList<>();
                background.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                requestNow(background);
            } else {
                deniedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                onNextStep();
            }
        } else if (!permanentDeniedPermissions.isEmpty() && forwardToSettingsCallback != null) {
            // With permanent denials and a settings callback, the flow pauses here; it resumes
            // through ForwardScope's buttons, which call forwardToSettings or finish.
            forwardToSettingsCallback.onForwardToSettings(new ForwardScope(this), new ArrayList<>(permanentDeniedPermissions));
        } else {
            finish();
        }
    }

    /**
     * Opens the app's settings page; on return the permissions are checked again.
     */
    void forwardToSettings(List<String> permissions) {
        getInvisibleFragment().forwardToSettings(this, permissions);
    }

    /**
     * Back from the settings page.
     */
    void onSettingsResult(List<String> permissions) {
        // Only the forwarded permissions are rechecked; one granted in settings moves from both
        // denied sets to granted, the rest stay as they were, and finish runs either way.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) == PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
                deniedPermissions.remove(permission);
                permanentDeniedPermissions.remove(permission);
            }
        }
        finish();
    }

    void finish() {
        // Example: granted CAMERA, denied READ_CONTACTS, denied for good ACCESS_FINE_LOCATION, and
        // nothing in permissionsWontRequest. Then allGranted is false, deniedList is READ_CONTACTS
        // then ACCESS_FINE_LOCATION, and the last list holds ACCESS_FINE_LOCATION alone.
        List<String> deniedList = new ArrayList<>(deniedPermissions);
        deniedList.addAll(permanentDeniedPermissions);
        deniedList.addAll(permissionsWontRequest);
        requestCallback.onResult(deniedList.isEmpty(), new ArrayList<>(grantedPermissions), deniedList,
                new ArrayList<>(permanentDeniedPermissions));
    }
}
