/*
 * Callback that receives the File once a download finishes.
 */
package com.syderel.weelpay.helpers;

import java.io.File;

public interface OnFileDownloaded {
    void onDownloaded(File file);
}
