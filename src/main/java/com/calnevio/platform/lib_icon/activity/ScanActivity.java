package com.calnevio.platform.lib_icon.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnevio.platform.lib_icon.R;
import com.velvivio.base.activity.BasicActivity;

/**
 * Scans a QR code and hands its text back as the String extra "result" with RESULT_OK.
 */
public class ScanActivity extends BasicActivity implements QRCodeView.Delegate {
    ZXingView zxingview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        zxingview.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera();
        zxingview.startSpot();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }
}
