/*
 * Gson model for one offer with getters only; amounts are parsed as doubles, but each amount
 * getter returns a long.
 */
package com.syderel.weelpay.models;

import com.google.gson.annotations.SerializedName;

public class OfferItem {

    @SerializedName("matches")
    private boolean matches;

    @SerializedName("id")
    private int id;

    @SerializedName("minimumAmount")
    private double minimumAmount;

    @SerializedName("initialAmount")
    private double initialAmount;

    /**
     * Kept as an int and returned without conversion.
     */
    @SerializedName("createdDate")
    private int createdDate;

    @SerializedName("type")
    private String type;

    @SerializedName("remainingAmount")
    private double remainingAmount;

    @SerializedName("currencySymbol")
    private String currencySymbol;

    /**
     * The JSON key is dealtAmount while the field and getter use dealedAmount.
     */
    @SerializedName("dealtAmount")
    private double dealedAmount;

    @SerializedName("pendingAmount")
    private double pendingAmount;

    /**
     * The cast truncates toward zero: a remainingAmount of 1500.75 returns 1500, and -2.9 would
     * return -2; the other amount getters cast the same way.
     */
    public long getRemainingAmount() {
        return (long)remainingAmount;
    }

    public int getCreatedDate() {
        return createdDate;
    }

    public long getDealedAmount() {
        return (long)dealedAmount;
    }

    public long getInitialAmount() {
        return (long)initialAmount;
    }

    public long getMinimumAmount() {
        return (long)minimumAmount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isMatches() {
        return matches;
    }

    public long getPendingAmount() {
        return (long)pendingAmount;
    }
}
