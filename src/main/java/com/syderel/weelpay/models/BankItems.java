/*
 * Bank account as returned by the server, with getters for every field. The only setter is
 * setDefault, which changes the default flag of this local copy without a new reply.
 */
package com.syderel.weelpay.models;

/**
 * A bank account of the user. The routing fields (swiftCode, bsdBranch, abaRouting, cbu, taxID)
 * depend on the country and stay null when not sent.
 */
public class BankItems {
    int id;
    String bankName;
    String cardHolderName;
    String cardNumber;
    /**
     * The country is a name here, while BankAddRequest sends a countryId.
     */
    String country;
    /**
     * The currency comes as both its id and its code.
     */
    int currencyId;
    String currencyCode;
    String swiftCode;
    String bsdBranch;
    String abaRouting;
    String cbu;
    String taxID;
    boolean isDefault;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCountry() {
        return country;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public String getBsdBranch() {
        return bsdBranch;
    }

    public String getAbaRouting() {
        return abaRouting;
    }

    public String getCbu() {
        return cbu;
    }

    public String getTaxID() {
        return taxID;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Changes only this object, and nothing is sent to the server.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
