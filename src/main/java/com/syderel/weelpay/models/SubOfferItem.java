package com.syderel.weelpay.models;

/**
 * A transaction on one of the user's own offers: a LatestTransactionsItem with the seller's bank
 * account flattened into bankName, cardHolderName and cardNumber. isClicked is set by the list,
 * not by the server.
 */
public class SubOfferItem extends LatestTransactionsItem {
    String bankName;
    String cardHolderName;
    String cardNumber;
    boolean isClicked;

    public String getBankName() {
        return bankName;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }
}
