// Stand-in for the CodeScanner library's AutoFocusMode: how the camera keeps focus.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE, CONTINUOUS
}
