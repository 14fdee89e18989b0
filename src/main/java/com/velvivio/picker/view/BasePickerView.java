/*
 * Builds a bottom-anchored dialog entirely in code: a bar with cancel, title and confirm texts
 * above a row into which subclasses add NumberPicker wheels. Colours, sizes and the title are read
 * from PickerOptions at construction, so later changes to those fields do not restyle it. Confirm
 * calls the subclass's returnData and then dismisses; cancel only dismisses. A subclass calls
 * addWheel from its own constructor, after this one has created wheelsLayout.
 */
package com.velvivio.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velvivio.picker.configure.PickerOptions;

/**
 * Bottom dialog with a cancel / title / confirm bar above a row of wheels.
 */
public abstract class BasePickerView implements View.OnClickListener {
    protected PickerOptions mPickerOptions;
    /**
     * Horizontal row filled by addWheel; each wheel gets an equal share of the width.
     */
    protected LinearLayout wheelsLayout;
    private Dialog mDialog;
    private TextView btnSubmit;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        // 15 dp in pixels: at density 2 that is 30.
        int pad = dp(15);
        // Labels come from the platform's cancel and OK strings, so they follow the device
        // language.
        TextView btnCancel = titleText(context.getString(android.R.string.cancel), options.textColorCancel, pad);
        btnCancel.setOnClickListener(v -> dismiss());
        TextView title = titleText(options.textContentTitle, options.textColorTitle, pad);
        title.setGravity(Gravity.CENTER);
        btnSubmit = titleText(context.getString(android.R.string.ok), options.textColorConfirm, pad);
        // The view itself is the confirm listener, which routes the tap to onClick.
        btnSubmit.setOnClickListener(this);
        titleBar.addView(btnCancel);
        // Zero width with weight 1 lets the title take all the space between the two buttons, and
        // its centre gravity centres the text there.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(btnSubmit);
        root.addView(titleBar);

        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        // One raw pixel high, not one dp.
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setBackgroundColor(options.bgColorWheel);
        wheelsLayout.setGravity(Gravity.CENTER);
        root.addView(wheelsLayout);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        // getWindow can return null, and then the window styling is skipped.
        if (window != null) {
            // Removing the window background leaves only the bar and row colours visible.
            window.setBackgroundDrawable(null);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Maps the alpha byte to a dim between 0 and 1: the default 0x60 gives 96/255, about
            // 0.38.
            window.setDimAmount(Color.alpha(options.outSideColor) / 255f);
        }
    }

    /**
     * Builds one bar text in the title size in sp, so cancel and confirm share the title's size.
     */
    private TextView titleText(String text, int color, int pad) {
        TextView tv = new TextView(mPickerOptions.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * Adds a wheel to the row, styled with the content size and centre colour.
     */
    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        // Keeps the picker's inner text field from taking focus, so the wheel scrolls without
        // opening the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // setTextColor and setTextSize exist on NumberPicker only from API 29, so older devices
        // keep the default style. setTextSize takes pixels, hence the sp conversion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(mPickerOptions.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, mPickerOptions.context.getResources().getDisplayMetrics()));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheelsLayout.addView(picker, lp);
        return picker;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 15 dp at density 1.5 is 22.5,
     * plus 0.5 gives 23.
     */
    protected int dp(int value) {
        return (int) (value * mPickerOptions.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Confirm: the subclass reports the choice, then the dialog closes.
     */
    @Override
    public void onClick(View v) {
        returnData(v);
        dismiss();
    }

    protected abstract void returnData(View v);
}
