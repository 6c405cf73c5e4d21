/*
 * Pairs a sell transaction id with a buy transaction id; both are ints that read 0 until set, with
 * plain getters and setters.
 */
package com.syderel.weelpay.models;

public class PendingStatusData {
    int sellTransactionId;
    int buyTransactionId;

    public int getSellTransactionId() {
        return sellTransactionId;
    }

    public void setSellTransactionId(int sellTransactionId) {
        this.sellTransactionId = sellTransactionId;
    }

    public int getBuyTransactionId() {
        return buyTransactionId;
    }

    public void setBuyTransactionId(int buyTransactionId) {
        this.buyTransactionId = buyTransactionId;
    }
}
