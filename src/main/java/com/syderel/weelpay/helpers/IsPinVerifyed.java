/*
 * Callback interface whose one method hands a PIN string over.
 */
package com.syderel.weelpay.helpers;

public interface IsPinVerifyed {
    void isPinverified(String pin);
}
