/*
 * Fluent builder that fills one PickerOptions, seeded with the context and selection listener, and
 * hands that same instance to an OptionsPickerView on build. Setters only store values. The view
 * reads colours and sizes in its constructor and isRestoreItem on each setPicker.
 */
package com.velvivio.picker.builder;

import android.content.Context;

import com.velvivio.picker.configure.PickerOptions;
import com.velvivio.picker.listener.OnOptionsSelectListener;
import com.velvivio.picker.view.OptionsPickerView;

/**
 * Collects the settings of an options picker and builds it.
 */
public class OptionsPickerBuilder {
    /**
     * Passed by reference to the view, so setters called after build still change the object it
     * holds. Of those later changes, only isRestoreItem is read again.
     */
    private PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.optionsSelectListener = listener;
    }

    /**
     * Size in sp of the wheel text; BasePickerView applies it only on Android 10 and later.
     */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * Colour of the one-pixel line under the title bar.
     */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * Colours are ARGB ints with alpha in the top byte, like the defaults in PickerOptions.
     */
    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * Text colour of the wheel items, applied like the text size only on Android 10 and later.
     */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * Whether each setPicker selects the first item again.
     */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        mPickerOptions.isRestoreItem = isRestoreItem;
        return this;
    }

    /**
     * Options wheels show no labels, so there is nothing to centre.
     */
    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        // The argument is ignored.
        return this;
    }

    /**
     * The dim behind the dialog; its alpha sets how dark.
     */
    public OptionsPickerBuilder setOutSideColor(int outSideColor) {
        // Only the alpha byte is used: 0x60 gives a dim of 96/255, about 0.38.
        mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    /**
     * Each call creates a new view over the same PickerOptions.
     */
    public OptionsPickerView build() {
        return new OptionsPickerView(mPickerOptions);
    }
}
