package com.syderel.weelpay.models;

/**
 * The user a scanned QR code points to. The wallet transfer reply uses the same class.
 */
public class QrResponce {
    String phone;
    int userId;

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }
}
