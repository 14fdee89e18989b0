package com.velvivio.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DrawableRes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Small app helpers: keyboard, version, number and time texts, drawables, upload parts.
 */
public class APKUtil {

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hintKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A decimal without its trailing zeros: "12.50" gives "12.5", "12.00" gives "12".
     */
    public static String trimZero(String number) {
        if (number != null && number.contains(".")) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }

    /**
     * A drawable of the app as a URL that image loaders take (android.resource://...).
     */
    public static String drawleToUrl(Context context, @DrawableRes int id) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getResources().getResourcePackageName(id)
                + "/" + context.getResources().getResourceTypeName(id) + "/" + context.getResources().getResourceEntryName(id);
    }

    /**
     * A filled shape of color with corners of radius pixels (a circle on a square of twice that).
     */
    public static GradientDrawable drawleShapeCircle(Context context, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Each file as a multipart part named name.
     */
    public static List<MultipartBody.Part> setMultipartBody(String name, List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData(name, file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        return parts;
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A duration in seconds as m:ss, or h:mm:ss from an hour on.
     */
    public static String formatDuration(long seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Compares dotted versions part by part as numbers.
     *
     * @return above 0 when version1 is newer, 0 when equal, below 0 when older
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int diff = (i < parts1.length ? Integer.parseInt(parts1[i]) : 0)
                    - (i < parts2.length ? Integer.parseInt(parts2[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
