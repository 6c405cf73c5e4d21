/*
 * Gson model for one notification, each field bound to a JSON key by @SerializedName; it has
 * getters only, no setters.
 */
package com.syderel.weelpay.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewNotificationResponseItem {

    @SerializedName("id")
    private long id;

    /**
     * Boxed Long, so a missing key leaves it null; assigning getTransactionId() to a long without
     * a null check throws NullPointerException.
     */
    @SerializedName("transactionId")
    private Long transactionId;

    /**
     * Kept as a raw long with no conversion; its unit is whatever the JSON holds.
     */
    @SerializedName("date")
    private long date;

    @SerializedName("titleKey")
    String titleKey;

    @SerializedName("html")
    String html;

    @SerializedName("read")
    boolean read;

    @SerializedName("actions")
    private List<String> actions;

    @SerializedName("transactionType")
    private String transactionType;

    public long getId() {
        return id;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public long getDate() {
        return date;
    }

    public String getHtml() {
        return html;
    }

    public boolean isRead() {
        return read;
    }

    public List<String> getActions() {
        return actions;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTitleKey() {
        return titleKey;
    }

    /**
     * Lists every field for logging, including the full html text, with titleKey and html in
     * quotes.
     */
    @Override
    public String toString() {
        return "NotificationResponseItem{" +
                "id=" + id +
                ", transactionId=" + transactionId +
                ", transactionType=" + transactionType +
                ", date=" + date +
                ", titleKey='" + titleKey + '\'' +
                ", html='" + html + '\'' +
                ", read=" + read +
                ", actions=" + actions +
                '}';
    }
}
