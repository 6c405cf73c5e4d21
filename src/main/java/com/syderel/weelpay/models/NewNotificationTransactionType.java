/*
 * Three transaction types, each with a lowercase string from getValue: ADMIN gives admin.
 */
package com.syderel.weelpay.models;

public enum NewNotificationTransactionType {
    ADMIN("admin"),
    DIRECT("direct"),
    OFFER("offer");

    private final String type;

    NewNotificationTransactionType(String s) {
        type = s;
    }

    public String getValue() {
        return type;
    }
}
