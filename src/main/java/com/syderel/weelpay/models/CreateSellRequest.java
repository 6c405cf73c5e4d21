/*
 * Sell request data whose amount fields and bank account id use boxed types, so they stay null
 * until set.
 */
package com.syderel.weelpay.models;

/***
 * {"amount": 6000,"bankAccountId": 1,"currencyId": 1,"minimumAmount": 3000}
 */
public class CreateSellRequest {
    Long amount;
    Integer bankAccountId;
    int currencyId;
    Long minimumAmount;

    /**
     * Each boxed getter turns null into zero, so an unset request reads amount 0 and minimumAmount
     * 0 rather than throwing; after setAmount(6000), getAmount returns 6000.
     */
    public long getMinimumAmount() {
        return minimumAmount == null ? 0L : minimumAmount;
    }

    public void setMinimumAmount(long minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getBankAccountId() {
        return bankAccountId == null ? 0 : bankAccountId;
    }

    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public long getAmount() {
        return amount == null ? 0L : amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
