package com.velvivio.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.velvivio.base.R;

/**
 * A dialog at the bottom of the screen, across its full width. Subclasses set their content view.
 */
public class ButtomDialog extends Dialog {

    protected Context mContext;

    public ButtomDialog(Context context) {
        super(context, R.style.base_Dialog);
        mContext = context;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
