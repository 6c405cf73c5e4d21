/*
 * Read-only reply: Gson fills a transaction id, an amount and its currency symbol.
 */
package com.syderel.weelpay.models;

public class SellApplyRespoce {
    int transactionId;
    long amount;
    String currencySymbol;

    public int getTransactionId() {
        return transactionId;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
