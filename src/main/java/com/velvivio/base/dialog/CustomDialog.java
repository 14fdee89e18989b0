/*
 * Builds a message dialog step by step. The Builder creates the dialog and its layout at once,
 * each setter writes straight into the layout's views, and show displays the dialog and returns
 * it. A button stays as the layout defines it until it is set, and setting the negative button
 * also shows the divider.
 */
package com.velvivio.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvivio.base.R;

/**
 * A message dialog with a title and one or two buttons; a button press closes it, then calls the
 * button's listener (if any).
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Context context) {
        super(context, R.style.base_Dialog);
        // The layout is set in the constructor, so the Builder's setters can find its views before
        // show is called.
        setContentView(R.layout.base_dialog_custom);
    }

    /**
     * A button listener written as click(View); being a View.OnClickListener, it goes where one
     * does.
     */
    public interface OnBtnClickListener extends View.OnClickListener {
        /**
         * Lets a lambda written for click be passed to setPositiveButton or setNegativeButton.
         */
        void click(View v);

        @Override
        default void onClick(View v) {
            click(v);
        }
    }

    public static class Builder {

        private final CustomDialog dialog;

        public Builder(Context context) {
            // The constructor is private, so a Builder is the only way to make this dialog.
            dialog = new CustomDialog(context);
        }

        public Builder setTitle(String title) {
            ((TextView) dialog.findViewById(R.id.base_dialog_title)).setText(title);
            return this;
        }

        public Builder setMessage(String message) {
            ((TextView) dialog.findViewById(R.id.base_dialog_message)).setText(message);
            return this;
        }

        public Builder setPositiveButton(String text, int color, View.OnClickListener listener) {
            setButton(R.id.base_dialog_positive, text, color, listener);
            return this;
        }

        public Builder setNegativeButton(String text, int color, View.OnClickListener listener) {
            setButton(R.id.base_dialog_negative, text, color, listener);
            dialog.findViewById(R.id.base_dialog_divider).setVisibility(View.VISIBLE);
            return this;
        }

        private void setButton(int id, String text, int color, View.OnClickListener listener) {
            TextView button = dialog.findViewById(id);
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setTextColor(color);
            button.setOnClickListener(v -> {
                // The dismiss comes first and happens even with a null listener, so any button
                // always closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }

        /**
         * This covers only back presses and outside taps. The buttons still close the dialog
         * either way.
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public CustomDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
