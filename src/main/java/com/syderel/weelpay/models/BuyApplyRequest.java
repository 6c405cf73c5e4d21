/*
 * Request body that applies to an offer by its offerId, with an amount.
 */
package com.syderel.weelpay.models;

public class BuyApplyRequest {
    int offerId;
    long amount;

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
