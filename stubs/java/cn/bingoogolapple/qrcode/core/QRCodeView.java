// Stand-in for BGAQRCode's QRCodeView (no camera here): a plain layout with the scan box; its camera and
// spot calls only set flags. decode(Bitmap) plays a camera frame: the QR text found in it with ZXing goes
// to the delegate's onScanQRCodeSuccess while spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;
    protected ScanBoxView mScanBoxView;
    protected boolean mCameraOn, mSpotting;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(INVISIBLE);
        addView(mScanBoxView);
    }

    public void setDelegate(Delegate delegate) { mDelegate = delegate; }

    public ScanBoxView getScanBoxView() { return mScanBoxView; }

    public void startCamera() { mCameraOn = true; }

    public void stopCamera() {
        stopSpot();
        mCameraOn = false;
    }

    public void startSpot() { mSpotting = mCameraOn; }

    public void stopSpot() { mSpotting = false; }

    public void showScanRect() { mScanBoxView.setVisibility(VISIBLE); }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes a frame; returns the text found, or null. A hit ends the spotting, as a scan does. */
    public String decode(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] px = new int[w * h];
        frame.getPixels(px, 0, w, 0, 0, w, h);
        String text;
        try {
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
        if (mSpotting && mDelegate != null) {
            mSpotting = false;
            mDelegate.onScanQRCodeSuccess(text);
        }
        return text;
    }
}
