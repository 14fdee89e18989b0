/*
 * Only inflates the sign-in layout and sets the check-in title; nothing is added beyond the base
 * activity.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;

import com.calnevio.platform.mine_module.R;
import com.velvivio.base.activity.BasicActivity;

/**
 * 线上签到: opened from the mine tab's check-in entry.
 */
public class signInActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_layout);
        setTitleText(R.string.check_in);
    }
}
