package com.syderel.weelpay.models;

/**
 * An offer found by a buy search, as shown before applying to it.
 */
public class BuyRespoce {
    int offerId;
    long amount;
    String userName;
    String imageUrl;

    public int getOfferId() {
        return offerId;
    }

    public long getAmount() {
        return amount;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
