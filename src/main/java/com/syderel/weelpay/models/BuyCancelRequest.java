/*
 * Carries one transactionId for a cancel request; an unset instance holds 0, the int default.
 */
package com.syderel.weelpay.models;

/***
 * {"transactionId":2002}
 */
public class BuyCancelRequest {

    int transactionId;

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
