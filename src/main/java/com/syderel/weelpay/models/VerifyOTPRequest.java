package com.syderel.weelpay.models;

/**
 * The phoneNumber of SendOTPRequest plus the code that was sent to it.
 */
public class VerifyOTPRequest extends SendOTPRequest {
    String otp;

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
