// Stand-in for the camera scanner view of cn.bingoogolapple.qrcode: the camera is a device, so its frames are handed in.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public abstract class QRCodeView extends View {
    private Delegate mDelegate;
    private boolean mPreviewing;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mPreviewing = true;
    }

    public void startSpotAndShowRect() {
        mSpotting = true;
    }

    public void stopCamera() {
        mPreviewing = false;
        mSpotting = false;
    }

    /** The camera hands each preview frame here; while previewing and spotting, a code read in it goes to the delegate. */
    public void onPreviewFrame(Bitmap frame) {
        if (!mPreviewing || !mSpotting || mDelegate == null) return;
        String result = processFrame(frame);
        if (result != null) mDelegate.onScanQRCodeSuccess(result);
    }

    /** The text of the code in the frame, or null if it holds none. */
    protected abstract String processFrame(Bitmap frame);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);
    }
}
