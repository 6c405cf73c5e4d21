/*
 * Carries a single fireBaseToken string, null until setFireBaseToken is called.
 */
package com.syderel.weelpay.models;

/**
 * {"fireBaseToken":"xx"}
 */
public class FirebaseRequest {

    String fireBaseToken;

    public String getFireBaseToken() {
        return fireBaseToken;
    }

    public void setFireBaseToken(String fireBaseToken) {
        this.fireBaseToken = fireBaseToken;
    }
}
