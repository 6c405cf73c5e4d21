/*
 * Holds one string field named token, exposed through getKey and setKey.
 */
package com.syderel.weelpay.models;

public class Set2FARequest {
    String token;

    public String getKey() {
        return token;
    }

    public void setKey(String key) {
        this.token = key;
    }
}
