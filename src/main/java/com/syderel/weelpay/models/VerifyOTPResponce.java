/*
 * Holds a single validity flag, which reads false until setValid stores true.
 */
package com.syderel.weelpay.models;

public class VerifyOTPResponce {
    boolean valid;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
