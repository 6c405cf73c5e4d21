/*
 * Holds the reply to a bank account submission as sixteen public fields. Gson fills them from JSON
 * members whose names start with a capital letter, so the member TransactionId goes into
 * transactionId. Each field has a getter, and toString renders all of them in declaration order.
 * Because the fields are public, code can also read or write them directly without going through
 * the getters.
 */
package com.syderel.weelpay.models;

import com.google.gson.annotations.SerializedName;

public class SubmitBankAccountRespoce {

    @SerializedName("TransactionId")
    public long transactionId;

    @SerializedName("TransactionKey")
    public String transactionKey;

    @SerializedName("WalletSourceId")
    public long walletSourceId;

    /**
     * If a member is missing from the JSON, numeric fields keep their default of 0 and String
     * fields stay null.
     */
    @SerializedName("CurrencyId")
    public int currencyId;

    @SerializedName("OfferId")
    public long offerId;

    @SerializedName("Type")
    public String type;

    @SerializedName("DealAmount")
    public double dealAmount;

    @SerializedName("Status")
    public String status;

    @SerializedName("CurrencySymbol")
    public String currencySymbol;

    @SerializedName("SellerId")
    public long sellerId;

    @SerializedName("BuyerId")
    public long buyerId;

    @SerializedName("CardNumber")
    public String cardNumber;

    @SerializedName("BankName")
    public String bankName;

    @SerializedName("CardHolderName")
    public String cardHolderName;

    /**
     * Both dates are kept as the raw strings received; this class does no parsing or format check
     * on them.
     */
    @SerializedName("StartDate")
    public String startDate;

    @SerializedName("TransferDate")
    public String transferDate;


    // Getter Methods

    public long getTransactionId() {
        return transactionId;
    }

    public String getTransactionKey() {
        return transactionKey;
    }

    public long getWalletSourceId() {
        return walletSourceId;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public long getOfferId() {
        return offerId;
    }

    public String getType() {
        return type;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public long getSellerId() {
        return sellerId;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTransferDate() {
        return transferDate;
    }

    /**
     * Joins every field in declaration order and wraps String fields in single quotes, so a null
     * String prints as 'null'. For example, transactionId 7 and status Done give text starting
     * SubmitBankAccountRespoce{transactionId=7 that also contains status='Done'.
     */
    @Override
    public String toString() {
        return "SubmitBankAccountRespoce{" +
                "transactionId=" + transactionId +
                ", transactionKey='" + transactionKey + '\'' +
                ", walletSourceId=" + walletSourceId +
                ", currencyId=" + currencyId +
                ", offerId=" + offerId +
                ", type='" + type + '\'' +
                ", dealAmount=" + dealAmount +
                ", status='" + status + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", sellerId=" + sellerId +
                ", buyerId=" + buyerId +
                ", cardNumber='" + cardNumber + '\'' +
                ", bankName='" + bankName + '\'' +
                ", cardHolderName='" + cardHolderName + '\'' +
                ", startDate='" + startDate + '\'' +
                ", transferDate='" + transferDate + '\'' +
                '}';
    }
}
