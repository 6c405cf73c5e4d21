// Stand-in for the CodeScanner library's CodeScanner: a camera scanner. It keeps its settings and
// whether the preview runs; there is no camera, so decode(String) plays the camera's part.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.List;

public class CodeScanner {

    public static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(BarcodeFormat.values());

    private final Context context;
    private final CodeScannerView scannerView;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private boolean autoFocusEnabled = true;
    private boolean touchFocusEnabled = true;
    private int zoom;
    private int cameraId = -1;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.context = context;
        this.scannerView = scannerView;
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public void setTouchFocusEnabled(boolean touchFocusEnabled) {
        this.touchFocusEnabled = touchFocusEnabled;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    /** Frees the camera; the preview stops until startPreview is called again. */
    public void releaseResources() {
        previewActive = false;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /**
     * The camera's part: the camera decoded a QR code with this text. Like the camera, it decodes
     * only while the preview runs, not in PREVIEW mode and only when QR_CODE is among the formats;
     * SINGLE mode stops the preview after the code. Returns whether the code reached the decode
     * callback.
     */
    public boolean decode(String text) {
        if (!previewActive || scanMode == ScanMode.PREVIEW || !formats.contains(BarcodeFormat.QR_CODE)
                || decodeCallback == null) {
            return false;
        }
        if (scanMode == ScanMode.SINGLE) {
            previewActive = false;
        }
        decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
