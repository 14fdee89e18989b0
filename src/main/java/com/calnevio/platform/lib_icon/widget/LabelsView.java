/*
 * Turns a list of labels into TextView tags and adds them to a FlowLayout base, which wraps them
 * into lines. setMaxLines writes the base's mMaxLines and then lays the view out again.
 */
package com.calnevio.platform.lib_icon.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.calnevio.platform.lib_icon.entity.LabelEntity;
import com.calnevio.platform.lib_icon.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 * Shows label names as small rounded tags in wrapping lines.
 */
public class LabelsView extends FlowLayout {

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<LabelEntity> labels) {
        // Old tags are removed first, so a null list leaves the view empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Padding and margins scale with density through integer division. At density 2, pad is
        // 12px, so the vertical padding is 4px, the vertical margins are 6px and each tag is
        // followed by 12px.
        int pad = (int) (6 * density);
        for (LabelEntity label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label.getLabelName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(Color.parseColor("#1098DD"));
            tv.setPadding(pad, pad / 3, pad, pad / 3);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#E7F5FC"));
            bg.setCornerRadius(2 * density);
            tv.setBackground(bg);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, pad / 2, pad, pad / 2);
            addView(tv, lp);
        }
    }

    public void setMaxLines(int maxLines) {
        // Changing the field alone does not re-measure, so requestLayout applies the new line
        // limit.
        mMaxLines = maxLines;
        requestLayout();
    }
}
