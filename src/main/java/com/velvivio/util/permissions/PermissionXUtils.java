/*
 * Wraps fixed permission groups in one-call request helpers for an activity or a fragment. Each
 * public request method passes one array to PermissionX.init(...).permissions(...) and registers a
 * settings-redirect dialog whose text comes from string resources. It then turns the request
 * outcome into a single accept or reject call on the caller's PermissionCallBack. The activity
 * overloads read resources from the activity, and the fragment overloads read them from
 * fragment.getActivity(). The location requests choose the set that includes background location
 * on API 29 and above, and the two-permission set below that.
 */
package com.velvivio.util.permissions;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvivio.base.R;

import java.util.List;

/**
 * All members are static, so the permission arrays are shared by every call; the shown methods
 * only read them and hand them to permissions(...) as varargs.
 */
public class PermissionXUtils {

    /**
     * 需要申请权限
     */
    private static String[] AD = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * 读取文件权限
     */
    private static String[] EXTERNAL_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 相机权限
     */
    private static String[] CAMERA = {
            Manifest.permission.CAMERA
    };
    /**
     * 相机+录音权限
     */
    private static String[] CAMERA_AUDIO = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * 相机+读取文件权限
     */
    private static String[] CAMERA_AND_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 录音+读取文件权限
     */
    private static String[] RECORD_AUDIO_AND_STORAGE = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 相机+录音+读取文件权限
     */
    private static String[] CAMERA_AUDIO_AND_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 地理位置
     */
    private static String[] LOCATION_Q = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };
    /**
     * 地理位置
     */
    private static String[] LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Requests storage read and write, phone state and fine location in one go. The outcome is
     * accept only when all four are granted, so a single denial, such as phone state alone, leads
     * to reject.
     */
    public static void requestAd(FragmentActivity activity, PermissionCallBack callBack) {
        PermissionX.init(activity)
                .permissions(AD)
                .onForwardToSettings((scope, deniedList) -> {
                    // Runs when the request flow forwards denied permissions to system settings.
                    // The message, OK label and Cancel label are looked up from the activity's
                    // resources when the dialog is shown, not when the request starts.
                    scope.showForwardToSettingsDialog(deniedList, activity.getResources().getString(R.string.go_to_settings_to_agree_permissions), activity.getResources().getString(R.string.btn_ok), activity.getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    // A null callBack is allowed: the request and its dialogs still run, and only
                    // the outcome goes unreported.
                    if (callBack != null) {
                        // Only allGranted is read here; grantedList, deniedList and
                        // forwardToSettingsList are ignored, so a partial grant is reported the
                        // same way as a full denial.
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Storage read and write, requested together; denying either one gives reject.
     */
    public static void requestExternalStorage(FragmentActivity activity, PermissionCallBack callBack) {
        PermissionX.init(activity)
                .permissions(EXTERNAL_STORAGE)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, activity.getResources().getString(R.string.go_to_settings_to_agree_permissions), activity.getResources().getString(R.string.btn_ok), activity.getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Camera only, so accept means the one camera permission was granted.
     */
    public static void requestCamera(FragmentActivity activity, PermissionCallBack callBack) {
        PermissionX.init(activity)
                .permissions(CAMERA)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, activity.getResources().getString(R.string.go_to_settings_to_agree_permissions), activity.getResources().getString(R.string.btn_ok), activity.getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Camera plus storage read and write: three permissions, and all three must be granted for
     * accept.
     */
    public static void requestCameraAndStorage(FragmentActivity activity, PermissionCallBack callBack) {
        PermissionX.init(activity)
                .permissions(CAMERA_AND_STORAGE)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, activity.getResources().getString(R.string.go_to_settings_to_agree_permissions), activity.getResources().getString(R.string.btn_ok), activity.getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Fragment overload of the camera-plus-storage request. The dialog strings are resolved
     * through fragment.getActivity() inside the lambda, at the moment the settings dialog is
     * shown.
     */
    public static void requestCameraAndStorage(Fragment fragment, PermissionCallBack callBack) {
        PermissionX.init(fragment)
                .permissions(CAMERA_AND_STORAGE)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, fragment.getActivity().getResources().getString(R.string.go_to_settings_to_agree_permissions), fragment.getActivity().getResources().getString(R.string.btn_ok), fragment.getActivity().getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Record audio plus storage read and write; the callback mapping is the same all-or-nothing
     * rule as the other helpers.
     */
    public static void requestRecordAndStorage(FragmentActivity activity, PermissionCallBack callBack) {
        PermissionX.init(activity)
                .permissions(RECORD_AUDIO_AND_STORAGE)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, activity.getResources().getString(R.string.go_to_settings_to_agree_permissions), activity.getResources().getString(R.string.btn_ok), activity.getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Camera, record audio and storage read and write: four permissions, and any denial gives
     * reject.
     */
    public static void requestCameraRecordAndStorage(FragmentActivity activity, PermissionCallBack callBack) {
        PermissionX.init(activity)
                .permissions(CAMERA_AUDIO_AND_STORAGE)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, activity.getResources().getString(R.string.go_to_settings_to_agree_permissions), activity.getResources().getString(R.string.btn_ok), activity.getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Fragment overload of record-plus-storage; the resources come from the fragment's activity
     * when the dialog appears.
     */
    public static void requestRecordAndStorage(Fragment fragment, PermissionCallBack callBack) {
        PermissionX.init(fragment)
                .permissions(RECORD_AUDIO_AND_STORAGE)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, fragment.getActivity().getResources().getString(R.string.go_to_settings_to_agree_permissions), fragment.getActivity().getResources().getString(R.string.btn_ok), fragment.getActivity().getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * The array is picked when the call is made: API 29 and above requests coarse, fine and
     * background location, and lower levels request only coarse and fine. With the
     * three-permission set, a denied background location alone makes allGranted false here and
     * ends in reject.
     */
    public static void requestLocation(FragmentActivity activity, PermissionCallBack callBack) {
        PermissionX.init(activity)
                .permissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? LOCATION_Q : LOCATION)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, activity.getResources().getString(R.string.go_to_settings_to_agree_permissions), activity.getResources().getString(R.string.btn_ok), activity.getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Fragment overload of the storage request, with the same three dialog strings read through
     * the fragment's activity.
     */
    public static void requestExternalStorage(Fragment fragment, PermissionCallBack callBack) {
        PermissionX.init(fragment)
                .permissions(EXTERNAL_STORAGE)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, fragment.getActivity().getResources().getString(R.string.go_to_settings_to_agree_permissions), fragment.getActivity().getResources().getString(R.string.btn_ok), fragment.getActivity().getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Fragment overload of the camera-only request.
     */
    public static void requestCamera(Fragment fragment, PermissionCallBack callBack) {
        PermissionX.init(fragment)
                .permissions(CAMERA)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, fragment.getActivity().getResources().getString(R.string.go_to_settings_to_agree_permissions), fragment.getActivity().getResources().getString(R.string.btn_ok), fragment.getActivity().getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            callBack.reject();
                        }
                    }
                });
    }

    /**
     * Fragment overload of the location request. It uses the same SDK-based choice between the two
     * location arrays, but has a more lenient mapping of the outcome, shown below.
     */
    public static void requestLocation(Fragment fragment, PermissionCallBack callBack) {
        PermissionX.init(fragment)
                .permissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? LOCATION_Q : LOCATION)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, fragment.getActivity().getResources().getString(R.string.go_to_settings_to_agree_permissions), fragment.getActivity().getResources().getString(R.string.btn_ok), fragment.getActivity().getResources().getString(R.string.cancel));
                })
                .request((allGranted, grantedList, deniedList, forwardToSettingsList) -> {
                    if (callBack != null) {
                        if (allGranted) {
                            callBack.accept();
                        } else {
                            // From Q on, a denial of background location alone is reported as
                            // accept. The activity variant has no such branch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && deniedList.size() == 1 && deniedList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                                // Example: on API 30 with fine and coarse granted and only
                                // background denied, deniedList is [ACCESS_BACKGROUND_LOCATION].
                                // Its size is 1 and it contains that permission, so accept runs.
                                callBack.accept();
                            } else {
                                // Any other denial ends here. For example, on API 30 a deniedList
                                // of [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] has size
                                // 2. Below API 29, any denial reaches this line.
                                callBack.reject();
                            }
                        }
                    }
                });
    }

    /**
     * Builds a slash-terminated label with one word per permission group found in the denied list,
     * in first-seen order. Example: [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
     * READ_EXTERNAL_STORAGE] gives "Location/Storage/".
     */
    private static void getPermissionName(List<String> deniedList) {
        StringBuilder content = new StringBuilder();
        // A null or empty list skips the loop and leaves the builder empty.
        if (deniedList != null && !deniedList.isEmpty()) {
            for (int i = 0; i < deniedList.size(); i++) {
                String permission = deniedList.get(i);
                if (permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION) || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // The contains check keeps one word per group, so fine, coarse and background
                    // location together still add a single "Location/".
                    if (!content.toString().contains("Location")) {
                        content.append("Location/");
                    }
                } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!content.toString().contains("Storage")) {
                        content.append("Storage/");
                    }
                } else if (permission.equals(Manifest.permission.CAMERA)) {
                    // Camera is appended without a contains check, so each CAMERA entry in the
                    // list adds its own "Camera/".
                    content.append("Camera/");
                } else if (permission.equals(Manifest.permission.READ_PHONE_STATE) || permission.equals(Manifest.permission.CALL_PHONE)) {
                    // Phone state and call phone share the "Phone" word. A permission outside
                    // these four groups, such as RECORD_AUDIO, adds nothing.
                    if (!content.toString().contains("Phone")) {
                        content.append("Phone/");
                    }
                }
            }
        }
    }

    /**
     * Receives one call per completed request, either accept or reject. Accept is called when
     * allGranted is true, and in the fragment location request also when background location is
     * the only denial. Reject is called in every other case.
     */
    public interface PermissionCallBack {
        void accept();

        void reject();
    }


}
