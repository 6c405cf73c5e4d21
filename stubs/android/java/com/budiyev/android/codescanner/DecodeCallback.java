// Stand-in for the CodeScanner library's DecodeCallback: receives each code the camera decodes.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {

    void onDecoded(Result result);
}
