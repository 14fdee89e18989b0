/*
 * Runs the system permission dialog and the app settings page on behalf of a PermissionBuilder,
 * passing each answer back to the builder stored by the call that launched it.
 */
package com.velvivio.util.permissions.request;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * A fragment without view that asks the system for permissions and opens the app's settings page
 * for a PermissionBuilder, and hands the answers back to it.
 */
public class InvisibleFragment extends Fragment {

    private PermissionBuilder pb;
    private List<String> forwardedPermissions;

    /**
     * Both launchers are registered as fields, during construction, because registration has to
     * happen before the fragment is created; their callbacks rely on pb having been set by the
     * launching call.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> pb.onRequestResult(result));

    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> pb.onSettingsResult(forwardedPermissions));

    void requestNow(PermissionBuilder pb, String[] permissions) {
        this.pb = pb;
        permissionLauncher.launch(permissions);
    }

    void forwardToSettings(PermissionBuilder pb, List<String> permissions) {
        this.pb = pb;
        // Kept so that on return the builder rechecks exactly these permissions; the settings
        // page's own result code is not looked at.
        forwardedPermissions = permissions;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        settingsLauncher.launch(intent);
    }
}
