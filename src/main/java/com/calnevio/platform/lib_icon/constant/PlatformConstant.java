package com.calnevio.platform.lib_icon.constant;

import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes downloads to (shared Download folder, so the user can find them).
 */
public class PlatformConstant {

    /** Downloaded documents. */
    public static final String FILE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "platform";

    /** Downloaded app updates. */
    public static final String APK_PATH = FILE_PATH + File.separator + "apk";
}
