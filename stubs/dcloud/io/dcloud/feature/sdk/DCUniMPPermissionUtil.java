// Stand-in for the permission helper of the DCloud uni-app mini-program SDK; not the real SDK.
package io.dcloud.feature.sdk;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for permissions; the answer goes to the Activity's onRequestPermissionsResult.
 */
public class DCUniMPPermissionUtil {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
