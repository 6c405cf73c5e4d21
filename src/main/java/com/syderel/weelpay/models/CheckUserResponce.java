/*
 * Two-flag result of a user check, each false by default until set.
 */
package com.syderel.weelpay.models;

public class CheckUserResponce {
    /**
     * The accessors are setPhoneNumberAvailable and isPhoneNumberAvailable, while the field itself
     * is named isPhoneNumberAvailable.
     */
    boolean isPhoneNumberAvailable;
    boolean success;

    public boolean isPhoneNumberAvailable() {
        return isPhoneNumberAvailable;
    }

    public void setPhoneNumberAvailable(boolean phoneNumberAvailable) {
        isPhoneNumberAvailable = phoneNumberAvailable;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
