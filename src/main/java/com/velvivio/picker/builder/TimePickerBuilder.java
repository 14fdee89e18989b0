/*
 * Fluent builder that fills one PickerOptions, seeded with the context and time listener, and
 * passes it to a TimePickerView on build. Each setter writes one field and returns the builder.
 * isDialog and setLineSpacingMultiplier accept a value but store nothing.
 */
package com.velvivio.picker.builder;

import android.content.Context;

import com.velvivio.picker.configure.PickerOptions;
import com.velvivio.picker.listener.OnTimeSelectListener;
import com.velvivio.picker.view.TimePickerView;

/**
 * Collects the settings of a time picker and builds it.
 */
public class TimePickerBuilder {
    /**
     * Shared by reference with every view built from this builder.
     */
    private PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * Which wheels show: year, month, day, hour, minute, second.
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored, not copied, so later changes by the caller reach the options. The
        // default in PickerOptions shows only the date wheels.
        mPickerOptions.type = type;
        return this;
    }

    /**
     * Shown in the middle of the title bar; empty by default.
     */
    public TimePickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * Size in sp used by all three title bar texts, cancel and confirm included.
     */
    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    /**
     * Wheel text size in sp, applied only on Android 10 and later.
     */
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    /**
     * Background of the cancel, title and confirm bar; setBgColor colours the wheel row instead.
     */
    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * Text shown after the value on each wheel, in type order.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Replaces all six labels at once: setLabel("y", "m", "d", "", "", "") labels only the
        // date wheels of the default type.
        mPickerOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * The picker is always a bottom dialog.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        // The argument is ignored.
        return this;
    }

    /**
     * The wheels keep their own row height.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // The argument is ignored.
        return this;
    }

    /**
     * Each call builds a new view over the same options.
     */
    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
