/*
 * Reply to a buy apply, holding only the id of the created transaction.
 */
package com.syderel.weelpay.models;

public class BuyApplyResponce {
    int transactionId;

    public int getTransactionId() {
        return transactionId;
    }
}
