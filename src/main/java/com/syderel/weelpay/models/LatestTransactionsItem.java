/*
 * Gson data model for one transaction entry; each field is bound to a JSON key by its
 * @SerializedName annotation, so a Java field can be renamed without changing its key. Keys
 * missing from the JSON leave a field at its Java default: 0 for the ints, false for canTryAgain,
 * and null for the strings, bankAccount and the actions list. Getters and setters do no conversion
 * or checks.
 */
package com.syderel.weelpay.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LatestTransactionsItem {
    @SerializedName("canTryAgain")
    boolean canTryAgain;
    public boolean isCanTryAgain() {
        return canTryAgain;
    }

    public void setCanTryAgain(boolean canTryAgain) {
        this.canTryAgain = canTryAgain;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @SerializedName("imageUrl")
    String imageUrl;
    /**
     * Nested object parsed into BankAccountData; null when the key is absent.
     */
    @SerializedName("bankAccount")
    BankAccountData bankAccount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @SerializedName("userName")
    String userName;
    public BankAccountData getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccountData bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Parsed as an int, so the value held is a whole number; the currency symbol to show with it
     * is a separate field.
     */
    @SerializedName("amount")
    private int amount;

    @SerializedName("currencySymbol")
    private String currencySymbol;

    @SerializedName("requesterPhone")
    private String requesterPhone;

    @SerializedName("transactionKey")
    private String transactionKey;

    @SerializedName("type")
    private String type;

    /**
     * No unit conversion happens in this class; the value is returned exactly as parsed.
     */
    @SerializedName("doneDate")
    private int doneDate;

    /**
     * Action strings as received; null when absent, and getActions returns this same list
     * reference, not a copy.
     */
    @SerializedName("actions")
    private List<String> actions;

    @SerializedName("transactionId")
    private int transactionId;

    @SerializedName("status")
    private String status;

    /**
     * A count of seconds as parsed; nothing in this class lowers it over time, so it goes stale
     * after it is read.
     */
    @SerializedName("secondsLeftToExpire")
    private int secondsLeftToExpire;

    /**
     * The JSON key is descriptionKey while the field and its accessors are spelled desctiptionKey;
     * the field can be renamed only if the annotation keeps that key.
     */
    @SerializedName("descriptionKey")
    private String desctiptionKey;

    /**
     * These two requester fields have getters but no setters.
     */
    @SerializedName("requesterCardHolderName")
    String requesterCardHolderName;
    @SerializedName("requesterBankName")
    String requesterBankName;
    public String getRequesterCardHolderName(){
       return requesterCardHolderName;
    }

    public String getRequesterBankName(){
        return requesterBankName;
    }

    public int getAmount(){
        return amount;
    }

    public String getCurrencySymbol(){
        return currencySymbol;
    }

    public String getRequesterPhone(){
        return requesterPhone;
    }

    public String getTransactionKey(){
        return transactionKey;
    }

    public String getType(){
        return type;
    }

    public int getDoneDate(){
        return doneDate;
    }

    public List<String> getActions(){
        return actions;
    }

    public int getTransactionId(){
        return transactionId;
    }

    public String getStatus(){
        return status;
    }

    public int getSecondsLeftToExpire(){
        return secondsLeftToExpire;
    }

    public String getDesctiptionKey(){
        return desctiptionKey;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setRequesterPhone(String requesterPhone) {
        this.requesterPhone = requesterPhone;
    }

    public void setTransactionKey(String transactionKey) {
        this.transactionKey = transactionKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDoneDate(int doneDate) {
        this.doneDate = doneDate;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSecondsLeftToExpire(int secondsLeftToExpire) {
        this.secondsLeftToExpire = secondsLeftToExpire;
    }

    public void setDesctiptionKey(String desctiptionKey) {
        this.desctiptionKey = desctiptionKey;
    }
}
