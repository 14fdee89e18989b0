/*
 * Shows the outcome of a withdrawal from the integer "status" extra, picking one of three strings
 * for the status view.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.calnevio.platform.mine_module.R;
import com.velvivio.base.activity.BasicActivity;

/**
 * Result of one withdrawal: "status" 1 processing, 2 succeeded, 3 failed.
 */
public class WithdrawalResultActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_result_layout);
        setTitleText(R.string.withdrawal_records);
        // A missing extra reads as 0, and any value other than 1, 2 or 3 leaves the text from the
        // layout unchanged.
        int status = getIntent().getIntExtra("status", 0);
        TextView statusTv = findViewById(R.id.status);
        if (status == 1) {
            statusTv.setText(R.string.in_background_processing);
        } else if (status == 2) {
            statusTv.setText(R.string.withdrawal_success);
        } else if (status == 3) {
            statusTv.setText(R.string.withdrawal_of_failure);
        }
    }
}
