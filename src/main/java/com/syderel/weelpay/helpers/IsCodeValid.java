/*
 * Callback interface that hands a code string to its implementer.
 */
package com.syderel.weelpay.helpers;

public interface IsCodeValid {
    void isCodeValid(String code);
}
