/*
 * Maps five title keys to their string values; getValue returns, for example, note_buy for BUY.
 */
package com.syderel.weelpay.models;

public enum NewNotificationTitleKey {
    TRANSFER("note_transfer"),
    BUY("note_buy"),
    SELL("note_sell"),
    AGENT("note_agent"),
    WARNING("note_warning");

    private final String type;

    NewNotificationTitleKey(String s) {
        type = s;
    }

    public String getValue() {
        return type;
    }
}
