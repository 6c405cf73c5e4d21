/*
 * Holds one notification as Gson reads it. Three fields take different JSON keys through
 * SerializedName, and the rest keep their own names. Only status, actions and secondsLeftToExpire
 * have setters, so these are the only fields code can change after reading.
 */
package com.syderel.weelpay.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An item of the same notification search reply that NewNotificationResponseItem reads, so id,
 * date and read keep that class's keys. transactionId is boxed: plain notices have none.
 */
public class NotificationData {

    @SerializedName("id")
    int notificationId;

    /**
     * Epoch seconds.
     */
    @SerializedName("date")
    long notificationDate;

    /**
     * A reply without the read key leaves this false, the primitive default.
     */
    @SerializedName("read")
    boolean isRead;

    Integer transactionId;
    String type;
    String status;
    String html;
    /**
     * Null when the reply has no actions key. getActions returns this same list, so changes made
     * through it reach this object.
     */
    List<String> actions;
    /**
     * Settable, unlike the other numbers, so code can store a lowered count without building a new
     * object.
     */
    int secondsLeftToExpire;
    /**
     * A long amount read together with currencySymbol. Nothing here converts or formats it.
     */
    long amount;
    String currencySymbol;
    String requesterPhone;

    public int getNotificationId() {
        return notificationId;
    }

    public long getNotificationDate() {
        return notificationDate;
    }

    public boolean isRead() {
        return isRead;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHtml() {
        return html;
    }

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public int getSecondsLeftToExpire() {
        return secondsLeftToExpire;
    }

    public void setSecondsLeftToExpire(int secondsLeftToExpire) {
        this.secondsLeftToExpire = secondsLeftToExpire;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getRequesterPhone() {
        return requesterPhone;
    }
}
