/*
 * Carries the old and new PIN as strings, so leading zeros are kept; no method checks their length
 * or that they differ.
 */
package com.syderel.weelpay.models;

public class PinUpdateRequest {
    String oldPIN;
    String newPIN;

    public String getOldPIN() {
        return oldPIN;
    }

    public void setOldPIN(String oldPIN) {
        this.oldPIN = oldPIN;
    }

    public String getNewPIN() {
        return newPIN;
    }

    public void setNewPIN(String newPIN) {
        this.newPIN = newPIN;
    }
}
