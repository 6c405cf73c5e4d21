/*
 * Same shape as GetUserInfoRequest: one phoneNumber string with no validation.
 */
package com.syderel.weelpay.models;

public class InviteRequest {
    String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
