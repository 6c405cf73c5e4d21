package com.syderel.weelpay.models;

/**
 * token is the authenticator secret, not an access token.
 */
public class GenerateResponce {
    String token;

    public String getToken() {
        return token;
    }
}
