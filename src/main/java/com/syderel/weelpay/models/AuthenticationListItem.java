package com.syderel.weelpay.models;

/**
 * A row of the authentication settings list; built in code, not read from JSON.
 */
public class AuthenticationListItem {
    int id;
    String text;

    public AuthenticationListItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
