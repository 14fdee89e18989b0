// Stand-in for the scanning view of the BGAQRCode library; not the real library. There is no
// camera: the code it "sees" is the JVM system property qrcode.scan.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Camera preview that looks for a QR code between startSpot and the first result, and tells its
 * Delegate what it read.
 */
public abstract class QRCodeView extends FrameLayout {
    private Delegate delegate;
    private boolean cameraOn;

    /** Hands the code seen (if any) to the delegate. */
    private final Runnable spot = new Runnable() {
        @Override
        public void run() {
            String result = System.getProperty("qrcode.scan");
            if (result != null && delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    /** Looks for a code once the camera is on; the result comes on the main thread. */
    public void startSpot() {
        removeCallbacks(spot);
        if (cameraOn) {
            post(spot);
        }
    }

    public void stopSpot() {
        removeCallbacks(spot);
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** The screen that owns the view. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);
    }
}
