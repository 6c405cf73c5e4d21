/*
 * Carries one phone number string through a plain getter and setter, with no format check.
 */
package com.syderel.weelpay.models;

public class SendOTPRequest {
    String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
