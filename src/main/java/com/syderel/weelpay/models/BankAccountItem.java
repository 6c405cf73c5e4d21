/*
 * Plain data holder for one bank account, exposing its fields through getters and setters with no
 * checks or derived values.
 */
package com.syderel.weelpay.models;

public class BankAccountItem {

    /**
     * Fields without a modifier are package-private, so classes in the models package can read
     * them without the getters; ColorHex, PMID and IsActive are private.
     */
    String AccName;
    String AccountNumber;
    String BankName;
    int Id;
    int BankId;
    boolean IsPrimary;
    private String ColorHex;
    private String PMID;
    String BankCode;
    private boolean IsActive;

    /**
     * Returns the IsActive field; setVerifyed writes the same field, and no other accessor touches
     * it.
     */
    public boolean isVerifyed() {
        return IsActive;
    }

    public void setVerifyed(boolean verifyed) {
        this.IsActive = verifyed;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        this.BankCode = bankCode;
    }

    /**
     * False for a new instance until setPrimary is called.
     */
    public boolean isPrimary() {
        return IsPrimary;
    }

    public void setPrimary(boolean primary) {
        this.IsPrimary = primary;
    }

    public String getPMID() {
        return PMID;
    }

    public void setPMID(String PMID) {
        this.PMID = PMID;
    }

    public String getColorHex() {
        return ColorHex;
    }

    public void setColorHex(String colorHex) {
        this.ColorHex = colorHex;
    }

    public int getBankId() {
        return BankId;
    }

    public void setBankId(int bankId) {
        this.BankId = bankId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        this.BankName = bankName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.AccountNumber = accountNumber;
    }

    public String getAccName() {
        return AccName;
    }

    public void setAccName(String accName) {
        this.AccName = accName;
    }
}
