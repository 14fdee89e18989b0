package com.velvivio.picker.view;

import android.view.View;
import android.widget.NumberPicker;

import com.velvivio.picker.configure.PickerOptions;
import com.velvivio.picker.interfaces.IPickerViewData;

import java.util.List;

/**
 * One-wheel options picker; confirm reports the chosen index as options1.
 */
public class OptionsPickerView extends BasePickerView {
    private NumberPicker wheel;
    private int count;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
    }

    /**
     * Shows the items by their picker text (or toString). With isRestoreItem the first item is
     * selected again, otherwise the last index is kept where it still fits.
     */
    public void setPicker(List<?> items) {
        count = items.size();
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int old = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(mPickerOptions.isRestoreItem || old >= texts.length ? 0 : old);
    }

    @Override
    protected void returnData(View v) {
        // An empty list has nothing to choose.
        if (count > 0 && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
