/*
 * Holds a bank account submission made of card holder name, bank name, transaction id and card
 * number. Values are set only through the constructor, because the class has no setters. Gson maps
 * each field to a JSON member of the same name.
 */
package com.syderel.weelpay.models;

import com.google.gson.annotations.SerializedName;

public class SubmitBankAccountRequestBody {

    @SerializedName("cardHolderName")
    private String cardHolderName;

    public String getCardHolderName() {
        return cardHolderName;
    }

    @SerializedName("bankName")
    private String bankName;

    /**
     * An int here, while the response type reads its transaction id as a long.
     */
    @SerializedName("transactionId")
    private int transactionId;

    @SerializedName("cardNumber")
    private String cardNumber;

    /**
     * Stores the four arguments unchanged and checks none of them, so null strings or any int
     * transaction id pass straight through.
     */
    public SubmitBankAccountRequestBody(String cardHolderName, String bankName, int transactionId, String cardNumber) {
        this.cardHolderName = cardHolderName;
        this.bankName = bankName;
        this.transactionId = transactionId;
        this.cardNumber = cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

}
