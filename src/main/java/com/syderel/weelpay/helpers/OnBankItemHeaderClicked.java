/*
 * Callback for a click on a bank item's header.
 */
package com.syderel.weelpay.helpers;

public interface OnBankItemHeaderClicked {
    void onClick();
}
