/*
 * Carries one PIN as a String, so any leading zeros are kept exactly as written.
 */
package com.syderel.weelpay.models;

public class VerifyPINRequest {

    String pin;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
