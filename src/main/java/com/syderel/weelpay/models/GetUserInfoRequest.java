/*
 * Carries one phone number string, null until set; nothing checks its format.
 */
package com.syderel.weelpay.models;

public class GetUserInfoRequest {
    String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
