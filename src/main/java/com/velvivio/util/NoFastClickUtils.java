package com.velvivio.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming less than 500 ms after the last accepted one.
 */
public class NoFastClickUtils {

    private static final long MIN_INTERVAL = 500;

    public static void clicks(View view, OnClick onClick) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastTime == 0 || now - lastTime >= MIN_INTERVAL) {
                    lastTime = now;
                    onClick.onClick(v);
                }
            }
        });
    }

    public interface OnClick {
        void onClick(View view);
    }
}
