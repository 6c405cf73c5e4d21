/*
 * Carries one currencyId for creating a balance; holds 0 until setCurrencyId is called.
 */
package com.syderel.weelpay.models;

/***
 *  {"currencyId":1}
 */
public class CreateBalaneRequest {
    int currencyId;

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }
}
