// Stand-in for the CodeScanner library's ScanMode: SINGLE stops the preview after one decoded
// code, CONTINUOUS keeps decoding, PREVIEW shows the camera without decoding.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE, CONTINUOUS, PREVIEW
}
