/*
 * Carries a single bankAccountId; an unset instance holds 0 because the field is a primitive int.
 */
package com.syderel.weelpay.models;

/***
 * {"bankAccountId":8}
 */
public class BankSetRequest {

    int bankAccountId;

    public int getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }
}
