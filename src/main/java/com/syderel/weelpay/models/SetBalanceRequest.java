/*
 * Holds one int field named id, exposed through getBalanceId and setBalanceId.
 */
package com.syderel.weelpay.models;

public class SetBalanceRequest {
    int id;

    public int getBalanceId() {
        return id;
    }

    public void setBalanceId(int balanceId) {
        this.id = balanceId;
    }
}
