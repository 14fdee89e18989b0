/*
 * Runs a QR scan screen. The ZXing view gets this activity as its delegate at creation. The camera
 * and spotting start each time the screen becomes visible and the camera stops when it is hidden.
 * The first decoded text goes back to the caller before the screen closes.
 */
package com.calnevio.platform.lib_icon.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnevio.platform.lib_icon.R;
import com.calnevio.platform.lib_icon.R2;
import com.velvivio.base.activity.BasicActivity;

/**
 * Scans a QR code with the camera and returns its text as the String extra "result" with
 * RESULT_OK.
 */
public class ScanActivity extends BasicActivity implements QRCodeView.Delegate {
    @BindView(R2.id.zxingview)
    ZXingView zxingview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // The delegate must be set before onStart starts spotting, or scan results would have no
        // receiver.
        zxingview.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started in onStart and stopped in onStop, so it is held only while the
        // screen is visible and restarts on return from another screen.
        zxingview.startCamera();
        zxingview.startSpot();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Before super, which clears the binding.
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        // finish runs right after the first success, so a single scan ends the screen.
        finish();
    }
}
