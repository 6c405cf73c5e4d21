/*
 * Holds a single success flag, which reads false until the setter is called.
 */
package com.syderel.weelpay.models;

public class SendOTPResponce{

    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
