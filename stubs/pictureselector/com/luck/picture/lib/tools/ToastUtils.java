package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

import com.velvivio.base.BaseApplication;

/**
 * Stand-in for PictureSelector v2.7.3-rc10's com.luck.picture.lib.tools.ToastUtils (left out of the
 * unpacked AAR by tools/android-res.sh): its s(Context, String) and isShowToast() that the library
 * calls, plus show(String) that the app calls, a toast on the application context.
 */
public final class ToastUtils {

    private static final long TIME = 1500;
    private static long lastToastTime;

    public static void s(Context context, String s) {
        if (!isShowToast()) {
            Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @return true when a toast was shown less than 1.5 s ago
     */
    public static boolean isShowToast() {
        long time = System.currentTimeMillis();
        if (time - lastToastTime < TIME) {
            return true;
        }
        lastToastTime = time;
        return false;
    }

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
