/*
 * Write-only request body: each setter fills one field, and nothing reads the values back in code.
 */
package com.syderel.weelpay.models;

/**
 * Body of both create and update. id is boxed and only set on update, so a create sends no id.
 */
public class BankAddRequest {
    Integer id;
    String bankName;
    String cardHolderName;
    String cardNumber;
    /**
     * countryId and currencyId are primitives, so if they are never set they are sent as 0, while
     * unset String fields stay null.
     */
    int countryId;
    int currencyId;
    /**
     * Like BankItems, only the routing fields that the country needs are expected to be set.
     */
    String abaRouting;
    String bsdBranch;
    String swiftCode;
    String cbu;
    String taxID;

    /**
     * The int is boxed into the Integer, and once set the id cannot be cleared back to null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setAbaRouting(String abaRouting) {
        this.abaRouting = abaRouting;
    }

    public void setBsdBranch(String bsdBranch) {
        this.bsdBranch = bsdBranch;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public void setCbu(String cbu) {
        this.cbu = cbu;
    }

    public void setTaxID(String taxID) {
        this.taxID = taxID;
    }
}
