/*
 * Callback interface with one no-argument method, isHolderCreated.
 */
package com.syderel.weelpay.helpers;

public interface IsHolderCreated {
    void isHolderCreated();
}
