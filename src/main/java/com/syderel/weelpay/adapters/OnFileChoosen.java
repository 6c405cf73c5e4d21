/*
 * Callback that hands its receiver a list of chosen UploadFile objects.
 */
package com.syderel.weelpay.adapters;

import com.syderel.weelpay.helpers.UploadFile;

import java.util.List;

public interface OnFileChoosen {
    void onFileChoosen(List<UploadFile> files);
}
