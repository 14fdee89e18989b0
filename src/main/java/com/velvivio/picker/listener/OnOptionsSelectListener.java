package com.velvivio.picker.listener;

import android.view.View;

/**
 * Called when an options picker is confirmed, with the chosen index of each wheel.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
