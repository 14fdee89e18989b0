package com.velvivio.util.permissions.request;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * What a ForwardToSettingsCallback may do: ask the user to grant the permissions in the system
 * settings.
 */
public class ForwardScope {

    private final PermissionBuilder pb;

    ForwardScope(PermissionBuilder pb) {
        this.pb = pb;
    }

    /**
     * Shows message with two buttons: positive opens the app's settings page and checks the
     * permissions again on return, negative ends the request as it stands.
     */
    public void showForwardToSettingsDialog(List<String> permissions, String message, String positiveText, String negativeText) {
        new AlertDialog.Builder(pb.getActivity())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> pb.forwardToSettings(permissions))
                .setNegativeButton(negativeText, (dialog, which) -> pb.finish())
                .show();
    }
}
