/*
 * Holds one success flag in a field named isSuccess, read through isSuccess() and written through
 * setSuccess.
 */
package com.syderel.weelpay.models;

public class SuccessAddresponce {

    boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
