/*
 * Plain holder of picker settings with defaults. The builders write its public fields, and
 * BasePickerView and its subclasses read them, mostly once while building their views.
 */
package com.velvivio.picker.configure;

import android.content.Context;
import android.graphics.Color;

import com.velvivio.picker.listener.OnOptionsSelectListener;
import com.velvivio.picker.listener.OnTimeSelectListener;

/**
 * Settings gathered by the builders and read by the picker views.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    /**
     * Sizes are in sp: the title size serves the bar texts, the content size the wheels.
     */
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int dividerColor = 0xFFd5d5d5;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = Color.WHITE;
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = 0xFF057dff;
    public int textColorConfirm = 0xFF057dff;
    public int textColorCenter = Color.BLACK;
    /**
     * ARGB; only the alpha, 0x60 out of 0xFF, is used, as the window dim amount.
     */
    public int outSideColor = 0x60000000;
    /**
     * False by default, so setPicker keeps the current index wherever it still fits.
     */
    public boolean isRestoreItem;

    // year, month, day, hour, minute, second
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * One label per entry of type, in the same order.
     */
    public String[] labels = {"", "", "", "", "", ""};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
