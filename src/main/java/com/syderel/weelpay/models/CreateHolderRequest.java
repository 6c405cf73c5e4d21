/*
 * Carries one card holder name; the accessors are named getBankHolderName and setBankHolderName
 * but read and write cardHolderName.
 */
package com.syderel.weelpay.models;

public class CreateHolderRequest {

    String cardHolderName;

    public String getBankHolderName() {
        return cardHolderName;
    }

    public void setBankHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }
}
