/*
 * Callback that receives the position of a clicked picture.
 */
package com.syderel.weelpay.helpers;

public interface OnPicClicked {
    void onPicClicked(int pos);

}
