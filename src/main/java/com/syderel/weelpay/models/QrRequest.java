/*
 * Wraps a single QR string behind a getter and setter that store it unchanged.
 */
package com.syderel.weelpay.models;

public class QrRequest {
    String qrString;

    public String getQrString() {
        return qrString;
    }

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }
}
