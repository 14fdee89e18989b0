package com.velvivio.picker.interfaces;

/**
 * An item that a picker wheel shows by its text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
