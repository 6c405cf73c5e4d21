/*
 * Same shape as BuyCancelRequest: one transactionId, which reads 0 until setTransactionId is
 * called.
 */
package com.syderel.weelpay.models;

/***
 * {"transactionId":2002}
 */
public class BuyTransferRequest {

    int transactionId;

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
