package com.velvivio.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when a time picker is confirmed, with the chosen date.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
