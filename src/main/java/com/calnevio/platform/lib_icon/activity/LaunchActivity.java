/*
 * Shows a launch screen with a five-second countdown label. When the countdown ends it opens the
 * register-or-login screen and closes itself. The timer is held in a field so onDestroy can cancel
 * it, which stops onFinish from navigating after the activity is gone.
 */
package com.calnevio.platform.lib_icon.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calnevio.platform.lib_icon.R;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.activity.BasicActivity;

public class LaunchActivity extends BasicActivity {
    private ImageView imgIv;
    private TextView relayTv;
    private CountDownTimer timer;

    @Override
    protected boolean isToolBarVisible() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity);
        imgIv = findViewById(R.id.imgIv);
        relayTv = findViewById(R.id.relayTv);
        // Matches the 5 seconds passed to startCountDownTime, so the label is filled before any
        // tick.
        relayTv.setText(5 + "s");
        startCountDownTime(5);
    }

    private void startCountDownTime(long time) {
        // The total is the seconds times 1000 ms, with a one-second tick. Dividing the remaining
        // milliseconds by 1000 in onTick truncates, e.g. 4,980 ms shows "4s".
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (relayTv != null) {
                    relayTv.setText((millisUntilFinished / 1000) + "s");//设置倒计时时间
                }
            }

            @Override
            public void onFinish() {
                // Navigates first and then finishes, so the launch screen does not stay on the
                // back stack.
                cancel();
                JumpUtils.jumpToRegisterOrLoginActivity();
                finish();
            }
        };
        timer.start();
    }

    //停止定时器
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }
}
