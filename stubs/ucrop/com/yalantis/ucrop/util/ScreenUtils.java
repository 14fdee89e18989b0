package com.yalantis.ucrop.util;

import android.content.Context;

/**
 * Stand-in for uCrop's com.yalantis.ucrop.util.ScreenUtils as the app calls it (the uCrop inside
 * PictureSelector v2.7.3-rc10 has no such class): dp and sp to pixels, and the screen width.
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
