package com.syderel.weelpay.models;

/**
 * Wallet-to-wallet transfer from walletId to the user dest_UserId. The field names are the JSON
 * keys, underscore included.
 */
public class ToWalletRequest {
    int amount;
    int dest_UserId;
    int walletId;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDest_UserId(int dest_UserId) {
        this.dest_UserId = dest_UserId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }
}
