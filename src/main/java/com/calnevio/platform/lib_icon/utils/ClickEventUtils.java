/*
 * Rejects clicks that follow the previous accepted or rejected click within 1000 ms, using static
 * state shared by every caller in the process.
 */
package com.calnevio.platform.lib_icon.utils;

/**
 * <p>
 * Describe：防连续点击工具类
 */
public class ClickEventUtils {

    private static int spaceTime = 1000;
    private static long lastClickTime;
    private static boolean flag = true;


    private static boolean isFastDoubleClick() {
        if (flag) {
            flag = false;
            long time = System.currentTimeMillis();
            // lastClickTime starts at 0, so the first click is always allowed.
            long timeInterval = time - lastClickTime;
            //两次点击间隔小于1000毫秒视为连续点击
            if (timeInterval < spaceTime) {
                flag = true;
                // Rejected clicks also update the timestamp, so steady tapping faster than once
                // per second is rejected every time.
                lastClickTime = time;
                return true;
            }

            lastClickTime = time;
            flag = true;
        } else {
            return true;
        }
        return false;
    }



    /**
     * Returns true when the click came too quickly after the last one and should be ignored.
     */
    public static boolean needRaiseClickEvent() {
        return isFastDoubleClick();
    }
}
