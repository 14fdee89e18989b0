package com.velvivio.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinner in a small dialog, shown while a request runs. It can not be cancelled by the user.
 */
public class ProgressDialog extends DialogFragment {

    private FragmentManager manager;

    public static ProgressDialog getInstance(Context context, FragmentManager manager) {
        ProgressDialog dialog = new ProgressDialog();
        dialog.manager = manager;
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Whether it can be shown now: the host's state is not saved yet.
     */
    public boolean isStateEnable() {
        return manager != null && !manager.isStateSaved();
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(requireContext()));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
